/*
 * Lists team members fetched without any filter. loadData asks DistributorSearchPresenter for a
 * map of MemberBean values keyed by member number and turns each entry into a MemberListBean row
 * for TeamListVH. There is no date to pick, so the list loads when the screen opens.
 */
package com.normero.wopin.module.distributor.search;

import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.DistributorSearchTeamFragmentBinding;
import com.normero.wopin.module.bean.distributor.MemberBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ActivityFragmentInject(contentViewId = R.layout.distributor_search_team_fragment)
public class DistributorSearchTeamFragment extends BaseFragment<DistributorSearchPresenter, DistributorSearchModule>
        implements DistributorSearchContract.DistributorSearchView {

    DistributorSearchTeamFragmentBinding binding;

    public static DistributorSearchTeamFragment newInstance() {
        DistributorSearchTeamFragment fragment = new DistributorSearchTeamFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (DistributorSearchTeamFragmentBinding) dataBinding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText("我的成员");

        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        binding.swipeRefresh.setEnabled(false);
        binding.recycler
                .setItemView(TeamListVH.class)
                .setFooterView(null)
                .setHeadView(null)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::loadData);

        loadData();
    }

    private void loadData() {

        mPresenter.loadTeamMembers(map -> {
            // A null map (failed or rejected request) leaves the current rows untouched instead of
            // clearing them.
            if(map != null) {
                List<MemberListBean> datas = new ArrayList<>();
                // map keys are the members' numbers
                for (Map.Entry<String, MemberBean> item : map.entrySet()) {
                    // Writes the key into the fetched MemberBean too, so the copy below takes sno
                    // from it; rows follow the map's iteration order, which a HashMap does not
                    // define.
                    item.getValue().sno = item.getKey();
                    // Copying into MemberListBean gives each row the list item type that the list
                    // view and TeamListVH bind.
                    MemberListBean d = new MemberListBean();
                    d.grade = item.getValue().grade;
                    d.sno = item.getValue().sno;
                    d.name = item.getValue().name;
                    d.phone = item.getValue().phone;
                    datas.add(d);
                }
                binding.recycler.replaceData(datas);
            }
        });
    }
}
