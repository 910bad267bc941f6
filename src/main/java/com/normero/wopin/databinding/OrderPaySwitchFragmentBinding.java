/*
 * Gives a layout typed references to an ImageView, a RadioGroup, two RadioButtons and a TextView,
 * all found once by id under a RelativeLayout root. It has no included layouts and no observed
 * fields, so the binding only records and clears a dirty flag, and executeBindings sets nothing on
 * the views.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class OrderPaySwitchFragmentBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null and every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCloseBtn, 1);
        sViewsWithIds.put(R.id.mPaySwitchRG, 2);
        sViewsWithIds.put(R.id.mAlipayRB, 3);
        sViewsWithIds.put(R.id.mWechatRB, 4);
        sViewsWithIds.put(R.id.mPayBtn, 5);
    }
    // views
    @NonNull
    public final RadioButton alipayButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final RadioGroup payMethodGroup;
    @NonNull
    public final RadioButton wechatButton;

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderPaySwitchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five ids at 1 to 5, with the RadioGroup at 2 and the two
        // RadioButtons at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.alipayButton = (RadioButton) bindings[3];
        this.closeButton = (ImageView) bindings[1];
        this.payButton = (TextView) bindings[5];
        this.payMethodGroup = (RadioGroup) bindings[2];
        this.wechatButton = (RadioButton) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit here is 0x1; no bit is reserved for a child binding.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change arrives here to act on, and the method
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The locked swap leaves the flags at 0, which hasPendingBindings then reports as
            // nothing pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
