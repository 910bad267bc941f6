/*
 * Wraps the emoji picker layout so callers get the picker as a typed field. The constructor maps
 * the root and the picker into slots, then calls invalidateAll, which sets the single dirty bit
 * and requests a rebind. executeBindings only clears that bit because nothing is bound, and
 * hasPendingBindings reports true until that pass has run.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.wopin.R;
import com.normero.wopin.module.view.EmojiLayout;

/**
 * Binding for default_emoji_layout: a root layout holding the emoji picker, no variables.
 */
public class EmojiLayoutBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmojiLayout emojiLayout;
    /**
     * Starts at -1 so all bits are set and hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Two slots: 0 root and 1 emoji picker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mEmojiLayout, 1);
    }

    public EmojiLayoutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        emojiLayout = (EmojiLayout) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later pass instead of running it now, so the flag set above
        // stays visible until then.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, because there are no bound fields to update.
        return true;
    }
}
