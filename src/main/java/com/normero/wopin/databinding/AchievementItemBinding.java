/*
 * Data binding for one achievement row: it looks up six text views by id and keeps them as fields,
 * and binds no variables. The constructor maps the views, then invalidateAll marks the binding
 * dirty, and executeBindings later only clears that flag. Dirty state lives in dirtyFlags and is
 * read and written under the binding's own lock.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class AchievementItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView extentText;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView personAchText;
    @NonNull
    public final TextView saleMoneyText;
    @NonNull
    public final TextView sumText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(R.id.tvPersonAch, 2);
        viewsWithIds.put(R.id.tvPercent, 3);
        viewsWithIds.put(R.id.tvSaleMoney, 4);
        viewsWithIds.put(R.id.tvExtent, 5);
        viewsWithIds.put(R.id.tvSum, 6);
    }

    public AchievementItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are needed: the root in slot 0 plus the six id'd views in slots 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extentText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[1];
        this.percentText = (TextView) bindings[3];
        this.personAchText = (TextView) bindings[2];
        this.saleMoneyText = (TextView) bindings[4];
        this.sumText = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists because there are no variables, so one bit stands for
            // "everything needs rebinding".
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock, so a concurrent invalidateAll after this
        // point sets them again; nothing is bound because the views are only referenced.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
