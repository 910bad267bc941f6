/*
 * Binds one material post into a card and handles its video, download and share actions. Binding
 * fills the date, text, and images or video preview; tapping the video opens
 * MaterialVideoFragment, and tapping share checks storage permission on Android M and later before
 * calling onShareToWX. onShareToWX downloads each image through Glide, copies it to a new file and
 * hands the ordered files to the share helpers. A post with a video but no images opens a download
 * dialog whose button calls downloadVedio instead.
 */
package com.normero.wopin.module.mine.material;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MomentItemBinding;
import com.normero.wopin.module.bean.ImageBean;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.FileDataUtil;
import com.normero.wopin.module.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.collect.Lists;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class MaterialListVH extends BaseViewHolder<MaterialItemBean> {

    /**
     * Set when a video download starts and cleared on success or failure, so a repeat tap on this
     * holder shows a toast instead of starting another download.
     */
    private boolean downLoading = false;

    public MaterialListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(MaterialItemBean bean) {
        return R.layout.material_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int postion, MaterialItemBean bean) {

        if (viewDataBinding == null) {
            return;
        }

        // The first card gets 30dp of top padding and every later one 8dp, both with 15dp sides
        // and no bottom padding.
        if (postion == 0) {
            viewDataBinding.getRoot().setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(30), ScreenUtil.dip2px(15), 0);
        } else {
            viewDataBinding.getRoot().setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), 0);
        }

        viewDataBinding.getRoot().setBackgroundColor(mContext.getResources().getColor(R.color.white));

        MomentItemBinding binding = (MomentItemBinding)viewDataBinding;

        // A missing elite_time shows "00" for both day and year-month; otherwise the same
        // timestamp is formatted twice, with the "dd" and "yyyy-MM" patterns.
        binding.dayTv.setText((bean == null || bean.elite_time == null) ? "00" : AppUtils.formatTimestamp(bean.elite_time, "dd"));
        binding.yearMonthTv.setText((bean == null || bean.elite_time == null) ? "00" : AppUtils.formatTimestamp(bean.elite_time, "yyyy-MM"));
        // Content is treated as HTML: Html.fromHtml drops the markup and the text is trimmed; the
        // video and share actions later read this text back from contentTv.
        binding.contentTv.setText((bean == null || TextUtils.isEmpty(bean.content)) ? "" : Html.fromHtml(bean.content).toString().trim());

        // getImageUrlList returns null when the post has no images; the presenter's view is passed
        // only when a presenter is attached.
        binding.imagesLayout
                .setImages((bean == null) ? null : bean.getImageUrlList())
                .setBaseView((getPresenter() != null) ? (BaseView) getPresenter().mView : null);

        //视频
        if (!TextUtils.isEmpty(bean.vedio_url)) {
            binding.videoLayout.setVisibility(View.VISIBLE);

            // The snapshot parameters are appended as a query to the video URL and the result is
            // loaded as the preview image; the image grid is hidden so only the video preview
            // shows.
            String videoUrl = bean.vedio_url + "?x-oss-process=video/snapshot,t_1,m_fast,w_375,h_675";
            GlideProxy.getInstance(binding.videoImage).loadNetImage(videoUrl);

            binding.imagesLayout.setVisibility(View.GONE);
        } else {
            binding.imagesLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }

        //播放视频
        binding.videoLayout.setOnClickListener((v) -> {
            if (bean == null || TextUtils.isEmpty(bean.vedio_url)) {
                return;
            }

            ((BaseActivity) mContext).start(MaterialVideoFragment.newInstance(bean.vedio_url, binding.contentTv.getText().toString().trim(), (bean.images != null && !bean.images.isEmpty() && !TextUtils.isEmpty(bean.images.get(0).url)) ? bean.images.get(0).url : null));
        });

        //分享
        binding.shareIcon.setOnClickListener((v) -> {
            // Storage permission is requested at runtime only from Android M on, and older
            // versions share directly; a denial shows a message and nothing is shared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new TedPermission(mContext)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                onShareToWX(binding.contentTv.getText().toString().trim(), bean.images, bean.vedio_url);
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                ((BaseView) getPresenter().mView).showMsg("没有SD卡权限，无法分享!");
                            }
                        })
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            } else {
                onShareToWX(binding.contentTv.getText().toString().trim(), bean.images, bean.vedio_url);
            }
        });
    }

    //下载视频
    private void downloadVedio(String vedioUrl, Context context) {

        if (downLoading) {
            Toast.makeText(context, "视频正在下载，请稍等", Toast.LENGTH_SHORT).show();
            return;
        }

        downLoading = true;

        // Glide's download callbacks are wrapped in an Observable so the result can go through
        // io_main and be reported with toasts.
        Observable.<File>create((emitter) -> {
            Glide.with(context).downloadOnly().load(Uri.parse(vedioUrl))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            emitter.onError(e);
                            emitter.onComplete();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                //Glide下载的缓存文件复制到新目录
                                String name = UUID.randomUUID().toString() + ".mp4";
                                FileUtil.saveFile(FileDataUtil.readFile(resource), name);
                                String newFileUrl = FileUtil.getFilePath(name);//得到分享的url
                                emitter.onNext(new File(newFileUrl));
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                            return false;
                        }
                    })
                    .submit();
        })
        .compose(RxSchedulers.io_main())
        .doOnSubscribe((disposable) -> Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show())
        .subscribe((file) -> {

            // Both the success and error handlers clear the flag, so a failed download does not
            // block later attempts.
            downLoading = false;
            if (context != null) {
                Toast.makeText(context, "下载完成,视频已保存到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }

        }, (t) -> {
            downLoading = false;
            t.printStackTrace();
            if (context != null) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //分享点击事件
    private void onShareToWX(String title, ArrayList<ImageBean> urls, String vedioUrl) {
        final java.util.List<Observable<File>> sources = Lists.newArrayList();

        // Storage is checked first, using the app's external cache directory or, failing that, the
        // external storage root; if neither exists, the share stops with a message.
        File filePath = mContext.getExternalCacheDir();
        if (filePath == null || !filePath.exists()) {
            filePath = Environment.getExternalStorageDirectory();
        }

        if (filePath == null || !filePath.exists()) {
            ((BaseView) getPresenter().mView).showMsg("没有存储介质,无法操作!");
            return;
        }

        //只有视频没有图片时，弹出视频下载对话框
        if (!TextUtils.isEmpty(vedioUrl) && (urls == null || urls.isEmpty())) {
            vedioDownladDialog(mContext, vedioUrl);
            return;
        }

        // With no video and no images there is nothing to share, so it returns quietly.
        if (urls == null || urls.isEmpty()) {
            return;
        }

        // Null entries and entries with an empty url are skipped; if every entry is skipped,
        // sources stays empty and the method returns below without showing progress.
        for (ImageBean bean : urls) {
            if (bean == null || TextUtils.isEmpty(bean.url)) {
                continue;
            }

            // Each source, when subscribed, downloads one image with Glide and emits a copy saved
            // under a random ".jpg" name, or an error if the load or the copy fails.
            sources.add(Observable.create((emitter) -> Glide.with(mContext).downloadOnly().load(Uri.parse(bean.url))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            emitter.onError(e);
                            emitter.onComplete();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                //Glide下载的缓存文件复制到新目录
                                String name = UUID.randomUUID().toString() + ".jpg";
                                FileUtil.saveFile(FileDataUtil.readFile(resource), name);
                                String newFileUrl = FileUtil.getFilePath(name);//得到分享的url
                                emitter.onNext(new File(newFileUrl));
                                emitter.onComplete();
                            } catch (Exception ex) {
                                emitter.onError(ex);
                            }
                            return false;
                        }
                    })
                    .submit()));
        }

        if (sources.isEmpty()) {
            return;
        }

        final ArrayList files = Lists.newArrayList();
        // concatArray subscribes to the sources one after another, so files keeps the order of
        // urls. For three images where the second has an empty url, two downloads run and files
        // holds the first and third copies in that order.
        Observable.concatArray(sources.toArray(new Observable[sources.size()]))
                .compose(RxSchedulers.io_main())
                .doOnSubscribe((is) -> ((BaseView) getPresenter().mView).showWaitProgress())
                .subscribe(file -> {
                            if (file != null) {
                                files.add(file);
                            }
                        }, (t) -> {
                            ((Throwable) t).printStackTrace();
                            ((BaseView) getPresenter().mView).hideWaitProgress();
                        },
                        () -> {
                            // Runs only after every download has succeeded. With a video URL, the
                            // video is shared with the first downloaded image as its thumbnail;
                            // otherwise all files go to the share dialog. If any download fails,
                            // the error handler only hides the progress and nothing is shared.
                            try {
                                //分享视频
                                if (!TextUtils.isEmpty(vedioUrl)) {
                                    AppUtils.shareVideoToWeChat(mContext, title, title, vedioUrl, (File) files.get(0));
                                } else {
                                    //列表
                                    AppUtils.showShareDialog(mContext, title, files);
                                }

                            } catch (Exception e) {
                                ((BaseView) getPresenter().mView).showMsg("打开微信失败！");
                            }
                            ((BaseView) getPresenter().mView).hideWaitProgress();
                        });
    }

    //下载视频对话框
    public void vedioDownladDialog(Context context, String vedioUrl) {
        // Tapping the dialog's root view or its close button dismisses it; the download button
        // starts downloadVedio and then dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.vedio_download_dialog, null);
        Dialog dialog = CustomAlertDialogUtils.createCustomDialog(context, null, view, null, true);

        View mDownload = view.findViewById(R.id.mDownload);
        View close = view.findViewById(R.id.mCloseBtn);
        view.setOnClickListener(v -> dialog.dismiss());
        close.setOnClickListener(v -> dialog.dismiss());
        mDownload.setOnClickListener(v -> {
            downloadVedio(vedioUrl, context);
            dialog.dismiss();
        });

        dialog.show();
    }
}
