/*
 * Binds a general notification row whose title, tap target and arrow depend on message_type. Type
 * "1" opens NoticeDetailsFragment, "2" opens GoodDetailsFragment with data_id parsed as an
 * integer, "3" opens OrderDatailsFragment only when operation_type is "3", and "4" opens
 * FeaturesFragment; "5" to "7" and unknown types get no tap action. Every navigation also marks
 * the message read, both locally and through the presenter.
 */
package com.normero.wopin.module.notifycation;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.StatusListItemBinding;
import com.normero.wopin.module.bean.NotificationBean;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

/**
 * 通知
 */
public class NoticeMsgVH extends BaseViewHolder<NotificationListBean> {
    public NoticeMsgVH(Context context) {
        super(context);
    }

    /**
     * The arrow is shown first and only the case "3" branch with another operation_type hides it,
     * so types without a tap action still show it.
     */
    private void onHandle(StatusListItemBinding binding, int position, NotificationListBean item) {
        binding.contentTv.setText(item == null ? "" : Strings.nullToEmpty(item.content));
        binding.goIv.setVisibility(View.VISIBLE);
        // The title starts from remarks: types 5 to 7 keep remarks and fall back to fixed text
        // only when it is empty, while types 1 to 4 replace it with item.title.
        String title = item == null ? "" : item.remarks;
        if (item == null || TextUtils.isEmpty(item.message_type)) {
            // Clearing the listener stops a recycled row from keeping the previous item's
            // navigation.
            binding.getRoot().setOnClickListener(null);

        } else {
            switch (item.message_type) {
                case "1"://公告
                    title = item.title;
                    if (TextUtils.isEmpty(title)) {
                        title = "星禾公告";
                    }
                    binding.getRoot().setOnClickListener((view) -> {
                        binding.goIv.setVisibility(View.VISIBLE);
                        ((BaseActivity) mContext).start(NoticeDetailsFragment.newInstance("星禾公告", item));

                        updateReadStatus(item);
                    });
                    break;
                case "2"://物品推荐
                    title = item.title;
                    if (TextUtils.isEmpty(title)) {
                        title = "物品推荐";
                    }
                    binding.getRoot().setOnClickListener((view) -> {
                        // Integer.valueOf throws for a null or non-numeric data_id, such as "abc";
                        // the catch swallows it, so the tap does nothing and updateReadStatus,
                        // which comes after start inside the try, is never reached.
                        try {
                            binding.goIv.setVisibility(View.VISIBLE);
                            ((BaseActivity) mContext).start(GoodDetailsFragment.newInstance(Integer.valueOf(item.data_id)));

                            updateReadStatus(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case "3"://订单消息
                    title = item.title;
                    if (TextUtils.isEmpty(title)) {
                        title = "订单消息";
                    }
                    // Other operation types of order messages get neither a tap action nor the
                    // arrow.
                    if ("3".equals(item.operation_type)) {// 仅此操作类型进入订单详情
                        binding.goIv.setVisibility(View.VISIBLE);
                        binding.getRoot().setOnClickListener((view) -> {
                            ((BaseActivity) mContext).start(OrderDatailsFragment.newInstance(item.data_id, false));

                            updateReadStatus(item);
                        });
                    } else {
                        binding.getRoot().setOnClickListener(null);
                        binding.goIv.setVisibility(View.GONE);
                    }
                    break;
                case "4"://专题页
                    title = item.title;
                    if (TextUtils.isEmpty(title)) {
                        title = "专题推荐";
                    }
                    binding.getRoot().setOnClickListener((view) -> {
                        binding.goIv.setVisibility(View.VISIBLE);
                        ((BaseActivity) mContext).start(FeaturesFragment.newFeatureInstance(item.data_id));

                        updateReadStatus(item);
                    });
                    break;
                // Types 5 to 7 only choose a fallback title and clear the tap action.
                case "5"://评论消息，暂无操作
                    if (TextUtils.isEmpty(title)) {
                        title = "评论消息";
                    }
                    binding.getRoot().setOnClickListener(null);
                    break;
                case "6"://优惠券，暂无操作
                    if (TextUtils.isEmpty(title)) {
                        title = "优惠券";
                    }
                    binding.getRoot().setOnClickListener(null);
                    break;
                case "7"://点赞信息, 暂无操作
                    if (TextUtils.isEmpty(title)) {
                        title = "点赞消息";
                    }
                    binding.getRoot().setOnClickListener(null);
                    break;
                default:
                    binding.getRoot().setOnClickListener(null);
                    break;
            }
        }

        // The title is applied after the switch so whichever value the matched case chose is
        // shown.
        binding.titleTv.setText(title);
        // Only an explicit 0 shows the unread dot; null counts as read.
        if (item != null && item.is_read != null && item.is_read == 0) {
            binding.statusIv.setVisibility(View.VISIBLE);
        } else {
            binding.statusIv.setVisibility(View.GONE);
        }
        // create_time is in seconds and is multiplied by the long literal 1000L, which promotes
        // the product to long, so a value such as 1500 becomes 1500000 ms without int overflow.
        binding.dateTv.setText(item == null ? "" : (item.create_time == null ? "" : Strings.nullToEmpty(AppUtils.formatTimeAgo(mContext, item.create_time * 1000L))));
    }

    /**
     * Accepts the NotificationBean superclass. It sets is_read to 1, redraws the whole list and
     * calls markMsgRead with a null callback, and returns early when the item is null or the
     * presenter is not a NotificationPresenter.
     */
    private void updateReadStatus(NotificationBean item) {
        BasePresenter presenter = getPresenter();
        if (item == null || presenter == null || !(presenter instanceof NotificationPresenter)) {
            return;
        }
        item.is_read = 1;

        getCoreAdapter().notifyDataSetChanged();

        NotificationPresenter p = (NotificationPresenter) presenter;
        p.markMsgRead(item.id, null);
    }

    @Override
    public int getViewType(NotificationListBean item) {
        // Every item of this holder uses the same layout, whatever its message_type.
        return R.layout.notification_recommend_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, NotificationListBean item) {
        if (dataBinding == null) {
            return;
        }
        // The cast requires this holder's layout to produce a StatusListItemBinding.
        onHandle((StatusListItemBinding) dataBinding, position, item);
    }
}
