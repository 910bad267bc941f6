/*
 * Caches the five views of a message row as typed public fields: avatar, unread count, name, time
 * and last message, plus the root LinearLayout. mapBindings fills a six-slot array with the root
 * at 0 and the views with ids at 1 to 5, and the constructor casts each slot. With no variables or
 * includes, the binding's own cycle is just setting the dirty bit, scheduling a pass and clearing
 * the bit.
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

public class MessageItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indexes cast in the constructor, e.g. mUnreadMsgTV goes
        // to 2 and is read back as unreadMsgTv.
        sViewsWithIds.put(R.id.mAvatorIV, 1);
        sViewsWithIds.put(R.id.mUnreadMsgTV, 2);
        sViewsWithIds.put(R.id.mNameTV, 3);
        sViewsWithIds.put(R.id.mTimeTV, 4);
        sViewsWithIds.put(R.id.mLastMsgTV, 5);
    }
    // views
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView lastMsgTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView unreadMsgTv;
    @NonNull
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarIv = (ImageView) bindings[1];
        this.lastMsgTv = (TextView) bindings[5];
        this.nameTv = (TextView) bindings[3];
        this.timeTv = (TextView) bindings[4];
        this.unreadMsgTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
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
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
