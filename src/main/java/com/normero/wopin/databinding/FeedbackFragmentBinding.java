/*
 * Binds the feedback screen's layout to typed view fields and wraps the included top bar binding,
 * so callers reach views without lookups by id. The constructor has mapBindings walk the inflated
 * tree once and place each view at a fixed slot of an array, using the static tables, then casts
 * the slots into final fields; slot 0 is the root and slot 1 the top bar. The top bar is
 * registered as a contained binding, so its changes set bit 0x1 of dirtyFlags through
 * onFieldChange, while invalidateAll sets bit 0x2. executeBindings clears both bits and forwards
 * the pass to the top bar.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class FeedbackFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ten slots in all: the root, the included top bar and the eight id-tagged views below;
        // the include hangs under slot 0 and takes slot 1 with layout lib_third_top_bar.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        viewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; the constructor reads these
        // same slot numbers, so a slot changed here must change in the matching cast too.
        viewsWithIds.put(R.id.mBottomRG, 2);
        viewsWithIds.put(R.id.mRadio01, 3);
        viewsWithIds.put(R.id.mRadio02, 4);
        viewsWithIds.put(R.id.mRadio03, 5);
        viewsWithIds.put(R.id.mContentTV, 6);
        viewsWithIds.put(R.id.mContentNumTV, 7);
        viewsWithIds.put(R.id.mAddImagesLayout, 8);
        viewsWithIds.put(R.id.mCommitBtn, 9);
    }
    @NonNull
    public final com.normero.lib.thirdutils.utils.DynImageLayout imagePicker;
    @NonNull
    public final android.widget.RadioGroup typeRadioGroup;
    @NonNull
    public final android.widget.Button submitBtn;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.RadioButton radio01;
    @NonNull
    public final android.widget.RadioButton radio02;
    @NonNull
    public final android.widget.RadioButton radio03;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding actionbarLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a change reported by the top bar and bit 0x2 a full invalidation; -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public FeedbackFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observer slot, which setContainedBinding fills with the top bar
        // as local field id 0.
        super(bindingComponent, root, 1);
        // The count 10 must match the size given to IncludedLayouts above, and must exceed the
        // highest slot read below, which is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.imagePicker = (com.normero.lib.thirdutils.utils.DynImageLayout) bindings[8];
        this.typeRadioGroup = (android.widget.RadioGroup) bindings[2];
        this.submitBtn = (android.widget.Button) bindings[9];
        this.countText = (android.widget.TextView) bindings[7];
        this.contentEdit = (android.widget.EditText) bindings[6];
        this.radio01 = (android.widget.RadioButton) bindings[3];
        this.radio02 = (android.widget.RadioButton) bindings[4];
        this.radio03 = (android.widget.RadioButton) bindings[5];
        this.actionbarLayout = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Registers the top bar so its change notices arrive at onFieldChange with local field id
        // 0.
        setContainedBinding(this.actionbarLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag leaves it free for setRootTag, which stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x2 is set here; the top bar's own state is reset by its own invalidateAll
        // below.
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        actionbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending work here as well.
        if (actionbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included top bar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is observed; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
        // Field id 0 stands for the top bar binding as a whole; it sets bit 0x1, and returning
        // true asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change arriving during the pass sets fresh
        // bits and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the top bar's pending bindings as part of this pass.
        executeBindingsOn(actionbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): actionbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
