/*
 * Holds view references for a download dialog layout: a RelativeLayout root with a download label
 * and a close label, looked up by id. Construction maps the views once, registers this binding on
 * the root and requests a first rebind. The rebind pass only clears the dirty flags, because
 * nothing in the layout is bound to data.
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

public class DownloadDialogBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final TextView closeButton;
	
	@NonNull
	public final TextView downloadText;
	
	@NonNull
	private final RelativeLayout rootLayout;
	
	/**
	 * Starts with every bit set, and the constructor's invalidateAll replaces it with 1.
	 * hasPendingBindings reports true until executeBindings resets it to 0.
	 */
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		viewIds.put(R.id.mDownload, 1);
		viewIds.put(R.id.mCloseBtn, 2);
	}
	
	public DownloadDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 3 covers the root at slot 0 plus the two ids registered in viewIds.
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
		this.closeButton = (TextView) bindings[2];
		this.downloadText = (TextView) bindings[1];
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
