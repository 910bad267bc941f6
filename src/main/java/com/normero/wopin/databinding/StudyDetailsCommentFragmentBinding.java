/*
 * Binds the comment-writing screen's views, a comment edit box, an image picker, an emoji toggle
 * and an emoji panel, to typed fields, and wraps the included top bar binding. mapBindings fills
 * six slots from the static tables: the root at 0, the top bar at 1 and the four id-tagged views
 * at 2 to 5. The top bar is registered as a contained binding, so its changes set bit 0x1 of
 * dirtyFlags via onFieldChange, while invalidateAll sets 0x2. executeBindings clears both bits and
 * runs the top bar's pending bindings.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class StudyDetailsCommentFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Six slots: the root, the lib_third_top_bar include in slot 1, and four id-tagged views.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        viewsWithIds = new android.util.SparseIntArray();
        // The constructor reads these same slot numbers, so changing one here means changing the
        // cast that reads it.
        viewsWithIds.put(R.id.mEditEmojiconET, 2);
        viewsWithIds.put(R.id.mAddImagesLayout, 3);
        viewsWithIds.put(R.id.mEmojiSwitchBTn, 4);
        viewsWithIds.put(R.id.mEmojiLayout, 5);
    }
    @NonNull
    public final com.normero.lib.thirdutils.utils.DynImageLayout imageLayout;
    @NonNull
    public final android.widget.EditText commentEdit;
    @NonNull
    public final com.normero.wopin.module.view.EmojiLayout emojiLayout;
    @NonNull
    public final android.widget.TextView emojiButton;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding actionbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 marks every bit until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public StudyDetailsCommentFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, filled by setContainedBinding for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.imageLayout = (com.normero.lib.thirdutils.utils.DynImageLayout) bindings[3];
        this.commentEdit = (android.widget.EditText) bindings[2];
        this.emojiLayout = (com.normero.wopin.module.view.EmojiLayout) bindings[5];
        this.emojiButton = (android.widget.TextView) bindings[4];
        this.actionbar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.actionbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can put this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Also resets the top bar, so a full invalidation redoes its bindings too.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A top bar with pending work keeps this binding pending.
        if (actionbar.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the top bar.
        this.actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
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
        // Reads and clears the flags under the lock, so change notices from other threads are not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Forwards the rebind to the top bar.
        executeBindingsOn(actionbar);
    }
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
