/*
 * Binds an address form of 12 views to typed public fields. The form has a root LinearLayout, an
 * included top bar with its own binding, and ten views found by id for name, mobile, region,
 * address and a default checkbox. The static tables tell the library's mapBindings which slot of
 * the bindings array each view goes into, and the constructor casts those slots into fields. The
 * binding has no variables. Its own work is passing invalidation, the lifecycle owner and binding
 * runs on to the top bar, while mDirtyFlags tracks pending work under the object's lock.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class AddressEditBinding extends ViewDataBinding {
    /**
     * Says which slots hold included layouts, so mapBindings can bind them as child bindings
     * rather than plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root, 1 is the included top bar, and 2 to 11 are the views
        // with ids. setIncludes on slot 0 says the root contains lib_third_top_bar, and its
        // binding goes into slot 1.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"lib_third_top_bar"},
                new int[]{1},
                new int[]{R.layout.lib_third_top_bar});
        // Maps each view id to its slot; mapBindings stores the view with that id at that index,
        // so these numbers must match the indexes cast in the constructor, e.g. defaultSw at 11 is
        // read back as the CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameTitle_tv, 2);
        sViewsWithIds.put(R.id.name_et, 3);
        sViewsWithIds.put(R.id.mobileTitle_tv, 4);
        sViewsWithIds.put(R.id.mobile_et, 5);
        sViewsWithIds.put(R.id.addressRegion_rl, 6);
        sViewsWithIds.put(R.id.regionTitle_tv, 7);
        sViewsWithIds.put(R.id.region_tv, 8);
        sViewsWithIds.put(R.id.addressTitle_tv, 9);
        sViewsWithIds.put(R.id.address_et, 10);
        sViewsWithIds.put(R.id.defaultSw, 11);
    }
    // views
    @NonNull
    public final EditText addressEt;
    @NonNull
    public final LinearLayout addressRegionRl;
    @NonNull
    public final TextView addressTitleTv;
    @NonNull
    public final CheckBox defaultSw;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText mobileEt;
    @NonNull
    public final TextView mobileTitleTv;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final TextView nameTitleTv;
    @NonNull
    public final TextView regionTitleTv;
    @NonNull
    public final TextView regionTv;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the top bar binding, which reaches
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressEt = (EditText) bindings[10];
        this.addressRegionRl = (LinearLayout) bindings[6];
        this.addressTitleTv = (TextView) bindings[9];
        this.defaultSw = (CheckBox) bindings[11];
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Links the included binding to this one as its container, so its rebinds run through this
        // binding's pass.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.mobileEt = (EditText) bindings[5];
        this.mobileTitleTv = (TextView) bindings[4];
        this.nameEt = (EditText) bindings[3];
        this.nameTitleTv = (TextView) bindings[2];
        this.regionTitleTv = (TextView) bindings[7];
        this.regionTv = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the all-ones starting flags with the real dirty bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the top bar counts as pending here, so a check on this binding covers
        // the whole tree.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding's own state; bit 0x1 is set only when the top bar reports
            // a change.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
        // redraws it through executeBindingsOn.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Only local field 0, the top bar, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true tells the base class to schedule a
            // rebind.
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
            // The flags are read and cleared under the lock, so a change that lands during the run
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; its only work is running the top bar's pending
        // bindings.
        executeBindingsOn(topBar);
    }

}
