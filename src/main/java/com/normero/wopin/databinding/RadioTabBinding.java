/*
 * Wraps a layout made of a single RadioButton that is itself the root, giving a binding with one
 * view and nothing to compute. The root is the only mapped view and keeps this binding as its root
 * tag, and each rebind only clears the dirty flags.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

public class RadioTabBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds = null;
	
	@NonNull
	private final RadioButton radioButton;
	
	private long dirtyFlags = -1L;
	
	public RadioTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// With viewIds null and a size of 1, mapBindings fills only slot 0, the root, which is why
		// the RadioButton is both the root and the sole field.
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
		this.radioButton = (RadioButton) bindings[0];
		this.radioButton.setTag(null);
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
		// There are no observed fields, so every change notification is declined and no rebind
		// follows.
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
