/*
 * Shows one reply with its author, content and images, a short hot-replies list and a paged
 * newest-replies list, and lets the user post a reply to it. The arguments from newInstance or
 * newInstanceById tell initView whether to bind the bundled bean directly or to load the reply
 * through the presenter first. Either way, bindReplyData fills the binding. submitComment sends
 * the text through the presenter and, on success, appends the result to both lists locally. A long
 * press in the avatar image browser opens a dialog that downloads the picture with Glide and
 * inserts it into the media store, with isDownloading preventing overlapping saves.
 */
package com.normero.wopin.module.reply;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.R;
import com.normero.wopin.databinding.PostDetailBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.ReplyBean;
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
import com.google.common.collect.Maps;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.UUID;

/**
 * 评论详情页
 */
@ActivityFragmentInject(
        contentViewId = R.layout.reply_details_fragment
)
public final class ReplyDetailsFragment extends BaseFragment<ReplyDetailsPresenterImpl, ReplyDetailsModule> implements ReplyDetailsContract.ReplyDetailsView {

    /**
     * 评论结果回调
     */
    public interface CommentCallback {
        /**
         * isSuccess is true when the presenter hands back a non-null result for the submitted
         * reply.
         */
        void onCommentResult(Boolean isSuccess);
    }

    /**
     * 根据评论实体
     *
     * @return : {@link ReplyDetailsFragment}
     */
    public static ReplyDetailsFragment newInstance(ReplyBean replyBean, CommentCallback callback) {
        // Puts the reply in the bundle twice, as a Serializable and as an id string. The id
        // becomes "" when the bean or its id is null.
        ReplyDetailsFragment fragment = new ReplyDetailsFragment();
        Bundle bundle = new Bundle();
        // isByID=false makes initView bind the bundled bean directly, with no request.
        bundle.putBoolean("isByID", false);
        bundle.putString("replyID", (replyBean == null || replyBean.id == null) ? "" : String.valueOf(replyBean.id));
        bundle.putSerializable(ReplyBean.class.getSimpleName(), replyBean);
        fragment.setArguments(bundle);
        // The callback is held only in an instance field, not in the bundle.
        fragment.setCommentCallback(callback);
        return fragment;
    }

    /**
     * 根据ID
     *
     * @return : {@link ReplyDetailsFragment}
     */
    public static ReplyDetailsFragment newInstanceById(String replyId) {
        ReplyDetailsFragment fragment = new ReplyDetailsFragment();
        Bundle bundle = new Bundle();
        // isByID=true makes initView load the reply by this id through the presenter before
        // binding.
        bundle.putBoolean("isByID", true);
        bundle.putString("replyID", replyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned in initView. bindReplyData and submitComment both rely on it having been set.
     */
    private PostDetailBinding binding;
    private CommentCallback commentCallback;

    /**
     * set comment callback
     *
     * @param callback
     */
    private void setCommentCallback(CommentCallback callback) {
        this.commentCallback = callback;
    }

    /**
     * bind reply data
     *
     * @param replyBean
     */
    private void bindReplyData(@Nullable ReplyBean replyBean) {
        //初始化父级信息
        final String replyId = (replyBean == null ? "" : String.valueOf(replyBean.id));
        // Used only as a parameter for the hot-replies request.
        final String dataId = (replyBean == null ? "" : String.valueOf(replyBean.data_id));
        //------------------用于记录最新回复列表是否还能继续加载
        final boolean[] isCommentListCanLoad = {true};
        //------------------用户信息
        GlideProxy.getInstance(binding.avatarIv)
                .circleCrop()
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .loadNetImage(replyBean == null ? "" : (replyBean.send_member == null ? "" : Strings.nullToEmpty(replyBean.send_member.face)));
        // Opens the full-screen browser only when the author has a non-empty face URL. A long
        // press inside the browser routes to the save dialog with mWaitView as the progress view.
        binding.avatarIv.setOnClickListener(v -> {
            if (replyBean == null || replyBean.send_member == null || TextUtils.isEmpty(replyBean.send_member.face)) return;
            MNImageBrowser.with(getContext())
                    .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                    .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Circle)
                    .setCurrentPosition(0)
                    .setImageEngine(new GlideImageLoader())
                    .setImageList(Lists.newArrayList(replyBean.send_member.face))
                    .setOnClickListener((OnClickListener) (activity, imageView, position, sourceObject) -> {
                        })
                    .setOnLongClickListener((OnLongClickListener) (activity, imageView, position, sourceObject) -> showImagePreviewDialog(imageView, sourceObject,mWaitView)
                    ).show(v);
        });
        binding.userNameTv.setText(replyBean == null ? "" : (replyBean.send_member == null ? "" : Strings.nullToEmpty(replyBean.send_member.name)));
        // A null bean formats timestamp 0. The "hh" in the pattern gives 12-hour clock hours.
        binding.timeTv.setText(AppUtils.formatTimestamp(replyBean == null ? 0 : replyBean.replytime, "MM-dd hh:mm"));
        binding.contentTv.setText(Strings.nullToEmpty(replyBean == null ? "" : replyBean.reply_content));
        // For example, reply_num 5 gives "全部回复（5）", a null count gives "全部回复（0）" and a null bean
        // drops the count entirely.
        binding.newCommentTitleTv.setText(replyBean == null ? "全部回复" : (replyBean.reply_num == null ? "全部回复（0）" : "全部回复（" + replyBean.reply_num + "）"));
        binding.imagesLayout.setOneSize(false);
        //--------------------设置图片
        if (replyBean == null || replyBean.images == null || replyBean.images.isEmpty()) {
            // Hides the image grid when there is no bean or its image list is null or empty.
            binding.imagesLayout.setVisibility(View.GONE);
        } else {
            // Lists.transform gives a lazy view. Each null url becomes "" before Uri.parse, so no
            // element of the list is null.
            binding.imagesLayout
                    .setImages(Lists.transform(replyBean.images, input -> Uri.parse(Strings.nullToEmpty(input.url))))
                    .setBaseView(this);
            binding.imagesLayout.setVisibility(View.VISIBLE);
        }
        // replyId is empty only when the bean is null. In that case both lists stay hidden,
        // nothing is fetched and the send button gets no listener.
        if (TextUtils.isEmpty(replyId)) {
            //--------------------设置热点评论
            binding.hotCommentLayout.setVisibility(View.GONE);
            //--------------------设置最新评论
            binding.newCommentLayout.setVisibility(View.GONE);
        } else {
            //--------------------设置热点评论
            {
                //params
                HashMap<String, String> params = Maps.newHashMap();
                // The hot request differs from the newest request in is_hot=true and in sending
                // data_id. Its page count is capped at 3.
                params.put("reply_type", "2");
                params.put("reply_id", replyId);
                params.put("is_hot", "true");//是否热门
                params.put("data_id", dataId);//数据id
                //设置数据
                binding.hotCommentRecycler.setItemView(ReplyDetailsItemVH.class)
                        .setMaxPageCount(3)
                        .setOnEmptyDataListener(count -> binding.hotCommentLayout.setVisibility(View.GONE))
                        .setOnLoadedDataListener(count -> {
                            // The title counts every item held by the adapter. For example, 3
                            // loaded items give "热门回复（3)".
                            binding.hotCommentLayout.setVisibility(View.VISIBLE);
                            binding.hotCommentTitleTv.setText("热门回复（" + binding.hotCommentRecycler.getAdapter().getItemCount() + ")");
                        })
                        .setParam(params)
                        .setPresenter(mPresenter)
                        .setFooterView(null)
                        .fetch();
                // Lets the list scroll along with the outer NestedScrollView rather than scrolling
                // on its own.
                binding.hotCommentRecycler.setNestedScrollingEnabled(false);
                //------------------提交评论
                binding.sendBtn.setOnClickListener((replyBean == null) ? (View.OnClickListener) null : (v -> {
                    submitComment(replyBean);
                }));
            }
            //--------------------设置最新评论
            {
                //params
                HashMap<String, String> params = Maps.newHashMap();
                // The newest request sends is_hot=false and no data_id, with up to 20 pages.
                params.put("reply_type", "2");
                params.put("reply_id", replyId);
                params.put("is_hot", "false");//是否热门
                //set data
                binding.newCommentRecycler.setItemView(ReplyDetailsItemVH.class)
                        .setMaxPageCount(20)
                        .setOnEmptyDataListener(count -> {
                            // An empty result with count below 2 hides the section. A later empty
                            // result only clears the flag, so the scroll listener stops asking for
                            // more pages.
                            if (count < 2) {
                                binding.newCommentLayout.setVisibility(View.GONE);
                            } else {
                                isCommentListCanLoad[0] = false;
                            }
                        })
                        .setOnLoadedDataListener(count -> {
                            // Any successful load makes the section visible again, even if an
                            // earlier empty result had hidden it.
                            binding.newCommentLayout.setVisibility(View.VISIBLE);
                        })
                        .setParam(params)
                        .setPresenter(mPresenter)
                        .fetch();
                binding.newCommentRecycler.setNestedScrollingEnabled(false);
            }
        }


        //设置滚动监听刷新
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //v.getChildAt(0) 获取NestedScrollView的唯一子View
            if (v.getChildAt(0).getMeasuredHeight() == (v.getMeasuredHeight() + scrollY)) {
                // Reaching the bottom means the child height equals the viewport height plus
                // scrollY. For example, 2400 = 1600 + 800 triggers the next fetch of newest
                // replies, but only while the one-element flag array, which the lambdas can
                // change, is still true.
                if (isCommentListCanLoad[0]) {
                    binding.newCommentRecycler.fetch();
                }
            }
        });
    }

    /**
     * submit new comment
     *
     * @param replyBean
     */
    private void submitComment(ReplyBean replyBean) {
        // Same id derivation as in bindReplyData, so a null bean gives "".
        final String replyId = (replyBean == null ? "" : String.valueOf(replyBean.id));
        final String dataId = (replyBean == null ? "" : String.valueOf(replyBean.data_id));
        // The user id comes from the reply author's send_member.memberID. It is null if the bean,
        // its id, send_member or memberID is null, and that aborts with a failure message before
        // the login check.
        final String userId = (replyBean == null || replyBean.id == null || replyBean.send_member == null || replyBean.send_member.memberID == null) ? null : String.valueOf(replyBean.send_member.memberID);
        if (TextUtils.isEmpty(userId)) {
            showMsg("评论失败，请重试");
            return;
        }
        // When the user is not logged in, shows a hint and opens LoginFragment instead of
        // submitting.
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        // The text is trimmed, so input made only of whitespace counts as empty and is rejected.
        final String content = binding.replyEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入评论内容");
            return;
        }
        // The fifth argument is passed as null. The callback gets the created reply bean, and null
        // means failure.
        mPresenter.addReply2(replyId, userId, dataId, content, null, commentResultBean -> {
            // The external callback is told the outcome first, for failure as well as success,
            // before any UI update.
            if (commentCallback != null) commentCallback.onCommentResult(commentResultBean != null);
            if(commentResultBean != null){
                hideSoftInput();
                binding.replyEt.setText("");
                //------------------------更新数据列表
                binding.newCommentLayout.setVisibility(View.VISIBLE);
                // The new reply is appended to the end of the newest list held in memory, with no
                // refetch from the server.
                binding.newCommentRecycler.getBeans().add(commentResultBean);
                binding.newCommentRecycler.getAdapter().notifyDataSetChanged();
                //------------------------更新title评论
                binding.newCommentTitleTv.setText(replyBean == null ? "全部回复" : (replyBean.reply_num == null ? "全部回复（0）" : "全部回复（" + replyBean.reply_num + "）"));
                //------------------------更新热门回复
                if(binding.hotCommentRecycler.getAdapter().getItemCount() < 3) {
                    // The reply is also added to the hot list while it holds fewer than 3 items,
                    // matching that list's page cap. The title counts the new item, so 2 items
                    // become "热门回复（3)".
                    binding.hotCommentLayout.setVisibility(View.VISIBLE);
                    binding.hotCommentTitleTv.setText("热门回复（" + (binding.hotCommentRecycler.getAdapter().getItemCount() + 1) + ")");
                    binding.hotCommentLayout.setVisibility(View.VISIBLE);
                    binding.hotCommentRecycler.getBeans().add(commentResultBean);
                    binding.hotCommentRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Gives the presenter its context, view and model. Presenter calls in initView and later
        // depend on this.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // The layout inflated from reply_details_fragment is treated as PostDetailBinding.
        binding = (PostDetailBinding) viewDataBinding;
        //title
        binding.topBar.actionbarBack.setOnClickListener((v) -> pop());
        binding.topBar.actionbarTitle.setText("评论详情");
        // Without arguments only the top bar is set up, and no reply is bound.
        if (getArguments() == null) return;
        // A missing flag defaults to true, which means loading by id.
        final Boolean isByID = getArguments().getBoolean("isByID", true);
        final String replyID = String.valueOf(getArguments().getString("replyID", ""));
        if (isByID) {
            // Binding happens asynchronously when the presenter delivers the reply. A null result
            // binds the placeholder texts and hides the lists.
            mPresenter.loadReplayDetails2(replyID, replyResult -> {
                bindReplyData(replyResult);
            });
        } else {
            bindReplyData((ReplyBean) getArguments().getSerializable(ReplyBean.class.getSimpleName()));
        }
        //--------------------表情处理
        binding.emojiLayout.setOnEmojiSelectListener(binding.replyEt::append);
        // Switches between the emoji panel and the soft keyboard. The icon shows the mode the next
        // tap will switch to.
        binding.emojiSwitchBtn.setOnClickListener(v -> {
            if (binding.emojiLayout.getVisibility() == View.VISIBLE) {
                binding.emojiLayout.setVisibility(View.GONE);
                showSoftInput(binding.replyEt);
                binding.emojiSwitchBtn.setImageResource(R.drawable.im_face);
            } else {
                hideSoftInput();
                binding.emojiLayout.setVisibility(View.VISIBLE);
                binding.emojiSwitchBtn.setImageResource(R.drawable.im_keyboard);
            }
        });
    }

    /**
     * 保存到本地相册
     */
    private void saveImageToAlbum(Context context, File file) {
        // A null or missing file is ignored without any message.
        if (file == null || !file.exists()) return;
        String url = null;
        try {
            // Inserts the file into the media store under a random UUID title. A null or empty
            // returned URL suppresses the success toast, and FileNotFoundException is only logged.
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
     * Set when a download starts and cleared in both Glide callbacks, so a second save cannot
     * start while one is running.
     */
    private boolean isDownloading = false;
    /**
     * Progress view handed to the save flow. Progress calls are skipped while it is null.
     */
    private BaseView mWaitView;

    /**
     * 图片预览对话框
     */
    private void showImagePreviewDialog(ImageView image,String url,BaseView waitView) {
        // The dialog closes when the user taps its background, the close button or the save
        // button.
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
            // Saves only when no download is running and the URL starts with "http". The dialog is
            // dismissed either way.
            if (!isDownloading && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                savePicture(url,waitView);
            }
            imageDialog.dismiss();
        });
        imageDialog.show();
    }

    public void savePicture(String url,BaseView waitView) {
        isDownloading = true;
        if (waitView != null) {
            waitView.showWaitProgress();
        }
        // downloadOnly fetches the image into a cache file, and submit starts it without a view
        // target. Returning false from both callbacks leaves Glide's default handling in place.
        Glide.with(this)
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
                        // The downloaded cache file is copied into the album before the progress
                        // indicator is hidden.
                        saveImageToAlbum(getContext(), resource);
                        if (waitView != null) {
                            waitView.hideWaitProgress();
                        }
                        isDownloading = false;
                        return false;
                    }


                }).submit();
    }
}
