/*
 * Shows the user's browsed goods as a paged two-column grid. initPresenter hands the context, this
 * view and the model to the presenter. initView configures the list with FootprintGoodVH rows, a
 * footer and the presenter, and then starts loading. The empty view appears when a load returns
 * nothing and hides when data arrives.
 */
package com.normero.wopin.module.mine.footprint;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.FootprintFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.normero.wopin.module.view.GridDividerDecoration;

/**
 * 用户足迹
 */

@ActivityFragmentInject(
        contentViewId = R.layout.footprint_fragment
)
public final class FootprintFragment extends BaseFragment<FootprintPresenter,FootprintModule> implements FootprintContract.FootprintView {

    private FootprintFragmentBinding binding;

    public static FootprintFragment newInstance() {
        FootprintFragment f = new FootprintFragment();
        return f;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding _binding) {
        binding = (FootprintFragmentBinding) _binding;
        binding.topBar.actionbarBack.setOnClickListener(v-> pop());
        binding.topBar.actionbarTitle.setText("我的足迹");

        // reFetch is called last, so loading starts only after the item type, layout, footer,
        // presenter and listeners are all set.
        binding.listView
                .setItemView(FootprintGoodVH.class)
                .setGridLayoutManager(2)
                .setMaxPageCount(10)
                .setFooterView(CommFooterVH.class)
                .setPresenter(mPresenter)
                .setOnEmptyDataListener(list->{
                    // Shown when a fetch yields no items.
                    binding.emptyView.setVisibility(View.VISIBLE);
                })
                .setOnLoadedDataListener(list->{
                    // Hidden again as soon as any data loads, so a later successful page clears an
                    // earlier empty state.
                    binding.emptyView.setVisibility(View.GONE);
                })
                .reFetch();
        // initView may run again on the same recycler view. Checking the count keeps a single 1dp
        // grid divider instead of adding another one each time.
        if(binding.listView.getXRecyclerView().getItemDecorationCount()<=0){
            binding.listView.getXRecyclerView().addItemDecoration(new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1),getResources().getDrawable(R.drawable.good_grid_list_divider)));
        }
    }
}
