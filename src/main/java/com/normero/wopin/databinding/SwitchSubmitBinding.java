/*
 * Binds a small panel rooted in a LinearLayout with a close image, a radio group of choices and a
 * submit text, giving the caller direct access to each. The constructor resolves the views by id
 * in one pass, attaches this binding to the root and marks it dirty. Since no expressions exist, a
 * rebind only resets the flags.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normero.wopin.R;

public class SwitchSubmitBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final ImageView closeButton;
	
	@NonNull
	public final TextView submitText;
	
	@NonNull
	public final RadioGroup switchGroup;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		viewIds.put(R.id.mCloseBtn, 1);
		viewIds.put(R.id.mSwitchRG, 2);
		viewIds.put(R.id.mSubmitBtn, 3);
	}
	
	public SwitchSubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 4 is the root at slot 0 plus the three ids. The fields read slot 1 as the close
		// image, slot 2 as the group and slot 3 as the submit text.
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
		this.closeButton = (ImageView) bindings[1];
		this.submitText = (TextView) bindings[3];
		this.switchGroup = (RadioGroup) bindings[2];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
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
	
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields the switch has no cases, and every notification returns false.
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
