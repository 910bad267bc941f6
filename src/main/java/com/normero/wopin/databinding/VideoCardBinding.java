/*
 * Gives callers direct references to one card's views: the root row, a frame for the picture, the
 * picture itself and the play button view. mapBindings fills a four-slot array using the id table
 * from the static block, and the constructor then requests a first rebind. That rebind has no
 * variables to apply and only clears the dirty mark.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.normero.wopin.R;

/**
 * Binding for pannel_article_sub_item: one article card, a picture with a play mark for videos.
 */
public class VideoCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageLayout, imageView and playButton take slots 1, 2 and 3; changing a slot here means
        // changing the matching cast in the constructor.
        sViewsWithIds.put(R.id.mImageLayout, 1);
        sViewsWithIds.put(R.id.mImageView, 2);
        sViewsWithIds.put(R.id.mPlayButton, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView playButton;
    private long mDirtyFlags = -1;

    public VideoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it; setRootTag afterwards links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.imageLayout = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.playButton = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because there are no variables; requestRebind schedules
            // executeBindings rather than running it here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
