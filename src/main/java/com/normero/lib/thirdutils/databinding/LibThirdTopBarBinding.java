/*
 * Wraps an inflated top-bar layout so callers reach its title, back icon, right icon and confirm
 * text as typed fields without any view lookups. Every static inflate and bind path ends in the
 * constructor. The constructor maps the view tree once, clears the root's layout marker and marks
 * the binding dirty. No variables or expressions are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one flag. The two withdrawal screens hold this
 * binding as an included child and drive that cycle through it.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

public class LibThirdTopBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // slots 0 to 4 match the size 5 passed in the constructor.
        sViewsWithIds.put(R.id.actionbar_title, 1);
        sViewsWithIds.put(R.id.actionbar_back, 2);
        sViewsWithIds.put(R.id.actionbar_right, 3);
        sViewsWithIds.put(R.id.actionbar_sure, 4);
    }

    @NonNull
    public final ImageView actionbarBack;
    @NonNull
    public final ImageView actionbarRight;
    @NonNull
    public final TextView actionbarSure;
    @NonNull
    public final TextView actionbarTitle;
    @NonNull
    public final FrameLayout headLayout;
    /**
     * -1L sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LibThirdTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // These indices must agree with sViewsWithIds. If a view at that id has another type, the
        // cast throws ClassCastException during construction.
        this.actionbarBack = (ImageView) bindings[2];
        this.actionbarRight = (ImageView) bindings[3];
        this.actionbarSure = (TextView) bindings[4];
        this.actionbarTitle = (TextView) bindings[1];
        this.headLayout = (FrameLayout) bindings[0];
        // Clearing the layout marker means a later bind() on this same view throws, because
        // getTag() no longer matches the expected string.
        this.headLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores the root element's layout_ parameters. Callers that
        // need them use the overload that takes a ViewGroup.
        return bind(inflater.inflate(R.layout.lib_third_top_bar, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        return (LibThirdTopBarBinding)DataBindingUtil.<LibThirdTopBarBinding>inflate(inflater, R.layout.lib_third_top_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the marker tag, so binding it fails at once
        // instead of casting the wrong view types.
        if(!"layout/lib_third_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LibThirdTopBarBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is only snapshotted and cleared under the lock, because there is nothing to
            // evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the state to a single flag under the lock, then schedules executeBindings to
            // run later.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
