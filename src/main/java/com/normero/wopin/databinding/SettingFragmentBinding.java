/*
 * Binds the settings screen's views, among them password, WeChat binding, cache and logout rows,
 * to typed fields and wraps the included top bar binding. The constructor has mapBindings fill
 * eight slots from the static tables, slot 0 the root and slot 1 the top bar, then registers the
 * top bar as a contained binding. Top bar changes set bit 0x1 of dirtyFlags through onFieldChange,
 * and invalidateAll sets 0x2. executeBindings clears both bits and runs the top bar's pending
 * bindings, so this binding's own work is keeping the top bar in step.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class SettingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Eight slots: the root, the lib_third_top_bar include in slot 1, and six id-tagged views.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes the constructor casts; for example, the cache
        // size text is slot 6 and is read into cacheSizeTv.
        viewsWithIds.put(R.id.mChangePasswordBtn, 2);
        viewsWithIds.put(R.id.mWXBindLayout, 3);
        viewsWithIds.put(R.id.mWXBindTV, 4);
        viewsWithIds.put(R.id.mClearCacheBtn, 5);
        viewsWithIds.put(R.id.mCacheTV, 6);
        viewsWithIds.put(R.id.mLogoutBtn, 7);
    }
    @NonNull
    public final android.widget.TextView cacheSizeTv;
    @NonNull
    public final android.widget.TextView changePasswordLayout;
    @NonNull
    public final android.widget.LinearLayout clearCacheLayout;
    @NonNull
    public final android.widget.TextView logoutLayout;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
    @NonNull
    public final android.widget.LinearLayout bindWechatLayout;
    @NonNull
    public final android.widget.TextView bindWechatTv;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bit 0x1 means the top bar reported a change and bit 0x2 a full invalidation; -1 holds only
     * until invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public SettingFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observer slot, taken by the top bar as local field id 0 when
        // setContainedBinding runs.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.cacheSizeTv = (android.widget.TextView) bindings[6];
        this.changePasswordLayout = (android.widget.TextView) bindings[2];
        this.clearCacheLayout = (android.widget.LinearLayout) bindings[5];
        this.logoutLayout = (android.widget.TextView) bindings[7];
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Registers the top bar so its change notices reach onFieldChange as local field 0.
        setContainedBinding(this.topBar);
        this.bindWechatLayout = (android.widget.LinearLayout) bindings[3];
        this.bindWechatTv = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the top bar too, so a full refresh also redoes its bindings.
        topBar.invalidateAll();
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
        if (topBar.hasPendingBindings()) {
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
        // The top bar gets the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the top bar as a whole changed; bit 0x1 is set, and returning true
            // requests a rebind.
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
        // Swapping the flags under the lock means a change arriving mid-pass leaves fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of the top bar within this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
