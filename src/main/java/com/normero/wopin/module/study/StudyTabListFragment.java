/*
 * Shows one scrolling list of study articles filtered by the section id and type passed in its
 * arguments. It hides or shows the no-data layout as pages load. It also listens on the event bus
 * and bumps an article's view count when a StudyLookEvent names that article.
 */
package com.normero.wopin.module.study;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerNoDataBinding2;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.event.StudyLookEvent;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

/**
 * @描述: 列表
 */

@ActivityFragmentInject(contentViewId = R.layout.study_tab_list_fragment)
public class StudyTabListFragment extends BaseFragment<StudyTabPresenter, StudyTabModule> implements StudyTabContract.StudyTabView {
    private RecyclerNoDataBinding2 binding;

    /**
     * Both values are stored as arguments and read back in initView, where a value of zero or less
     * means the filter is left out.
     */
    public static StudyTabListFragment newInstance(int modelID,int type) {
        StudyTabListFragment fragment = new StudyTabListFragment();
        Bundle args = new Bundle();
        args.putInt("modelID", modelID);//版块
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding mBinding) {
        // The registration here is paired with the unregister in onDestroy so the fragment stops
        // receiving events once it is destroyed.
        EventBus.getInstance().register(this);
        setSwipeBackEnable(false);

        binding = (RecyclerNoDataBinding2) mBinding;

        int modelID = getArguments().getInt("modelID",-1);
        int type = getArguments().getInt("type",-1);

        //param
        HashMap param = Maps.newHashMap();
        // For example, modelID 3 with type -1 produces the body {"model_id":"3"} with no type key.
        if(modelID > 0) param.put("model_id",String.valueOf(modelID));
        if(type > 0) param.put("type",String.valueOf(type));
        // The map becomes the paging condition that StudyTabItemBean receives, and reFetch starts
        // loading from the beginning.
        binding.recycler
                .setItemView(StudyTabListVH.class)
                .setParam(param)
                .setOnEmptyDataListener(count -> binding.noDataHintLayout.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener(count -> binding.noDataHintLayout.setVisibility(View.GONE))
                .setPresenter(mPresenter)
                .reFetch();


    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(StudyLookEvent event) {
        // Every guard must pass before the loaded beans are scanned; otherwise the event is
        // ignored.
        if((binding.recycler != null && binding.recycler.getAdapter() != null) && event != null && !TextUtils.isEmpty(event.getId()) && binding.recycler.getBeans() != null && binding.recycler.getBeans().size() > 0) {
            for (StudyTabItemBean bean : (java.util.List<StudyTabItemBean>) binding.recycler.getBeans()) {
                // Ids are compared as strings, so an event id "42" matches a bean whose id is 42,
                // and only the first match is updated.
                if(event.getId().equals(String.valueOf(bean.id))) {
                    // A null look_num counts as zero, since the view holder treats null as a possible
                    // value.
                    bean.look_num = (bean.look_num == null ? 0 : bean.look_num) + 1;
                    binding.recycler.getAdapter().notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
