/*
 * Binds the refund application layout to typed fields: a title text, a reason layout with a
 * spinner, money and remark inputs, a submit button and the top-bar include. mapBindings fills
 * eight slots. The root is at 0 and the top-bar binding at 1 from INCLUDES, and slots 2 to 7 come
 * from SPARSE_INCLUDES. There are no variables or expressions. The only observed local field is
 * the top bar, so its change notifications set bit 1 of dirtyFlags, and the binding lifecycle
 * methods forward to it too.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class RefundApplyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    @NonNull
    public final EditText moneyEdit;
    /**
     * Reason picker at slot 4, nested inside reasonLayout at slot 3.
     */
    @NonNull
    public final Spinner reasonSpinner;
    @NonNull
    public final LinearLayout reasonLayout;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView shipTitleText;
    @NonNull
    public final Button submitButton;
    /**
     * Included top-bar binding at slot 1; its pending work, invalidation and lifecycle owner
     * follow this binding's.
     */
    @Nullable
    public final LibThirdTopBarBinding topBar;
    /**
     * Guarded by this object's lock; 1 marks a top-bar change and 2 a full invalidation, and -1
     * means all dirty before invalidateAll.
     */
    private long dirtyFlags;

    public RefundApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        super(bindingComponent, root__, 1);
        this.dirtyFlags = -1;
        // Eight slots: root 0, include 1 and six views at 2 to 7; a new view with slot 8 would
        // need this count raised.
        Object[] bindings = mapBindings(bindingComponent, root__, 8, INCLUDES, SPARSE_INCLUDES);
        this.rootLayout = (LinearLayout) bindings[0];
        // Frees the root's marker tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Placed right after the topBar assignment it depends on.
        setContainedBinding(this.topBar);
        this.moneyEdit = (EditText) bindings[5];
        this.reasonSpinner = (Spinner) bindings[4];
        this.reasonLayout = (LinearLayout) bindings[3];
        this.remarkEdit = (EditText) bindings[6];
        this.shipTitleText = (TextView) bindings[2];
        this.submitButton = (Button) bindings[7];
        setRootTag(root__);
        // Runs after every field is set, because it calls into topBar and schedules the first
        // pass.
        invalidateAll();
    }

    static {
        INCLUDES = new IncludedLayouts(8);
        // Slot 0 holds the include; it inflates lib_third_top_bar into its own binding at slot 1.
        INCLUDES.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.shipTitle_tv, 2);
        SPARSE_INCLUDES.put(R.id.reason_rl, 3);
        SPARSE_INCLUDES.put(R.id.reason_dp, 4);
        SPARSE_INCLUDES.put(R.id.money_et, 5);
        SPARSE_INCLUDES.put(R.id.remark_et, 6);
        SPARSE_INCLUDES.put(R.id.submit_btn, 7);
    }

    /**
     * Field id 0 means the whole top bar changed; only then is bit 1 set and true returned, so
     * flags 2 become 3.
     */
    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes and clears the flags atomically, then runs the top bar's pending bindings, the only
     * work this layout has.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.topBar);
    }

    /**
     * Replacing the flags with 2 discards bit 1, which a full pass makes redundant.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    /**
     * The top bar is queried after the lock is released, so its check never runs while this
     * binding is locked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports success for any id and value while storing nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the top bar; any other id leads to no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
