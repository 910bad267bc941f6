/*
 * Binds one reply to a comment row and wires its clicks. Missing fields fall back to empty text,
 * zero counts or the gray circle drawable. Tapping the row opens the reply details screen. Tapping
 * praise flips the selection at once and calls the StudyDetailsPresenter from getPresenter, whose
 * callback adjusts the local count and redraws the whole adapter.
 */
package com.normero.wopin.module.study.details;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CommentItemBinding;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.reply.ReplyDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

public class StudyDetailsReplyVH extends BaseViewHolder<StudyDetailsReplyBean> {

    public StudyDetailsReplyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(StudyDetailsReplyBean studyDetailsReplyBean) {
        return R.layout.reply_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, StudyDetailsReplyBean s) {
        if (binding == null) {
            return;
        }
        CommentItemBinding itemBinding = (CommentItemBinding) binding;

        // base info
        GlideProxy.getInstance(itemBinding.avatarIv)
                .circleCrop()
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .loadNetImage(s == null || s.send_member == null ? "" : Strings.nullToEmpty(s.send_member.face));
        itemBinding.userNameTv.setText(s == null || s.send_member == null ? "" : Strings.nullToEmpty(s.send_member.name));

        itemBinding.praiseBtn.setSelected(s != null && s.is_praise != null && s.is_praise);
        itemBinding.praiseBtn.setText(s != null && s.praise_num != null ? String.valueOf(s.praise_num) : "0");

        itemBinding.timeTv.setText(s == null ? "" : AppUtils.formatTimestamp(s.replytime, "MM-dd HH:mm"));
        itemBinding.contentTv.setText(s == null ? "" : Strings.nullToEmpty(s.reply_content));

        if (s != null && s.reply_num != null && s.reply_num > 0) {
            itemBinding.replyBtn.setText("查看 " + s.reply_num + " 回复 >");
        } else {
            itemBinding.replyBtn.setText("查看 0 回复 >");
        }

        itemBinding.replyBtn.setVisibility(View.VISIBLE);
        itemBinding.shareBtn.setVisibility(View.GONE);

        // The bottom divider is hidden only for the last row: with 5 items, position 4 hides it.
        itemBinding.bottomDividerTag.setVisibility(position == getCoreAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Lists.transform returns a view, so each Uri is built on access from the current url, and
        // null urls become empty strings.
        itemBinding.imagesLayout.setOneSize(false);
        if (s != null && s.images != null && !s.images.isEmpty()) {
            itemBinding.imagesLayout.setImages(Lists.transform(s.images, bean -> Uri.parse(Strings.nullToEmpty(bean.url)))).setBaseView(getPresenter() == null ? null : (BaseView) getPresenter().mView);
            itemBinding.imagesLayout.setVisibility(View.VISIBLE);
        } else {
            itemBinding.imagesLayout.setVisibility(View.GONE);
        }

        itemBinding.getRoot().setOnClickListener(v -> {
            ((BaseActivity)mContext).start(ReplyDetailsFragment.newInstance(s, isSuccess -> {
                if (isSuccess && s != null) {
                    if (s.reply_num == null) s.reply_num = 0;
                    s.reply_num++;
                    getCoreAdapter().notifyDataSetChanged();
                }
            }));
        });

        // Rows without a bean or an id get no praise listener at all.
        itemBinding.praiseBtn.setOnClickListener(s == null || s.id == null ? null : (v -> {
            BasePresenter presenter = getPresenter();
            if (presenter == null || !(presenter instanceof  StudyDetailsPresenter)) {
                return;
            }
            // Logged-out users get a message and the login screen, and the selection is left
            // unchanged.
            if (!AppUtils.isLoggedIn(mContext)) {
                ((StudyDetailsPresenter) presenter).mView.showMsg("请登录后操作");
                ((BaseActivity)mContext).start(LoginFragment.newInstance());
                return;
            }
            // The selection and is_praise are flipped before the request is sent, while praise_num
            // changes only inside the callback.
            if (v.isSelected()) {
                v.setSelected(false);
                s.is_praise = false;
                ((StudyDetailsPresenter) presenter).cancelPraise(String.valueOf(s.id), "2", isSuccess -> {
                    // A null count is treated as 0 and the result is kept at zero or above: from 0
                    // it would go to -1 and is clamped back to 0.
                    if (s.praise_num == null) {
                        s.praise_num = 0;
                    }
                    s.praise_num -= 1;
                    if (s.praise_num < 0) {
                        s.praise_num = 0;
                    }
                    getCoreAdapter().notifyDataSetChanged();
                });
            } else {
                v.setSelected(true);
                s.is_praise = true;
                ((StudyDetailsPresenter) presenter).addPraise(String.valueOf(s.id), "2", isSuccess -> {
                    // A null count starts at 0, so the first praise shows 1.
                    if (s.praise_num == null) {
                        s.praise_num = 0;
                    }
                    s.praise_num += 1;
                    getCoreAdapter().notifyDataSetChanged();
                });
            }
        }));
    }
}
