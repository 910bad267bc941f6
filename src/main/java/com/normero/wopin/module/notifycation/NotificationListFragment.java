/*
 * Fragment that shows one notification category as a paged list, choosing it by the int "type"
 * argument. The type selects the title, the row view holder and the top-right button's action.
 * Type 2 clears the whole category through the presenter, and every other type marks it all read.
 * The list re-fetches after either action and whenever a GetuiEventModel arrives on the EventBus.
 * Registration happens in initView and unregistration in onDestroy, so events only reach a
 * fragment whose view was set up.
 */
package com.normero.wopin.module.notifycation;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerTopBarBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.getui.GetuiEventModel;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.google.common.eventbus.Subscribe;

@ActivityFragmentInject(
        contentViewId = R.layout.notification_fragment
)
public final class NotificationListFragment extends BaseFragment<NotificationPresenter,NotificationModule> implements NotificationContract.NotificationView {

    private RecyclerTopBarBinding binding;
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext ,this, mModel);
    }

    /**
     * The type goes into the arguments Bundle so it is kept when the platform recreates the
     * fragment: 0 is system, 1 is recommended and 2 is the comment center.
     */
    public static NotificationListFragment newInstance(int type){
        NotificationListFragment fragment = new NotificationListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type" ,type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(ViewDataBinding _binding) {
        EventBus.getInstance().register(this);
        binding = (RecyclerTopBarBinding)_binding;
        // An absent key yields 0, which gives the system-message title. A value outside 0 to 2
        // keeps the generic "消息列表" title.
        int type = getArguments().getInt("type" ,0);

        String title = "消息列表";
        if(type == 0)title ="系统消息";
        else if(type == 1)title = "推荐消息";
        else if(type == 2)title = "评论中心";

        binding.topBar.actionbarTitle.setText(title);

        binding.topBar.actionbarBack.setOnClickListener(view -> pop());

        // The label and the click handler below split the same way. Type 2 deletes with the fixed
        // string "2". Any other type marks read with its own number as a string, so type 1 sends
        // "1".
        binding.topBar.actionbarSure.setText(type==2?"清空":"全部已读");
        binding.topBar.actionbarSure.setVisibility(View.VISIBLE);

        //回复界面
        if(type == 2)binding.topBar.actionbarSure.setOnClickListener(view -> mPresenter.deleteAllMessages("2" ,aBoolean -> {if(aBoolean)binding.recycler.reFetch();}));
        else binding.topBar.actionbarSure.setOnClickListener(view -> mPresenter.markActionRead(String.valueOf(type) ,aVoid -> binding.recycler.reFetch()));

        // Type 2 rows use NoticeReplyMsgVH and all others use NoticeMsgVH. The type also goes to
        // the list through setParam. The empty and loaded listeners switch the no-data
        // placeholder, and fetch() starts the first load.
        binding.recycler.setItemView(type == 2?NoticeReplyMsgVH.class:NoticeMsgVH.class).setParam(type).setGridLayoutManager(1).setMaxPageCount(10)
                .setFooterView(CommFooterVH.class).setPresenter(mPresenter)
                .setOnEmptyDataListener(count -> binding.noDataLayout.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener(count -> binding.noDataLayout.setVisibility(View.GONE)).fetch();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the destroyed fragment stops receiving push
        // events.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(GetuiEventModel evn) {
        // Any non-null event reloads the list whatever it contains. Events are skipped while the
        // presenter is unset.
        if(evn != null && mPresenter != null){
            binding.recycler.reFetch();
        }
    }
}
