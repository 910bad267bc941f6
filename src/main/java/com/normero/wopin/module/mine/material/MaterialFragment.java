/*
 * Builds the material center screen as a tab strip over a pager. The presenter loads the category
 * list, and each valid category becomes one tab title and one MaterialListFragment keyed by its
 * id. The adapter is created with empty lists first. The load callback appends to those lists and
 * then refreshes the tabs and the adapter, or shows the no-data layout when nothing came back.
 */
package com.normero.wopin.module.mine.material;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ViewPagerTabBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/***
 * 素材中心
 */
@ActivityFragmentInject(contentViewId = R.layout.material_fragment)
public final class MaterialFragment extends BaseFragment<MaterialPresenter, MaterialModule> implements MaterialContract.MaterialView {

    private ViewPagerTabBinding binding;

    public static MaterialFragment newInstance() {
        return new MaterialFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (ViewPagerTabBinding)binding;

        //头部
        this.binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        this.binding.topBar.actionbarTitle.setText("素材中心");

        //内容
        ArrayList fragments = Lists.newArrayList();
        ArrayList<String> titles = Lists.newArrayList();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);

        this.binding.viewPager.setAdapter(tabPagerAdapter);
        this.binding.viewPager.setOffscreenPageLimit(0);
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        // Null or empty results, including failed requests, land in the else branch; a non-empty
        // list whose entries are all skipped below still shows the content layout with no tabs.
        mPresenter.loadTitles((beans) -> {
            if (beans != null && !beans.isEmpty()) {
                this.binding.contentLayout.setVisibility(View.VISIBLE);
                this.binding.noDataLayout.setVisibility(View.GONE);

                for (MaterialTitleBean bean : beans) {
                    // The id check matters because newInstance takes a primitive long, so a null
                    // id would fail on unboxing.
                    if (bean != null && bean.id != null &&!TextUtils.isEmpty(bean.type_name)) {
                        titles.add(bean.type_name);
                        fragments.add(MaterialListFragment.newInstance(bean.id));
                    }
                }

                // Six or more tabs get natural widths with 7dp padding; five or fewer split the
                // width evenly with no padding.
                if (titles.size() > 5) {
                    this.binding.tabLayout.setTabSpaceEqual(false);
                    this.binding.tabLayout.setTabPadding(ScreenUtil.dip2px(7));
                } else {
                    this.binding.tabLayout.setTabSpaceEqual(true);
                    this.binding.tabLayout.setTabPadding(0);
                }

                this.binding.tabLayout.notifyDataSetChanged();
                tabPagerAdapter.notifyDataSetChanged();

            } else {
                this.binding.contentLayout.setVisibility(View.GONE);
                this.binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
