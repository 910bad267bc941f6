/*
 * Binds one notification category row: an icon picked by the action code, the category name, the
 * latest message's content and date, and an unread dot. Tapping a row that has an action opens
 * NotificationListFragment for that action through the presenter's view, zeroes the item's num and
 * marks its latest message read, both locally and through markMsgRead. All tap handling is skipped
 * unless the holder's presenter is a NotificationPresenter.
 */
package com.normero.wopin.module.notifycation;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.NewsItemBinding;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

/**
 * 系统通知
 */
public class NoticeCenterVH extends BaseViewHolder<NotificationTitleBean> {
    public NoticeCenterVH(Context context) {
        super(context);
    }

    /**
     * Sets is_read to 1 before the server call so the dot disappears on the immediate redraw;
     * markMsgRead gets a null callback, so its result is not observed here. Returns early when
     * there is no message or the presenter has another type.
     */
    private void updateReadStatus(NotificationTitleBean item) {
        BasePresenter presenter = getPresenter();
        if (item == null || item.message == null || presenter == null || !(presenter instanceof NotificationPresenter)) {
            return;
        }
        item.message.is_read = 1;

        // notifyDataSetChanged redraws every row, not only this one.
        getCoreAdapter().notifyDataSetChanged();

        NotificationPresenter p = (NotificationPresenter) presenter;
        p.markMsgRead(item.message.id, null);
    }

    @Override
    public int getViewType(NotificationTitleBean item) {
        return R.layout.notification_system_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, NotificationTitleBean item) {
        if (dataBinding == null) {
            return;
        }
        NewsItemBinding binding = (NewsItemBinding) dataBinding;
        // A null action means there is no detail screen: the icon is hidden and the click is
        // cleared so a recycled row drops the previous item's listener.
        if (item == null || item.action == null) {
            binding.logoIv.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);
        } else {
            // Action 0 maps to mes_news, 1 to mes_good and 2 to mes_write; any other value, e.g.
            // 5, falls through to gray_image.
            binding.logoIv.setImageResource(item.action == 0 ? R.drawable.mes_news : (item.action == 1 ? R.drawable.mes_good : (item.action == 2 ? R.drawable.mes_write : R.drawable.gray_image)));
            binding.logoIv.setVisibility(View.VISIBLE);
            // 进入详情
            binding.getRoot().setOnClickListener((view) -> {
                BasePresenter presenter = getPresenter();

                if (presenter != null && presenter instanceof NotificationPresenter) {
                    item.num = 0;
                    ((NotificationPresenter) presenter).mView.start(NotificationListFragment.newInstance(item.action));

                    // This refresh shows the zeroed num even when updateReadStatus returns early
                    // because the item has no message.
                    getCoreAdapter().notifyDataSetChanged();

                    updateReadStatus(item);
                }
            });
        }
        binding.titleTv.setText(item == null ? "" : Strings.nullToEmpty(item.name));

        // Only an explicit 0 shows the dot; a null is_read is treated as read.
        if (item != null && item.message != null && item.message.is_read != null && item.message.is_read == 0) {
            binding.statusIv.setVisibility(View.VISIBLE);
        } else {
            binding.statusIv.setVisibility(View.GONE);
        }
        binding.contentTv.setText(item == null ? "" : (item.message == null ? "" : Strings.nullToEmpty(item.message.content)));
        binding.dateTv.setText(item == null ? "" : (item.message == null ? "" : AppUtils.formatTimestamp(item.message.create_time, "yyyy-MM-dd")));

        // Content and date are hidden when empty and shown otherwise, so a recycled row follows
        // the new item.
        if (item == null || item.message == null || TextUtils.isEmpty(item.message.content)) {
            binding.contentTv.setVisibility(View.GONE);
        } else {
            binding.contentTv.setVisibility(View.VISIBLE);
        }
        // The date check reformats create_time rather than reading dateTv, so an empty formatted
        // result hides the date.
        if (item == null || item.message == null || TextUtils.isEmpty(AppUtils.formatTimestamp(item.message.create_time, "yyyy-MM-dd"))) {
            binding.dateTv.setVisibility(View.GONE);
        } else {
            binding.dateTv.setVisibility(View.VISIBLE);
        }
        // The divider hides only when both content and date are hidden, so this step must follow
        // the two visibility steps above.
        if (binding.dateTv.getVisibility() == View.GONE && binding.contentTv.getVisibility() == View.GONE) {
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
