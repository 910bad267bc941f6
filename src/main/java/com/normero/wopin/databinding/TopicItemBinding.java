/*
 * Typed view references for an item layout: a LinearLayout root with a name TextView, an icon
 * ImageView, a nested recycler list and a plain View divider. The constructor maps five slots,
 * clears and retags the root, then schedules a rebind. That rebind only resets the dirty flag,
 * because no variables or observed fields exist.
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

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class TopicItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 4. Slot 0 is the root.
        sViewsWithIds.put(R.id.mNameTV, 1);
        sViewsWithIds.put(R.id.mIconIV, 2);
        sViewsWithIds.put(R.id.mTopicGoodListView, 3);
        sViewsWithIds.put(R.id.mDivider, 4);
    }
    /**
     * Declared as a plain View, so any view type used for this id passes the cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final XRecyclerView topicGoodList;
    @NonNull
    private final LinearLayout root;
    private long mDirtyFlags = -1;

    public TopicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root plus four ids. The other casts below throw
        // ClassCastException on a type mismatch.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[4];
        this.iconView = (ImageView) bindings[2];
        this.nameView = (TextView) bindings[1];
        this.topicGoodList = (XRecyclerView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It sets the dirty bit to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the super call registered no observed fields.
        return false;
    }
}
