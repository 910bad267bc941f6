/*
 * Binds one ReferralItemBean into a list row. The avatar comes from face, the name from name, and
 * the level name goes into the time field. The unread badge and last-message text are hidden.
 */
package com.normero.wopin.module.mine.referral;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MessageItemBinding;
import com.google.common.base.Strings;

public class ReferralVH extends BaseViewHolder<ReferralItemBean> {

    public ReferralVH(Context context) {
        super(context);
    }

    /**
     * Every item returns the same layout, so the list has a single view type.
     */
    @Override
    public int getViewType(ReferralItemBean item) {
        return R.layout.referral_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, ReferralItemBean item) {

        // A null binding skips the row entirely. A null item is still bound, with an empty image
        // URL and blank texts.
        if (dataBinding == null) {
            return;
        }

        MessageItemBinding binding = (MessageItemBinding) dataBinding;

        GlideProxy.getInstance(binding.avatarIv)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .circleCrop()
                .loadNetImage(item == null ? "" : item.face);

        // Visibility is set on every bind because a recycled row may still hold another row's
        // state.
        binding.unreadMsgTv.setVisibility(View.GONE);
        binding.timeTv.setVisibility(View.VISIBLE);
        binding.lastMsgTv.setVisibility(View.GONE);

        binding.nameTv.setText(item == null ? "" : Strings.nullToEmpty(item.name));
        // timeTv is made visible above and reused for lv_name. nullToEmpty turns a missing name or
        // level into an empty string.
        binding.timeTv.setText(item == null ? "" : Strings.nullToEmpty(item.lv_name));
    }

}
