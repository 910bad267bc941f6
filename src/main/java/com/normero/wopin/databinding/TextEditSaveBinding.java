/*
 * Binds a text-edit-and-save screen made of an included top bar and one EditText. The static block
 * places the lib_third_top_bar include at slot 1 inside the root (slot 0) and maps mTextSaveET to
 * slot 2 of a three-slot array that mapBindings fills. The top bar comes back as a child binding
 * that this class keeps in step for invalidation, pending checks, lifecycle owner and execution.
 * Its single observed local field, id 0, is that top bar.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class TextEditSaveBinding extends ViewDataBinding{

        //绑定组件id集合
        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        //绑定组件对应布局集
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            //初始化绑定组件数据
            includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
            // Slot 2, after the root at 0 and the top bar at 1.
            viewIdMap.put(R.id.mTextSaveET, 2);
        }

        //初始化内容数据赋值
        private long dirtyFlags = -1L;
        //绑定组件
    @NonNull
    public final EditText textSaveEdit;
        @Nullable
        public final LibThirdTopBarBinding topBar;
        @NonNull
        private final LinearLayout rootLayout;
        //构造方法
        public TextEditSaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // One observed local field, id 0, the top bar.
            super(bindingComponent, root, 1);
            //数据绑定赋值
            final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
            // The slots the static block assigned: 2 for the edit text, 1 for the top bar binding.
            this.textSaveEdit = (EditText) bindings[2];
            this.topBar = (LibThirdTopBarBinding) bindings[1];
            // Makes the top bar a child binding of this one.
            this.setContainedBinding(this.topBar);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.setRootTag(root);
            // Placed after topBar is set since invalidateAll calls topBar.invalidateAll.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // 2 is the full-rebind bit; 0x1 is kept for top bar changes, and assigning 2
                // clears it.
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
            // Pending if either this binding's flags or the top bar's are set.
            if (topBar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // True for any id and value; nothing is stored.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // The top bar follows the same lifecycle owner as this binding.
            this.topBar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Id 0 is the top bar; any other id returns false.
            switch (localFieldId) {
                case 0 :
                    return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            }
            return false;
        }

        private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
            // A change to the top bar's field 0 ORs in 0x1 and returns true; other field ids
            // return false and leave the flags alone.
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
            // Resets its own flags under the lock, then runs the top bar's pending bindings; no
            // view of this layout is set.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // batch finished
            executeBindingsOn(topBar);
        }


    }
