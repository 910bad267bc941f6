/*
 * Binds one reply row in the hot and newest lists: avatar, name, praise count and state, time and
 * content, with the share, reply and image views hidden. A praise tap flips the selected state at
 * once, calls addLove2 or deleteLove2 on the presenter, then adjusts praise_num in the callback
 * and redraws the adapter. A long press in the avatar browser opens a save dialog that downloads
 * with Glide and inserts the image into the media store, with isDownloading preventing overlapping
 * saves.
 */
package com.normero.wopin.module.reply;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CommentItemBinding;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

public class ReplyDetailsItemVH extends BaseViewHolder<ReplyDetailsBean> {

    public ReplyDetailsItemVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ReplyDetailsBean item) {
        // Every item uses the same row layout, whatever its content.
        return R.layout.reply_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, ReplyDetailsBean replyDetailsBean) {
        if (binding == null) return;
        // The row layout is bound as CommentItemBinding.
        CommentItemBinding b = (CommentItemBinding) binding;
        //------------------用户信息
        GlideProxy.getInstance(b.avatarIv)
                .circleCrop()
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .loadNetImage(replyDetailsBean == null ? "" : (replyDetailsBean.send_member == null ? "" : Strings.nullToEmpty(replyDetailsBean.send_member.face)));
        b.avatarIv.setOnClickListener(v -> {
            if (replyDetailsBean == null || replyDetailsBean.send_member == null || TextUtils.isEmpty(replyDetailsBean.send_member.face)) return;
            MNImageBrowser.with(mContext)
                    .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                    .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Circle)
                    .setCurrentPosition(0)
                    .setImageEngine(new GlideImageLoader())
                    .setImageList(Lists.newArrayList(replyDetailsBean.send_member.face))
                    .setOnClickListener((OnClickListener) (activity, imageView, position1, sourceObject) -> {
                        })
                    .setOnLongClickListener((OnLongClickListener) (activity, imageView, position1, sourceObject) -> {
                                // Uses mProgressView, which comes from setBaseView, as the
                                // progress indicator while saving.
                                onSaveDialog(imageView, sourceObject, mProgressView);
                            }
                    ).show(v);
        });

        b.userNameTv.setText(replyDetailsBean == null ? "" : (replyDetailsBean.send_member == null ? "" : Strings.nullToEmpty(replyDetailsBean.send_member.name)));
        // A null bean or praise count shows "0".
        b.praiseBtn.setText(replyDetailsBean == null || replyDetailsBean.praise_num == null ? "0" : String.valueOf(replyDetailsBean.praise_num));
        // A null bean or is_praise leaves the button unselected.
        b.praiseBtn.setSelected(replyDetailsBean == null || replyDetailsBean.is_praise == null ? false : replyDetailsBean.is_praise);
        b.timeTv.setText(replyDetailsBean == null ? "" : AppUtils.formatTimestamp(replyDetailsBean.replytime, "MM-dd hh:mm"));
        b.contentTv.setText(replyDetailsBean == null ? "" : Strings.nullToEmpty(replyDetailsBean.reply_content));
        b.shareBtn.setVisibility(View.GONE);
        b.replyBtn.setVisibility(View.GONE);
        b.imagesLayout.setVisibility(View.GONE);
        // The divider is hidden only under the last row. For example, with 5 items the row at
        // position 4 has none.
        b.bottomDividerTag.setVisibility(position == getCoreAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // No praise listener is attached when the bean or its id is null.
        b.praiseBtn.setOnClickListener((replyDetailsBean == null || replyDetailsBean.id == null) ? (View.OnClickListener) null : (v) -> {
            BasePresenter presenter = getPresenter();
            // Praise works only under a ReplyDetailsPresenterImpl; with any other presenter the
            // tap is ignored.
            if (presenter == null || !(presenter instanceof ReplyDetailsPresenterImpl)) return;
            // The login prompt goes through the presenter's view, and navigation requires mContext
            // to be a BaseActivity.
            if (!AppUtils.isLoggedIn(mContext)) {
                ((ReplyDetailsPresenterImpl) presenter).mView.showMsg("请登录后操作");
                ((BaseActivity) mContext).start(LoginFragment.newInstance());
                return;
            }
            // The button's selected state decides the action. It and is_praise flip before the
            // request, and the count changes only in the success callback.
            if (v.isSelected()) {
                v.setSelected(false);
                replyDetailsBean.is_praise = false;
                ((ReplyDetailsPresenterImpl) presenter).deleteLove2(String.valueOf(replyDetailsBean.id), bean -> {
                    // A null count is treated as 0 and clamped so it never goes below 0. For
                    // example, null becomes 0, then -1, then 0.
                    if (replyDetailsBean.praise_num == null) replyDetailsBean.praise_num = 0;
                    replyDetailsBean.praise_num -= 1;
                    if (replyDetailsBean.praise_num < 0) replyDetailsBean.praise_num = 0;
                    // Rebinds every row so the button text shows the new count.
                    getCoreAdapter().notifyDataSetChanged();
                });
            } else {
                v.setSelected(true);
                replyDetailsBean.is_praise = true;
                ((ReplyDetailsPresenterImpl) presenter).addLove2(String.valueOf(replyDetailsBean.id), bean -> {
                    if (replyDetailsBean.praise_num == null) replyDetailsBean.praise_num = 0;
                    // Incrementing has no upper bound check.
                    replyDetailsBean.praise_num += 1;
                    getCoreAdapter().notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * 保存到本地相册
     */
    private void saveBmp(Context context, File file) {
        // A null or missing file is ignored. As in the fragment, the toast appears only when the
        // media store returns a non-empty URL.
        if (file == null || !file.exists()) return;
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), file.getPath(), UUID.randomUUID().toString(), "lumen_photo_save");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url)) {
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            Log.v("lumen", "lumen img url : " + url);
        }
    }

    /**
     * Scoped to this holder, so it blocks a second save only from the same holder.
     */
    private boolean isDownloading = false;
    private BaseView mProgressView;

    /**
     * 图片预览对话框
     */
    private void onSaveDialog(ImageView image, String url, BaseView waitView) {
        View dialogView = LayoutInflater.from(image.getContext()).inflate(R.layout.lib_image_preview_dialog, null);
        Dialog imageDialog = CustomAlertDialogUtils.createCustomDialog(image.getContext(), null, dialogView, null, true);

        View saveBtn = dialogView.findViewById(R.id.mSaveBtn);
        View closeBtn = dialogView.findViewById(R.id.mCloseBtn);

        dialogView.setOnClickListener(v -> {
            imageDialog.dismiss();
        });
        closeBtn.setOnClickListener(v -> {
            imageDialog.dismiss();
        });
        saveBtn.setOnClickListener(v -> {
            // Requires an idle holder and an http URL. The dialog closes whether or not a download
            // starts.
            if (!isDownloading && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                savePicture(url, waitView);
            }
            imageDialog.dismiss();
        });
        imageDialog.show();
    }

    public void savePicture(String url, BaseView waitView) {
        isDownloading = true;
        if (waitView != null) {
            waitView.showWaitProgress();
        }
        // Glide is tied to mContext here rather than to a fragment.
        Glide.with(mContext)
                .downloadOnly()
                .load(Uri.parse(url))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (waitView != null) {
                            waitView.hideWaitProgress();
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        isDownloading = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Stores the cached file in the album before the progress indicator is
                        // hidden.
                        saveBmp(mContext, resource);
                        if (waitView != null) {
                            waitView.hideWaitProgress();
                        }
                        isDownloading = false;
                        return false;
                    }


                }).submit();
    }

    /**
     * Sets the progress view used by the avatar save flow. A null value means no progress is
     * shown.
     */
    public void setBaseView(BaseView baseView) {
        this.mProgressView = baseView;
    }
}
