/*
 * Holds typed references to the views of a notice detail screen: an included top bar followed by
 * title, time and content text views. The constructor fills five slots with mapBindings, casts
 * them into fields, registers the top bar as a child binding, and calls invalidateAll. No
 * expressions are bound. The dirty flags and overrides forward invalidation, pending checks, the
 * lifecycle owner and execution to the top bar binding.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for notification_details_fragment: title, time and text of one notice.
 */
public class NoticeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, top bar include 1, and the three text views 2 to 4. mapBindings is
        // given the same 5.
        sIncludes = new IncludedLayouts(5);
        // The top bar is included under the root (index 0), and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor's casts. mContentTv at 4 is the highest,
        // hence five entries.
        sViewsWithIds.put(R.id.mTitleTv, 2);
        sViewsWithIds.put(R.id.mTimeTv, 3);
        sViewsWithIds.put(R.id.mContentTv, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView contentTv;
    /**
     * Bit 0x2 is set on full invalidation and bit 0x1 when the top bar reports a change. The -1
     * initial value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public NoticeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the top bar, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes topBar a child binding so its work is tied to this binding's passes.
        setContainedBinding(this.topBar);
        this.titleTv = (TextView) bindings[2];
        this.timeTv = (TextView) bindings[3];
        this.contentTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // topBar is used without a null check, so the layout must contain the include.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true.
        if (topBar.hasPendingBindings()) {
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
        // Keeps the included top bar on the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LibThirdTopBarBinding topBar, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false with no change.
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
        // After the flags are reset, only the top bar's pending bindings run.
        executeBindingsOn(topBar);
    }
}
