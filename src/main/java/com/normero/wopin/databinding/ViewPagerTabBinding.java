/*
 * Binds a tabbed pager screen: an included top bar, an empty-state layout with a hint, and a
 * content area holding a SlidingTabLayout and a ViewPager. The static block puts lib_third_top_bar
 * at slot 1 inside the root (slot 0) and maps five view ids to slots 2 to 6 of a seven-slot array
 * that mapBindings fills. The top bar is a child binding, so invalidation, pending checks,
 * lifecycle owner and executeBindings are all passed on to it. The only observed local field, id
 * 0, is that top bar, and a change to its field 0 sets dirty bit 0x1.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ViewPagerTabBinding extends ViewDataBinding{

        //绑定组件id集合
        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        //绑定组件对应布局集
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            //初始化绑定组件数据
            includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
            // Starts at slot 2 because 0 is the root and 1 the included top bar; mViewPager ends
            // at 6 of 7 slots.
            viewIdMap.put(R.id.noData_tv, 2);
            viewIdMap.put(R.id.nodata_hint, 3);
            viewIdMap.put(R.id.mContentLayout, 4);
            viewIdMap.put(R.id.mTabLayout, 5);
            viewIdMap.put(R.id.mViewPager, 6);
        }

        //初始化内容数据赋值
        private long dirtyFlags = -1L;
        //绑定组件
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
        @Nullable
        public final LibThirdTopBarBinding topBar;
    @NonNull
    public final ViewPager viewPager;
        @NonNull
        private final LinearLayout rootLayout;
        public final @NonNull
        LinearLayout noDataLayout;
        @NonNull
        public final TextView noDataHint;
        //构造方法
        public ViewPagerTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // One observed local field, id 0, the top bar.
            super(bindingComponent, root, 1);
            //数据绑定赋值
            final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
            // Indices come from viewIdMap: mContentLayout got 4, mTabLayout 5, mViewPager 6.
            this.contentLayout = (LinearLayout) bindings[4];
            this.tabLayout = (SlidingTabLayout) bindings[5];
            // Slot 1 is the include's binding object, set there by setIncludes.
            this.topBar = (LibThirdTopBarBinding) bindings[1];
            // Registers the top bar as a child binding.
            this.setContainedBinding(this.topBar);
            this.viewPager = (ViewPager) bindings[6];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The view under noData_tv, slot 2, is cast to LinearLayout; slot 3 is the hint text.
            this.noDataLayout = (LinearLayout) bindings[2];
            this.noDataHint = (TextView) bindings[3];
            this.setRootTag(root);
            // Runs after topBar is assigned because invalidateAll calls topBar.invalidateAll.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // 0x2 is the full-rebind bit and 0x1 the top bar bit; writing 2 clears 0x1.
                dirtyFlags = 2;
            }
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
            // Also pending while the top bar has work of its own.
            if (topBar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // True for any id; the value is dropped.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Gives the top bar the same lifecycle owner.
            this.topBar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Id 0 maps to the top bar; other ids return false.
            switch (localFieldId) {
                case 0 :
                    return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            }
            return false;
        }

        private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
            // Field 0 of the top bar ORs in 0x1, turning flags 0 into 1, and returns true; other
            // field ids return false.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }


        @Override
        protected void executeBindings() {
            // Resets its flags under the lock, then runs the top bar's pending bindings through
            // executeBindingsOn.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // batch finished
            executeBindingsOn(topBar);
        }


    }
