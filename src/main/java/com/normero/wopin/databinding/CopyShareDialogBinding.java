/*
 * Binds a dialog layout whose RelativeLayout root holds four TextViews, found by view id and
 * exposed so callers can wire them directly. The constructor walks the inflated tree once through
 * mapBindings, stores the views, registers this binding on the root and marks everything dirty.
 * executeBindings later only consumes the dirty flags, because the layout declares no expressions
 * or variables.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class CopyShareDialogBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final TextView closeButton;
	
	@NonNull
	public final TextView copyText;
	
	@NonNull
	public final TextView circleText;
	
	@NonNull
	public final TextView friendText;
	
	@NonNull
	private final RelativeLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		// Each layout id maps to its slot in the array that mapBindings fills. Slot 0 is reserved
		// for the root, so the ids start at 1 and the array size passed below is 5.
		viewIds.put(R.id.mSendToFriend, 1);
		viewIds.put(R.id.mSendToCircle, 2);
		viewIds.put(R.id.mCopy, 3);
		viewIds.put(R.id.mCloseBtn, 4);
	}
	
	public CopyShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
		this.closeButton = (TextView) bindings[4];
		this.copyText = (TextView) bindings[3];
		this.circleText = (TextView) bindings[2];
		this.friendText = (TextView) bindings[1];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the root's layout tag after mapping has read it. setRootTag then stores this
		// binding on the root view so it can be looked up from that view.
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
