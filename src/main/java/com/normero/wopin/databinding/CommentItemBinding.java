/*
 * Holds typed references to the nine views of a comment list item, plus its root LinearLayout.
 * These are the avatar, name, time, praise and share buttons, content text, image grid, reply
 * button and bottom divider. The constructor has the library walk the root once and put each view
 * with an id into a fixed array slot, then casts the slots into fields, so callers reach the views
 * without findViewById. It declares no variables and observes nothing, so the dirty flag only
 * records that one binding pass is pending.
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
import com.normero.wopin.module.view.FGNineImagesLayout;

public class CommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The id map fills slots 1 to 9 and the root takes slot 0, which
        // makes the ten slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAvatarIV, 1);
        sViewsWithIds.put(R.id.mUserNameTV, 2);
        sViewsWithIds.put(R.id.mTimeTV, 3);
        sViewsWithIds.put(R.id.mIconPraizeBtn, 4);
        sViewsWithIds.put(R.id.mIconShareBtn, 5);
        sViewsWithIds.put(R.id.mContentTV, 6);
        sViewsWithIds.put(R.id.mImagesLayout, 7);
        sViewsWithIds.put(R.id.mReplyBtn, 8);
        sViewsWithIds.put(R.id.mBottomDividerTag, 9);
    }
    // views
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final View bottomDividerTag;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView praiseBtn;
    @NonNull
    public final ImageView shareBtn;
    @NonNull
    public final FGNineImagesLayout imagesLayout;
    @NonNull
    public final TextView replyBtn;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since there is no included binding or observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatarIv = (ImageView) bindings[1];
        this.bottomDividerTag = (View) bindings[9];
        this.contentTv = (TextView) bindings[6];
        // praiseBtn is cast as a TextView but shareBtn as an ImageView. Each cast must match the
        // view type in the layout, or a ClassCastException is thrown here.
        this.praiseBtn = (TextView) bindings[4];
        this.shareBtn = (ImageView) bindings[5];
        this.imagesLayout = (FGNineImagesLayout) bindings[7];
        this.replyBtn = (TextView) bindings[8];
        this.timeTv = (TextView) bindings[3];
        this.userNameTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Nothing is observed, so no field change can call for a rebind.
     */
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
