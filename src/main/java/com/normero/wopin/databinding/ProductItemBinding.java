/*
 * Holds the views of a product row under a root LinearLayout: type and content text, a time layout
 * with its text, and a go icon. The constructor has mapBindings put each view with an id into
 * slots 1 to 5, with the root at 0, and casts each slot into a public field. With no variables and
 * no includes, the rest of the class only manages one pending-pass flag.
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
import android.widget.TextView;

import com.normero.wopin.R;

public class ProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids, not the field names, e.g. pro_time at 4 is
        // cast as proTimeTv and proTimeLayout at 3 as the LinearLayout.
        sViewsWithIds.put(R.id.pro_type, 1);
        sViewsWithIds.put(R.id.pro_content, 2);
        sViewsWithIds.put(R.id.proTimeLayout, 3);
        sViewsWithIds.put(R.id.pro_time, 4);
        sViewsWithIds.put(R.id.mIconGoIV, 5);
    }
    // views
    @NonNull
    public final ImageView iconGoIv;
    @NonNull
    public final TextView proContentTv;
    @NonNull
    public final TextView proTimeTv;
    @NonNull
    public final LinearLayout proTimeLayout;
    @NonNull
    public final TextView proTypeTv;
    @NonNull
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, the root plus five ids; the count must be at least the highest slot plus one
        // for every cast below to find its view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconGoIv = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.proContentTv = (TextView) bindings[2];
        this.proTimeTv = (TextView) bindings[4];
        this.proTimeLayout = (LinearLayout) bindings[3];
        this.proTypeTv = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag under the lock; the pass sets no view values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
