/*
 * Binds the evaluation layout to typed fields: a logo image, a goods name, a three-button grade
 * group, a content input with a count text and an image-picker layout. There are no includes,
 * variables or observed fields. mapBindings fills ten slots: the root at 0 and views 1 to 9 from
 * SPARSE_INCLUDES. The dirty flag only records a full invalidation, which the first binding pass
 * clears.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normero.lib.thirdutils.utils.DynImageLayout;
import com.normero.wopin.R;

public class ReviewEvaluateBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    @NonNull
    public final DynImageLayout imageLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView contentNumText;
    @NonNull
    public final TextView goodNameText;
    /**
     * Radio group at slot 3 holding the three buttons at slots 4 to 6.
     */
    @NonNull
    public final RadioGroup gradeGroup;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RadioButton radio01Button;
    @NonNull
    public final RadioButton radio02Button;
    @NonNull
    public final RadioButton radio03Button;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A value of 1 means a full invalidation is pending; -1 until invalidateAll sets it to 1
     * during construction.
     */
    private long dirtyFlags;

    public ReviewEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root__, 0);
        this.dirtyFlags = -1;
        // Ten slots: root 0 plus nine views; the image layout at slot 9 sets the upper bound.
        Object[] bindings = mapBindings(bindingComponent, root__, 10, INCLUDES, SPARSE_INCLUDES);
        this.imageLayout = (DynImageLayout) bindings[9];
        this.contentEdit = (EditText) bindings[7];
        this.contentNumText = (TextView) bindings[8];
        this.goodNameText = (TextView) bindings[2];
        this.gradeGroup = (RadioGroup) bindings[3];
        this.logoImage = (ImageView) bindings[1];
        this.radio01Button = (RadioButton) bindings[4];
        this.radio02Button = (RadioButton) bindings[5];
        this.radio03Button = (RadioButton) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings read to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root__);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.mLogoIV, 1);
        SPARSE_INCLUDES.put(R.id.mGoodNameTV, 2);
        SPARSE_INCLUDES.put(R.id.mGradeRG, 3);
        SPARSE_INCLUDES.put(R.id.mRadio01, 4);
        SPARSE_INCLUDES.put(R.id.mRadio02, 5);
        SPARSE_INCLUDES.put(R.id.mRadio03, 6);
        SPARSE_INCLUDES.put(R.id.mContentEt, 7);
        SPARSE_INCLUDES.put(R.id.mContentNumTV, 8);
        SPARSE_INCLUDES.put(R.id.mAddImagesLayout, 9);
    }

    /**
     * Only resets the flags under the lock; with no variables there are no view updates to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * With no child binding, invalidation is just the flag plus a rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass resets the flags, then false until invalidateAll
     * runs again.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Answers true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
