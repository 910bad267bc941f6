/*
 * Binds the user info edit screen: an included top bar plus rows for avatar, name, signature, sex,
 * year bracket, birthday, constellation and occupation. The static block places lib_third_top_bar
 * at slot 1 under the root (slot 0) and maps sixteen view ids to slots 2 to 17, and mapBindings
 * fills an eighteen-slot array that the constructor casts into fields. The top bar is a child
 * binding, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also act on
 * it. Its one observed local field, id 0, is the top bar, whose field 0 change sets dirty bit 0x1;
 * invalidateAll writes 2.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class UserInfoEditBinding extends ViewDataBinding{

        //绑定组件id集合
        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        //绑定组件对应布局集
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            //初始化绑定组件数据
            includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
            // Numbering starts at 2 since 0 is the root and 1 the top bar; mOccupationTV ends at
            // 17, so the array has 18 slots.
            viewIdMap.put(R.id.mAvatarLayout, 2);
            viewIdMap.put(R.id.mAvatarIV, 3);
            viewIdMap.put(R.id.name_et, 4);
            viewIdMap.put(R.id.mSignatureTV, 5);
            viewIdMap.put(R.id.sex_rl, 6);
            viewIdMap.put(R.id.sexTitle_tv, 7);
            viewIdMap.put(R.id.mSexTV, 8);
            viewIdMap.put(R.id.mYearbracketLayout, 9);
            viewIdMap.put(R.id.mYearbracketBtn, 10);
            viewIdMap.put(R.id.birthday_rl, 11);
            viewIdMap.put(R.id.birthdayTitle_tv, 12);
            viewIdMap.put(R.id.birthday_tv, 13);
            viewIdMap.put(R.id.mConstellationLayout, 14);
            viewIdMap.put(R.id.mConstellationTV, 15);
            viewIdMap.put(R.id.mOccupationLayout, 16);
            viewIdMap.put(R.id.mOccupationTV, 17);

        }

        //初始化内容数据赋值
        private long dirtyFlags = -1L;
        //绑定组件
    @NonNull
    public final LinearLayout birthdayLayout;
    @NonNull
    public final TextView birthdayTitleTv;
    @NonNull
    public final TextView birthdayTv;
    /**
     * Unlike the other layout fields here, the root is public; it is the view in slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final LinearLayout constellationLayout;
    @NonNull
    public final TextView constellationTv;
    @NonNull
    public final LinearLayout occupationLayout;
    @NonNull
    public final TextView occupationTv;
    @NonNull
    public final TextView sexTv;
    @NonNull
    public final TextView signatureTv;
        @Nullable
        public final LibThirdTopBarBinding topBar;
    @NonNull
    public final TextView yearbracketBtn;
    @NonNull
    public final LinearLayout yearbracketLayout;
    /**
     * Filled from name_et in slot 4 and typed as TextView, so its cast accepts any TextView there.
     */
    @NonNull
    public final TextView nameEdit;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final TextView sexTitleTv;
        //构造方法
        public UserInfoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // One observed local field, id 0, the top bar.
            super(bindingComponent, root, 1);
            //数据绑定赋值
            final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
            // Each index must match viewIdMap: birthday_rl got 11, birthdayTitle_tv 12 and
            // birthday_tv 13; a view of another type throws ClassCastException.
            this.birthdayLayout = (LinearLayout) bindings[11];
            this.birthdayTitleTv = (TextView) bindings[12];
            this.birthdayTv = (TextView) bindings[13];
            this.rootLayout = (LinearLayout) bindings[0];
            // Clears the root view's tag once it has been mapped; setRootTag below then records
            // this binding on the root.
            this.rootLayout.setTag(null);
            this.avatarImage = (ImageView) bindings[3];
            this.avatarLayout = (LinearLayout) bindings[2];
            this.constellationLayout = (LinearLayout) bindings[14];
            this.constellationTv = (TextView) bindings[15];
            this.occupationLayout = (LinearLayout) bindings[16];
            this.occupationTv = (TextView) bindings[17];
            this.sexTv = (TextView) bindings[8];
            this.signatureTv = (TextView) bindings[5];
            // Slot 1 holds the included top bar's binding object, not a View.
            this.topBar = (LibThirdTopBarBinding) bindings[1];
            // Links the top bar as a child binding.
            this.setContainedBinding(this.topBar);
            this.yearbracketBtn = (TextView) bindings[10];
            this.yearbracketLayout = (LinearLayout) bindings[9];
            this.nameEdit = (TextView) bindings[4];
            this.sexLayout = (LinearLayout) bindings[6];
            this.sexTitleTv = (TextView) bindings[7];
            this.setRootTag(root);
            // Needs topBar assigned first, because invalidateAll calls topBar.invalidateAll.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Full-rebind bit 0x2, separate from the top bar's 0x1; the assignment clears 0x1
                // if it was set.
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
            // Checked after the lock is released; true if the top bar still has work.
            if (topBar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id; no value is kept.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Keeps the top bar on the same lifecycle owner.
            this.topBar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 0 is the top bar; any other id gives false.
            switch (localFieldId) {
                case 0 :
                    return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            }
            return false;
        }

        private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
            // Only field 0 of the top bar marks this binding: flags 0x2 become 0x3 and true is
            // returned; other fields return false.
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
            // Swaps the flags to 0 under the lock, then lets the top bar run its own pending
            // bindings.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // batch finished
            executeBindingsOn(topBar);
        }


    }
