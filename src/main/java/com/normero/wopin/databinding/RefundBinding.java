/*
 * Binds a refund form: order number, time and status texts, a recycler, a reason input and a
 * commit button, plus an included top bar layout that has its own binding. The included binding is
 * created during mapBindings, registered as a contained child and observed as local field 0, so
 * its changes set dirty bit 0 here. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to that child, and each rebind runs the child's bindings through executeBindingsOn.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class RefundBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final Button commitButton;
	
	@NonNull
	public final TextView orderSnText;
	
	@NonNull
	public final TextView orderTimeText;
	
	@NonNull
	public final EditText reasonEditText;
	
	@NonNull
	public final XRecyclerView recycler;
	
	@NonNull
	public final TextView statusText;
	
	@Nullable
	public final LibThirdTopBarBinding topBarBinding;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {
		// Root slot 0 holds one include, tagged lib_third_top_bar, which is inflated from
		// R.layout.lib_third_top_bar and whose binding goes to slot 1. The plain view ids
		// therefore start at 2.
		includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.mOrderSNTV, 2);
		viewIds.put(R.id.mOrderTimeTV, 3);
		viewIds.put(R.id.mStatusTV, 4);
		viewIds.put(R.id.mRecycler, 5);
		viewIds.put(R.id.mReasonET, 6);
		viewIds.put(R.id.mCommitBtn, 7);
	}
	
	public RefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observable local field, which onFieldChange receives as localFieldId
		// 0 for the top bar.
		super(bindingComponent, root, 1);
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
		this.commitButton = (Button) bindings[7];
		this.orderSnText = (TextView) bindings[2];
		this.orderTimeText = (TextView) bindings[3];
		this.reasonEditText = (EditText) bindings[6];
		this.recycler = (XRecyclerView) bindings[5];
		this.statusText = (TextView) bindings[4];
		this.topBarBinding = (LibThirdTopBarBinding) bindings[1];
		// Marks the top bar as contained in this binding. This must follow the assignment above,
		// and invalidateAll below needs the field set or it would throw a NullPointerException.
		setContainedBinding(this.topBarBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 (value 2) serves as the invalidate-all bit, because bit 0 is taken by the top
			// bar field.
			dirtyFlags = 2;
		}
		topBarBinding.invalidateAll();
		requestRebind();
	}
	
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (topBarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		topBarBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			return onTopBarBindingChange((LibThirdTopBarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onTopBarBindingChange(LibThirdTopBarBinding TopBarBinding, int fieldId) {
		switch (fieldId) {
			// any change of the included top bar marks it dirty
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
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
		executeBindingsOn(topBarBinding);
	}
}
