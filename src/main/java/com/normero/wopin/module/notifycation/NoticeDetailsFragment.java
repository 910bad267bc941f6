/*
 * Shows one notification's title, date and content on a detail screen. newInstance packs a caption
 * and the NotificationBean into the fragment arguments, and initView reads them back to fill the
 * top bar and the text fields.
 */
package com.normero.wopin.module.notifycation;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.NoticeDetailBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.NotificationBean;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

@ActivityFragmentInject(
        contentViewId = R.layout.notification_details_fragment
)
public class NoticeDetailsFragment extends BaseFragment<NotificationPresenter, NotificationModule> implements NotificationContract.NotificationView {

    private NoticeDetailBinding binding;

    public static NoticeDetailsFragment newInstance(String title, NotificationBean item) {
        NoticeDetailsFragment fragment = new NoticeDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        // The bean is stored under its class's simple name; initView reads it back with the same
        // key.
        bundle.putSerializable(NotificationBean.class.getSimpleName(), item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // setVM attaches the context, this view and the model to the presenter.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (NoticeDetailBinding) dataBinding;
        binding.topBar.actionbarBack.setOnClickListener((view) -> pop());

        Bundle bundle = getArguments();
        // Missing arguments produce empty text instead of an error, so the screen can open blank.
        binding.topBar.actionbarTitle.setText(bundle == null ? "" : bundle.getString("Title", ""));
        NotificationBean item = bundle == null ? null : ((NotificationBean) bundle.getSerializable(NotificationBean.class.getSimpleName()));
        binding.titleTv.setText(item == null ? "" : Strings.nullToEmpty(item.title));
        // The timestamp is formatted as yyyy-MM-dd; a null item leaves the field empty.
        binding.timeTv.setText(item == null ? "" : AppUtils.formatTimestamp(item.create_time, "yyyy-MM-dd"));
        binding.contentTv.setText(item == null ? "" : Strings.nullToEmpty(item.content));
    }
}
