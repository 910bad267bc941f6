/*
 * Renders the points summary page. On setup it asks the presenter for the info and draws
 * everything through updateView. updateView also serves as the callback after a sign-in and after
 * a referrer is saved. It accepts a null model, drawing the unsigned state with zero counts and
 * zero rule amounts, and it rebuilds its click handlers on each call so they match the latest
 * state.
 */
package com.normero.wopin.module.mine.integral;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.IntegralInfoFragmentBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ActivityFragmentInject(
        contentViewId = R.layout.integral_info_fragment
)
public final class IntegralInfoFragment extends BaseTabFragment<IntegralPresenter, IntegralModule> implements IntegralContract.IntegralView {

    private IntegralInfoFragmentBinding binding;

    public static IntegralInfoFragment newInstance() {
        IntegralInfoFragment fragment = new IntegralInfoFragment();
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {

        setSwipeBackEnable(false);

        this.binding = (IntegralInfoFragmentBinding) binding;

        mPresenter.loadIntegralInfo((info) -> {
            updateView(info);
        });
    }

    /**
     * Each displayed field falls back to 0 on its own, so a partial response still shows the
     * values it has.
     */
    private void updateView(IntegralInfoBean model) {
        // is_sign is a Boolean and may be null; only an explicit true counts as signed.
        if (null != model && Boolean.TRUE.equals(model.is_sign)) {
            binding.signText.setText("今日已签到");
            binding.signImage.setImageResource(R.drawable.jf_comeon_on);
            // The listener is cleared so that tapping again cannot repeat the sign-in.
            binding.signLayout.setOnClickListener(null);
        } else {
            // On success the presenter fetches the info again and passes it back here. On failure
            // it only shows a message, so the page keeps its unsigned state.
            binding.signLayout.setOnClickListener((v) -> {
                mPresenter.signIn((m) -> {
                    updateView(m);
                });
            });
            binding.signImage.setImageResource(R.drawable.jf_comeon);
            binding.signText.setText("签到赚积分");
        }

        binding.pointsText.setText(null == model || null == model.member || null == model.member.mp ? "0" : String.valueOf(model.member.mp));//积分

        // The count is wrapped in a font tag so that Html.fromHtml renders it in red; a null count
        // shows 0.
        binding.signDaysText.setText(Html.fromHtml(null == model || null == model.sign_num ? "累计签到 <font color='#ff7070'>0</font> 天" : "累计签到<font color='#ff7070'> " + model.sign_num + " </font>天"));
        binding.inviteCountText.setText(Html.fromHtml(null == model || null == model.chindren_num ? "累计邀请 <font color='#ff7070'>0</font> 人" : "累计邀请 <font color='#ff7070'>" + model.chindren_num + " </font>人"));

        binding.registerRuleText.setText(null == model || null == model.point || null == model.point.register_num_mp ? "新用户首次登录成功；赠送 0 积分" : "新用户首次登录成功；赠送 " + model.point.register_num_mp + " 积分");
        binding.signRuleText.setText(null == model || null == model.point ? "首次完成签到：赠送 0 积分\n日常签到：赠送 0 积分" : ("首次完成签到：赠送 " + (null == model.point.signed_first_num_mp ? 0 : model.point.signed_first_num_mp) + " 积分\n日常签到：赠送 " + (null == model.point.signed_num_mp ? 0 : model.point.signed_num_mp) + " 积分"));
        binding.referrerRuleText.setText(null == model || null == model.point || null == model.point.friend_num_mp ? "填写邀请您下载蜗品的好友手机号\n您的好友将获得 0 积分" : "填写邀请您下载蜗品的好友手机号\n您的好友将获得 " + model.point.friend_num_mp + " 积分");

        // The daily share limit is the daily total divided by the points per share, rounded down;
        // for example, 50 / 20 gives 2. It is 0 when either value is null or the per-share value
        // is not positive, which also avoids dividing by zero.
        int share_num_mp = null != model && null != model.point && null != model.point.share_num_mp && null != model.point.share_total_num_mp && model.point.share_num_mp > 0 ? (int) Math.floor((double) model.point.share_total_num_mp / model.point.share_num_mp) : 0;//当日最多分享次数
        binding.shareRuleText.setText(null == model || null == model.point ? "每天将蜗品内容分享到微信、朋友圈:\n每次赠送 0 积分，当日最多 0 积分" : "每天将蜗品内容分享到微信、朋友圈:\n每次赠送 " + (null == model.point.share_num_mp ? 0 : model.point.share_num_mp) + " 积分，当日最多 " + share_num_mp + " 次");

        binding.inviteButton.setOnClickListener((v) -> {
            showShareDialog();
        });

        // The button is selected, reading as linked, once the member has a non-empty agentid. Only
        // the unselected state gets a click listener.
        binding.referrerButton.setSelected(null != model && null != model.member && !TextUtils.isEmpty(model.member.agentid));
        binding.referrerButton.setText(binding.referrerButton.isSelected() ? "已关联" : "立即关联");
        binding.referrerButton.setOnClickListener(!binding.referrerButton.isSelected() ? (v -> {
            // The referrer page runs this callback after a successful save, which reloads the info
            // so the button switches to linked.
            start(IntegralReferrerFragment.newInstance(() -> {
                mPresenter.loadIntegralInfo((m) -> {
                    updateView(m);
                });
            }));
        }) : null);
    }

    /**
     * Builds an invite link carrying the member ID and the username, or the name when the username
     * is empty. It opens the share dialog with a custom layout whose wechat_share_mini view, if
     * present, shares to WeChat. Nothing happens when no UserInfo is stored.
     */
    private void showShareDialog() {
        UserInfo userInfo = UserInfo.getInstance(mContext);
        if (userInfo != null) {
            String name = TextUtils.isEmpty(userInfo.username) ? userInfo.name : userInfo.username;
            String url = "http://m.api.shop.example/register/wp/register.html?invitor=" + userInfo.memberID + "&&name=" + name;
            ShareDialog.launch("您的好友邀请您使用" + getString(R.string.app_name), url, "下载并注册" + getString(R.string.app_name) + "，您会发现、这是我们的世界，这里不大同。", "", mContext, null, R.layout.share_dialog_good, (v, d) -> {
                View share = v.findViewById(R.id.wechat_share_mini);
                TextView titleTV = v.findViewById(R.id.mTitleTV);
                titleTV.setText("邀请好友");
                if (share != null) {
                    share.setOnClickListener((view) -> {
                        d.shareMedia(SHARE_MEDIA.WEIXIN);
                    });
                }
            });
        }
    }
}
