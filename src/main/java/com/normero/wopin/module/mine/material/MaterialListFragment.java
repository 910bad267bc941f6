/*
 * Shows one category's material posts in a paging list. newInstance stores the category id in the
 * arguments, and initView hands it to the list as its param so each page request carries it. The
 * list's empty and loaded callbacks toggle the no-data layout. The video player library is given
 * the back press first, and pausing releases its videos.
 */
package com.normero.wopin.module.mine.material;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerNoDataBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.mvp.lib.base.listview.CommFooterVH;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/***
 * 素材列表页
 */
@ActivityFragmentInject(contentViewId = R.layout.material_list_fragment)
public class MaterialListFragment extends BaseFragment<MaterialPresenter, MaterialModule> implements MaterialContract.MaterialView {

    public static MaterialListFragment newInstance(long typeId) {
        MaterialListFragment materialListFragment = new MaterialListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("elite_type", typeId);
        materialListFragment.setArguments(bundle);
        return materialListFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }


    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        RecyclerNoDataBinding recyclerViewBinding = (RecyclerNoDataBinding)binding;

        recyclerViewBinding.recyclerView
                .setItemView(MaterialListVH.class)
                .setParam(getArguments().getLong("elite_type", 0))
                .setFooterView(CommFooterVH.class)
                .setOnEmptyDataListener((position) -> recyclerViewBinding.noDataLayout.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener((position) -> recyclerViewBinding.noDataLayout.setVisibility(View.GONE))
                .setPresenter(mPresenter)
                .reFetch();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (JCVideoPlayer.backPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }
}
