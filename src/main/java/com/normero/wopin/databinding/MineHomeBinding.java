/*
 * Holds typed references to the views of a page with an included top bar above a
 * SwipeRefreshLayout. The page has an avatar block (face image, username, level), a balance layout
 * with its text, and five LinearLayout entries. The constructor fills 14 slots through
 * mapBindings, casts each into its field, and calls invalidateAll to schedule the first pass. No
 * expressions are bound. The dirty flags and overrides coordinate invalidation, pending checks,
 * the lifecycle owner and execution with the top bar binding, which is exposed here as
 * topBarBinding.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for distributor_manager_fragment: the distributor home page.
 */
public class MineHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: root 0, top bar include 1, and twelve id'd views 2 to 13. The count
        // given to mapBindings matches.
        sIncludes = new IncludedLayouts(14);
        // The include is found under the root (index 0), and its binding is stored in slot 1 for
        // topBarBinding.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Here the SwipeRefreshLayout is an ordinary id'd view in slot 2 inside the LinearLayout
        // root, not the root itself.
        sViewsWithIds.put(R.id.mSwipeRefresh, 2);
        // Each id's slot must equal the index its field is cast from. mSearchLayout at 13 is the
        // highest, hence 14 entries.
        sViewsWithIds.put(R.id.mAvatarLayout, 3);
        sViewsWithIds.put(R.id.mFaceImage, 4);
        sViewsWithIds.put(R.id.mUsernameText, 5);
        sViewsWithIds.put(R.id.mLevelText, 6);
        sViewsWithIds.put(R.id.mRemainMoneyLayout, 7);
        sViewsWithIds.put(R.id.mRemainMoneyText, 8);
        sViewsWithIds.put(R.id.mOrderLayout, 9);
        sViewsWithIds.put(R.id.mOrderManagerLayout, 10);
        sViewsWithIds.put(R.id.mAddressLayout, 11);
        sViewsWithIds.put(R.id.mMoneyRecordLayout, 12);
        sViewsWithIds.put(R.id.mSearchLayout, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBarBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final LinearLayout remainMoneyLayout;
    @NonNull
    public final TextView remainMoneyText;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final LinearLayout orderManagerLayout;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout moneyRecordLayout;
    @NonNull
    public final LinearLayout searchLayout;
    /**
     * Bit 0x2 marks a full invalidation and bit 0x1 a change from topBarBinding. The -1 start
     * value is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public MineHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarBinding = (LibThirdTopBarBinding) bindings[1];
        // Registers the included top bar as a child so its bindings are driven from this binding.
        setContainedBinding(this.topBarBinding);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.avatarLayout = (LinearLayout) bindings[3];
        this.faceImage = (ImageView) bindings[4];
        this.usernameText = (TextView) bindings[5];
        this.levelText = (TextView) bindings[6];
        this.remainMoneyLayout = (LinearLayout) bindings[7];
        this.remainMoneyText = (TextView) bindings[8];
        this.orderLayout = (LinearLayout) bindings[9];
        this.orderManagerLayout = (LinearLayout) bindings[10];
        this.addressLayout = (LinearLayout) bindings[11];
        this.moneyRecordLayout = (LinearLayout) bindings[12];
        this.searchLayout = (LinearLayout) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // topBarBinding is dereferenced without a null check, so the layout must supply the
        // include.
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending too.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included top bar gets the same lifecycle owner as the outer page.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBarBinding((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBarBinding(LibThirdTopBarBinding topBarBinding, int fieldId) {
        // Only field id 0 raises bit 0x1; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Resets the flags, then runs the child's pending bindings. No view of this page is
        // written.
        executeBindingsOn(topBarBinding);
    }
}
