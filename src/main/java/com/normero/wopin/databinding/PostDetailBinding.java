/*
 * Binds a post detail screen with an included top bar that has its own binding. Inside a
 * NestedScrollView are the author's avatar, name and time, the content and image grid, and two
 * comment sections, hot and new, each with a title and an XRecyclerView. A reply bar holds an
 * input, an emoji toggle, a send button and an EmojiLayout. The library maps 18 slots from the
 * root, and the constructor casts them into fields and links the top bar as a child binding.
 * Invalidation, the lifecycle owner and binding runs are passed on to the top bar, and its change
 * reports become a dirty bit here.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.view.EmojiLayout;
import com.normero.wopin.module.view.FGNineImagesLayout;

public class PostDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: root 0, top bar 1 and views 2 to 17. The include entry on slot 0 tells
        // mapBindings that the lib_third_top_bar inside the root is bound into slot 1.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"lib_third_top_bar"},
                new int[]{1},
                new int[]{R.layout.lib_third_top_bar});
        // These slot numbers are the array indexes read in the constructor, e.g. mNestedScrollView
        // at 2 becomes scrollView and mEmojiLayout at 17 becomes emojiLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollView, 2);
        sViewsWithIds.put(R.id.mAvatarIV, 3);
        sViewsWithIds.put(R.id.mUserNameTV, 4);
        sViewsWithIds.put(R.id.mTimeTV, 5);
        sViewsWithIds.put(R.id.mContentTV, 6);
        sViewsWithIds.put(R.id.mImagesLayout, 7);
        sViewsWithIds.put(R.id.mHotCommentLayout, 8);
        sViewsWithIds.put(R.id.mHotCommentTitleTV, 9);
        sViewsWithIds.put(R.id.mHotCommentRecycler, 10);
        sViewsWithIds.put(R.id.mNewCommentLayout, 11);
        sViewsWithIds.put(R.id.mNewCommentTitleTV, 12);
        sViewsWithIds.put(R.id.mNewCommentRecycler, 13);
        sViewsWithIds.put(R.id.mReplySendET, 14);
        sViewsWithIds.put(R.id.mEmojiSwitchBtn, 15);
        sViewsWithIds.put(R.id.mSendBtn, 16);
        sViewsWithIds.put(R.id.mEmojiLayout, 17);
    }
    // views
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final EmojiLayout emojiLayout;
    @NonNull
    public final ImageView emojiSwitchBtn;
    @NonNull
    public final LinearLayout hotCommentLayout;
    @NonNull
    public final XRecyclerView hotCommentRecycler;
    @NonNull
    public final TextView hotCommentTitleTv;
    @NonNull
    public final FGNineImagesLayout imagesLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout newCommentLayout;
    @NonNull
    public final XRecyclerView newCommentRecycler;
    @NonNull
    public final TextView newCommentTitleTv;
    @NonNull
    public final EditText replyEt;
    @NonNull
    public final TextView sendBtn;
    @NonNull
    public final TextView timeTv;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar binding, which reaches onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.avatarIv = (ImageView) bindings[3];
        this.contentTv = (TextView) bindings[6];
        this.emojiLayout = (EmojiLayout) bindings[17];
        this.emojiSwitchBtn = (ImageView) bindings[15];
        this.hotCommentLayout = (LinearLayout) bindings[8];
        this.hotCommentRecycler = (XRecyclerView) bindings[10];
        this.hotCommentTitleTv = (TextView) bindings[9];
        this.imagesLayout = (FGNineImagesLayout) bindings[7];
        // The field named scrollView holds the view whose id is mNestedScrollView.
        this.scrollView = (NestedScrollView) bindings[2];
        this.newCommentLayout = (LinearLayout) bindings[11];
        this.newCommentRecycler = (XRecyclerView) bindings[13];
        this.newCommentTitleTv = (TextView) bindings[12];
        // replyEt holds the mReplySendET input at slot 14.
        this.replyEt = (EditText) bindings[14];
        this.sendBtn = (TextView) bindings[16];
        this.timeTv = (TextView) bindings[5];
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Links the child right after its cast, so the top bar's rebinds run through this
        // binding's pass.
        setContainedBinding(this.topBar);
        this.userNameTv = (TextView) bindings[4];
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
        // With its own flags clear, this binding still reports pending work while the top bar has
        // some.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding's own state; bit 0x1 is set only by onTopBarChanged.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
        // redraws it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the argument is ignored and the constant below is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both observe under one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true has the base class schedule a rebind,
            // which then reaches executeBindingsOn.
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes during the run get their
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding's only execution work is running the top bar's pending bindings.
        executeBindingsOn(topBar);
    }

}
