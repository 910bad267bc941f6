/*
 * Runs the about screen: initView binds each button, and the taps check for an update, open the
 * store page, push the feedback screen or show a share dialog. The update builder and share dialog
 * are built anew on every tap, so nothing carries between taps except two fields. One is the
 * binding, set in initView before its listeners. The other is the share URL used by the dialog's
 * buttons. The screen reuses FeedbackPresenter with AboutModule, joined to itself in
 * initPresenter.
 */
package com.normero.wopin.module.mine.about;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.normero.wopin.databinding.AboutFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

@ActivityFragmentInject(contentViewId = R.layout.about_fragment)
public final class AboutFragment extends BaseFragment<FeedbackPresenter, AboutModule> implements AboutContract.AboutView {

    private AboutFragmentBinding binding;

    /** 分享URL */
    private String shareUrl = "https://app-download.example/android";

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    /**
     * 检查版本
     */
    private void checkForUpdate() {
        // Does nothing while ProcessUtil.isProcessing() is true, so neither the toast nor a second
        // check starts then.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        showMsg("正在检查更新中,请稍候...");
        performUpdateCheck();
    }

    private void performUpdateCheck() {

        final UpdateBuilder updateBuilder = UpdateBuilder.create();

        // Every strategy answer is true: show the update dialog, show the download dialog, install
        // automatically.
        updateBuilder
                .strategy(new UpdateStrategy() {
                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }
                })

                .checkCB(new UpdateCheckCB() {
                    @Override
                    public void onCheckStart() {
                    }

                    @Override
                    public void hasUpdate(Update update) {
                    }

                    // Only a no-update result gets a message from this screen; the other five
                    // callbacks are empty.
                    @Override
                    public void noUpdate() {
                        showMsg("当前是最新版本!");
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                    }

                    @Override
                    public void onUserCancel() {
                    }

                    @Override
                    public void onCheckError(Throwable t) {
                    }
                })
                .check();
    }

    /**
     * 展示分享提示框
     */
    private void showShareDialog() {

        // Held in a final local so every listener below captures one context.
        final Context mContext = this.mContext;

        final View view = LayoutInflater.from(mContext).inflate(R.layout.app_share_dialog, null);

        final Dialog dialog = CustomAlertDialogUtils.createCustomDialog(mContext, null, view, null, true);

        View btn_wx_chat = view.findViewById(R.id.mSendToFriend);
        View btn_wx_share = view.findViewById(R.id.mSendToCircle);
        View btn_copy = view.findViewById(R.id.mCopy);

        View btn_cancel = view.findViewById(R.id.mCloseBtn);

        // A tap on the layout's bare area closes the dialog; taps on the buttons go to their own
        // listeners instead.
        view.setOnClickListener(view1 -> dialog.dismiss());

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // Both WeChat buttons send the same URL and title; WXSceneSession targets a chat,
        // WXSceneTimeline the Moments feed.
        btn_wx_chat.setOnClickListener(v -> {

            AppUtils.shareWebpageToWeChat(mContext, shareUrl, "示例App", SendMessageToWX.Req.WXSceneSession);

            dialog.dismiss();
        });
        btn_wx_share.setOnClickListener(v -> {
            AppUtils.shareWebpageToWeChat(mContext, shareUrl, "示例App", SendMessageToWX.Req.WXSceneTimeline);

            dialog.dismiss();
        });
        btn_copy.setOnClickListener(v -> {
            // Copies shareUrl as plain text with the label "text", then toasts and closes the
            // dialog.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", shareUrl));
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        });

        dialog.show();

    }

    public void openAppMarket() {
        Uri uri = Uri.parse(String.format("market://details?id=%s", mContext.getPackageName()));
        if (AppUtils.canOpenUri(_mActivity, uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } else {
            showMsg("无法打开应用市场");
        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment's context, itself as the view and the injected
        // AboutModule.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding mRootView) {

        // The cast needs the root binding to be an AboutFragmentBinding, matching the layout named
        // in the annotation.
        binding = (AboutFragmentBinding) mRootView;

        binding.actionbarLayout.actionbarBack.setOnClickListener(v -> pop());
        binding.actionbarLayout.actionbarTitle.setText("关于");

        // Version label is the fixed text 1.0.
        binding.versionText.setText("1.0");

        binding.checkUpdateBtn.setOnClickListener(v -> checkForUpdate());

        binding.marketBtn.setOnClickListener(v -> openAppMarket());

        binding.feedbackBtn.setOnClickListener(v -> start(FeedbackFragment.newInstance()));
        binding.shareBtn.setOnClickListener(v -> showShareDialog());

    }
}
