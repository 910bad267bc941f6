/*
 * Binds a FrameLayout-rooted list screen that holds a custom recycler and a no-data hint area with
 * its text, all exposed for the calling code to show or hide. Views are gathered in one
 * mapBindings pass, the binding is attached to the root and a first rebind is queued. With no
 * bound expressions, a rebind only resets the dirty flags.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class RecyclerNoDataBinding2 extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	private final FrameLayout rootLayout;
	
	@NonNull
	public final TRecyclerView recycler;
	
	@NonNull
	public final LinearLayout noDataHintLayout;
	
	@NonNull
	public final TextView noDataText;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		viewIds.put(R.id.noData_tv, 1);
		viewIds.put(R.id.nodata_hint, 2);
		viewIds.put(R.id.mRecycler, 3);
	}
	
	public RecyclerNoDataBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 4 is the root plus three ids, and the fields read slots 3, 1 and 2. Each cast must
		// match the class of the view found at that slot's id, or construction throws
		// ClassCastException.
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
		this.recycler = (TRecyclerView) bindings[3];
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noDataHintLayout = (LinearLayout) bindings[1];
		this.noDataText = (TextView) bindings[2];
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
		// Returns true for any id and keeps nothing.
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
