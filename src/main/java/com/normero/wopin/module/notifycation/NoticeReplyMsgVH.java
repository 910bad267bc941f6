/*
 * Binds a comment or like notification row: the sender's avatar and name, either the comment text
 * or a thumbs-up icon, the date, and the first attached image. Tapping opens ReplyDetailsFragment
 * for an id chosen by message_type. The delete button asks for confirmation, calls deleteMessage
 * and, on success, removes the item from the adapter's list.
 */
package com.normero.wopin.module.notifycation;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.SwipeMessageItemBinding;
import com.normero.wopin.module.reply.ReplyDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

/**
 * 评论
 */
public class NoticeReplyMsgVH extends BaseViewHolder<NotificationListBean> {
    public NoticeReplyMsgVH(Context context) {
        super(context);
    }

    private void onHandle(SwipeMessageItemBinding binding, int position, NotificationListBean item) {
        // The avatar is cropped to a circle; with no sender an empty URL is loaded and the gray
        // placeholder stays.
        GlideProxy.getInstance(binding.avatarIv)
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .circleCrop()
                .loadNetImage(item == null || item.send_member == null ? "" : item.send_member.face);
        binding.nameTv.setText(item == null || item.send_member == null ? "" : Strings.nullToEmpty(item.send_member.name));
        // The id stays empty when the item or its message_type is missing, and an empty id leaves
        // the row without a tap action.
        String id = "";
        if (item != null && !TextUtils.isEmpty(item.message_type)) {
            // Labels match regardless of order, so "reply", "reply_reply" and any unrecognised
            // type share the first branch, using reply_id and the text; only the two praise types
            // use data_id.
            switch (item.message_type) {
                case "reply_reply":
                case "reply":
                default:
                    id = String.valueOf(item.reply_id);
                    binding.contentTv.setText(Strings.nullToEmpty(item.content));
                    // Clearing the drawable keeps a recycled row from showing a praise icon left
                    // over from an earlier item.
                    binding.contentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case "friend_praise":
                case "reply_praise":
                    id = item.data_id;
                    binding.contentTv.setText("");
                    binding.contentTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_good, 0, 0, 0);
                    break;
            }
        }
        binding.timeTv.setText(item == null ? "" : AppUtils.formatTimestamp(item.create_time, "yyyy-MM-dd"));
        // Only the first image is used, and it must be non-null with a non-empty url.
        if (item == null || item.images == null || item.images.isEmpty() || item.images.get(0) == null || TextUtils.isEmpty(item.images.get(0).url)) {
            binding.iconIv.setVisibility(View.GONE);
            // Loading an empty URL into the hidden view replaces any image left over from an
            // earlier item.
            GlideProxy.getInstance(binding.iconIv)
                    .loadNetImage("");
        } else {
            binding.iconIv.setVisibility(View.VISIBLE);
            GlideProxy.getInstance(binding.iconIv)
                    .loadNetImage(item.images.get(0).url);
        }

        // With no message_id the delete button gets no listener.
        binding.deleteBtn.setOnClickListener(item == null || TextUtils.isEmpty(item.message_id) ? null : ((view) -> {
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof NotificationPresenter) {
                AppUtils.showAlertDialog(null, "确定删除此评论", mContext, "确定", () -> {
                    NotificationPresenter p = (NotificationPresenter) presenter;
                    p.deleteMessage(item.message_id, (isSuccess) -> {
                        if (isSuccess) {
                            // The item is removed from the adapter's bean list and the whole list
                            // is redrawn, only after a successful delete.
                            getCoreAdapter().getBeans().remove(item);
                            getCoreAdapter().notifyDataSetChanged();
                        }
                    });
                }, "取消", null);
            }
        }));

        // A final copy is needed because the lambda cannot capture id, which is reassigned in the
        // switch.
        final String f_id = id;
        binding.getRoot().setOnClickListener(TextUtils.isEmpty(f_id) ? null : (view) -> {
            ((BaseActivity) mContext).start(ReplyDetailsFragment.newInstanceById(f_id));
                });
    }

    @Override
    public int getViewType(NotificationListBean item) {
        return R.layout.notification_comment_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, NotificationListBean item) {
        if (dataBinding == null) {
            return;
        }
        onHandle((SwipeMessageItemBinding) dataBinding, position, item);
    }
}
