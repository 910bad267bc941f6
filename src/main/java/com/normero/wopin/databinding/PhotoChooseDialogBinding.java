/*
 * Exposes the three text buttons of a photo choice dialog as typed fields. A static map gives each
 * view id a slot, mapBindings fills a four-slot array from the root, and the constructor casts the
 * slots into fields. With no observed fields and no stored variables, the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings clears that state without touching any
 * view.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class PhotoChooseDialogBinding extends ViewDataBinding{

    //绑定组件id集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    //绑定组件对应布局集
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        //初始化绑定组件数据
        viewIdMap.put(R.id.mCamerBtn, 1);
        // mCamerBtn above sits in slot 1, so this id takes slot 2 and mCloseBtn slot 3; slot 0 is
        // the root.
        viewIdMap.put(R.id.mPhotoBtn, 2);
        viewIdMap.put(R.id.mCloseBtn, 3);
    }

    //初始化内容数据赋值
    private long dirtyFlags = -1L;
    //绑定组件
    @NonNull
    public final TextView photoBtn;
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final TextView cameraBtn;

    @NonNull
    private final RelativeLayout rootLayout;
    //构造方法
    public PhotoChooseDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange below has nothing to route.
        super(bindingComponent, root, 0);
        //数据绑定赋值
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        // Slot order differs from field order: photoBtn comes from slot 2, closeBtn from 3 and
        // cameraBtn from 1, as viewIdMap assigns them.
        this.photoBtn = (TextView) bindings[2];
        this.closeBtn = (TextView) bindings[3];
        this.cameraBtn = (TextView) bindings[1];

        // Slot 0 is the root; a root that is not a RelativeLayout fails this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Makes the flags 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for 1 after invalidateAll; false only after
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock; the copied value is not used further.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }


}
