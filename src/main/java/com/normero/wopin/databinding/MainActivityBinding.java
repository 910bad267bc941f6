/*
 * Exposes the main screen's views as public final fields: coordinator and app bar containers, a
 * top bar with search, title, message and cart views, a custom view pager, and a radio group of
 * four tab buttons. The constructor collects all sixteen views in one traversal of the inflated
 * tree, then flags the binding for a rebind. No expressions are bound, so a rebind only clears the
 * dirty state, and the calling code drives the views directly.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.view.MyViewPager;

public class MainActivityBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final AppBarLayout appBarLayout;
	
	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;
	
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	
	@NonNull
	public final ImageView cartIcon;
	
	@NonNull
	public final ImageView messageIcon;
	
	@NonNull
	public final ImageView searchIcon;
	
	@NonNull
	public final RadioGroup tabGroup;
	
	@NonNull
	public final RadioButton tuanGouTab;
	
	@NonNull
	public final RadioButton homeTab;
	
	@NonNull
	public final RadioButton cashTab;
	
	@NonNull
	public final RadioButton onSaleStudyTab;
	
	@NonNull
	public final ImageView titleIcon;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final LinearLayout topBar;
	
	@NonNull
	public final MyViewPager viewPager;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		// Slot numbers follow the order of the ids here, 1 to 15. The constructor casts each slot
		// to the type its field declares, so if a layout change alters a view's class at one of
		// these ids, construction fails with a ClassCastException.
		viewIds.put(R.id.mCoordinatorLayout, 1);
		viewIds.put(R.id.mAppBarLayout, 2);
		viewIds.put(R.id.mCollapsingToolbarLayout, 3);
		viewIds.put(R.id.mTopBar, 4);
		viewIds.put(R.id.mIconSearch, 5);
		viewIds.put(R.id.mTitleIV, 6);
		viewIds.put(R.id.mTitleTV, 7);
		viewIds.put(R.id.mIconMessage, 8);
		viewIds.put(R.id.mIconCart, 9);
		viewIds.put(R.id.mainViewpager, 10);
		viewIds.put(R.id.mRootRG, 11);
		viewIds.put(R.id.mTabHomeRB, 12);
		viewIds.put(R.id.mTabStudyRB, 13);
		viewIds.put(R.id.mTabGoodRB, 14);
		viewIds.put(R.id.mTabMineRB, 15);
	}
	
	public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 16 is the root plus the fifteen ids; an id that is absent from the inflated layout
		// leaves its slot null.
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIds);
		this.appBarLayout = (AppBarLayout) bindings[2];
		this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
		this.coordinatorLayout = (CoordinatorLayout) bindings[1];
		this.cartIcon = (ImageView) bindings[9];
		this.messageIcon = (ImageView) bindings[8];
		this.searchIcon = (ImageView) bindings[5];
		this.tabGroup = (RadioGroup) bindings[11];
		// Slots are not assigned to fields in id order: mTabGoodRB is slot 14 and lands in
		// tuanGouTab, while mTabMineRB is slot 15 and lands in cashTab.
		this.tuanGouTab = (RadioButton) bindings[14];
		this.homeTab = (RadioButton) bindings[12];
		this.cashTab = (RadioButton) bindings[15];
		this.onSaleStudyTab = (RadioButton) bindings[13];
		this.titleIcon = (ImageView) bindings[6];
		this.titleText = (TextView) bindings[7];
		this.topBar = (LinearLayout) bindings[4];
		this.viewPager = (MyViewPager) bindings[10];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		// The flag is written under the object's lock, the same lock that hasPendingBindings and
		// executeBindings read it under. requestRebind runs only after the lock is released.
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Accepts any variable id and returns true without storing anything, since the layout declares
	 * no variables.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
