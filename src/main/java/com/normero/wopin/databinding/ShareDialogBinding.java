/*
 * Binds a share dialog whose RelativeLayout root holds a close label and three LinearLayout
 * entries, looked up by id and exposed so the caller can attach handlers. Construction maps them
 * in one traversal, stores this binding on the root and queues a first rebind. executeBindings
 * then just takes and clears the dirty flags, since nothing is bound to data.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class ShareDialogBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final TextView closeButton;
	
	@NonNull
	public final LinearLayout circleLayout;
	
	@NonNull
	public final LinearLayout favoriteLayout;
	
	@NonNull
	public final LinearLayout friendLayout;
	
	@NonNull
	private final RelativeLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		// Ids get slots 1 to 4 in this order, and slot 0 is the root, hence the array size of 5
		// passed to mapBindings.
		viewIds.put(R.id.mSendToFriend, 1);
		viewIds.put(R.id.mSendToCircle, 2);
		viewIds.put(R.id.mSendToFaverite, 3);
		viewIds.put(R.id.mCloseBtn, 4);
	}
	
	public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
		// Slot numbers don't follow field order: the close label is slot 4 and the three entries
		// are slots 1, 2 and 3. Each cast must match the view class at that id.
		this.closeButton = (TextView) bindings[4];
		this.circleLayout = (LinearLayout) bindings[2];
		this.favoriteLayout = (LinearLayout) bindings[3];
		this.friendLayout = (LinearLayout) bindings[1];
		this.rootLayout = (RelativeLayout) bindings[0];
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
