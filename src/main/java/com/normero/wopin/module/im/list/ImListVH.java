package com.normero.wopin.module.im.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MessageItemBinding;
import com.normero.wopin.module.im.ImFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

public class ImListVH extends BaseViewHolder<ImListBean> {
    public ImListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ImListBean data) {
        return R.layout.referral_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding $viewDataHolder, int position, ImListBean data) {
        if ($viewDataHolder == null) {
            return;
        }
        MessageItemBinding binder = ( MessageItemBinding ) $viewDataHolder;

        // 设置头像
        if (data != null && data.member_id != null && data.member_id == 127) {
            GlideProxy.getInstance(binder.avatarIv).circleCrop()
                    .setDefaultDrawableId(R.drawable.icon_customer_service)
                    .setFailureDrawableId(R.drawable.icon_customer_service)
                    .loadResImage(R.drawable.icon_customer_service);
        } else {
            GlideProxy.getInstance(binder.avatarIv).setDefaultDrawableId(R.drawable.gray_circle_image)
                    .setFailureDrawableId(R.drawable.gray_circle_image).circleCrop()
                    .loadNetImage(data == null ? "" : data.face);
        }

        binder.nameTv.setText(data == null ? "" : Strings.nullToEmpty(data.name));

        // 消息内容
        if (data != null && data.conversation != null) {
            binder.lastMsgTv.setVisibility(View.VISIBLE);
            binder.lastMsgTv.setText(Strings.nullToEmpty(data.conversation.getLastMessageSummary()));
            // The last message time is multiplied by 1000, so it is taken as seconds and formatted
            // as milliseconds, e.g. 1500000000 becomes 1500000000000.
            binder.timeTv.setText(AppUtils.formatTimeAgo(mContext, data.conversation.getLastMessageTime() * 1000L));
        } else {
            binder.lastMsgTv.setText("");
            binder.timeTv.setText("");
            binder.lastMsgTv.setVisibility(View.GONE);
        }

        // 未读消息数
        if (data != null && data.unReadNum > 0) {
            binder.unreadMsgTv.setText(String.valueOf(data.unReadNum));
            binder.unreadMsgTv.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the badge is reset and hidden rather than left showing the
            // previous row's count.
            binder.unreadMsgTv.setText("0");
            binder.unreadMsgTv.setVisibility(View.GONE);
        }

        // 设置点击事件
        View.OnClickListener listener = data == null || TextUtils.isEmpty(data.uname) ? null : v -> {
            Context c = v.getContext();
            ((BaseActivity) c).start(ImFragment.newInstance(data.uname, data.name));
        };
        binder.getRoot().setOnClickListener(listener);
    }
}
