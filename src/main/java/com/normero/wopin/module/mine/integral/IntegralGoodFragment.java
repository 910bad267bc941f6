/*
 * Shows points-exchange goods in a two-column paged list of IntegralGoodVH items, with up to ten
 * items per page. An empty-state view is shown when a load returns nothing and hidden when data
 * arrives. The first fetch starts once setup is done.
 */
package com.normero.wopin.module.mine.integral;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.IntegralGoodFragmentBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.view.GridDividerDecoration;

@ActivityFragmentInject(
        contentViewId = R.layout.integral_good_fragment
)
public final class IntegralGoodFragment extends BaseTabFragment<IntegralPresenter, IntegralModule> implements IntegralContract.IntegralView {

    private IntegralGoodFragmentBinding binding;


    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {

        setSwipeBackEnable(false);

        this.binding = (IntegralGoodFragmentBinding) binding;

        this.binding.listView
                .setItemView(IntegralGoodVH.class)
                .setGridLayoutManager(2)
                .setMaxPageCount(10)
                .setOnEmptyDataListener((e) -> {
                    this.binding.emptyView.setVisibility(View.VISIBLE);
                })
                .setOnLoadedDataListener((c) -> {
                    this.binding.emptyView.setVisibility(View.GONE);
                });

        // The 1dp grid divider is added only when the recycler has no decoration yet, so running
        // initView again on the same view does not stack dividers.
        if (this.binding.listView.getXRecyclerView().getItemDecorationCount() <= 0) {
            GridDividerDecoration itemDecoration = new GridDividerDecoration(ScreenUtil.dip2px(1f), ScreenUtil.dip2px(1f), ScreenUtil.dip2px(1f), ScreenUtil.dip2px(1f)
                    , getResources().getDrawable(R.drawable.good_grid_list_divider));
            this.binding.listView.getXRecyclerView().addItemDecoration(itemDecoration);
        }

        // Runs after the item view, layout, page size and listeners are set, so the first page is
        // rendered and checked for emptiness with all of them in place.
        this.binding.listView.fetch();
    }
}
