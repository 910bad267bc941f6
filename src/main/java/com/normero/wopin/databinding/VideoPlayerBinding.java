/*
 * Exposes a video player screen's back icon and player view as typed fields. A static map sends
 * two view ids to slots 1 and 2, mapBindings fills a three-slot array from the root, and the
 * constructor casts the slots into fields. With nothing observed and no variables kept, dirtyFlags
 * only marks a pending rebind, which executeBindings clears without changing any view.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normero.wopin.R;
import com.normero.wopin.module.view.JCVideoPlayerStandard;

public class VideoPlayerBinding extends ViewDataBinding{

    //绑定组件id集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    //绑定组件对应布局集
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        //初始化绑定组件数据
        viewIdMap.put(R.id.actionbarBack, 1);
        // Slot 2 follows actionbarBack in slot 1; slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.mVideoplayer, 2);
    }

    //初始化内容数据赋值
    private long dirtyFlags = -1L;
    //绑定组件
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final JCVideoPlayerStandard videoPlayer;
    @NonNull
    private final LinearLayout rootLayout;
    //构造方法
    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        //数据绑定赋值
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.backIcon = (ImageView) bindings[1];
        // mVideoplayer was given slot 2; the cast needs that view to be a JCVideoPlayerStandard.
        this.videoPlayer = (JCVideoPlayerStandard) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Ends construction dirty, with flags 1 and a rebind requested.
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
            // True for the initial -1 and for 1 after invalidateAll; false after executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no value and returns true whatever id is passed.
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
        // Copies and zeroes the flags under the lock; no view is set.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }


}
