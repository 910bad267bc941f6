/*
 * Binds one sales reward row, copying the name, personal performance and total reward text into
 * the reward item layout's binding.
 */
package com.normero.wopin.module.distributor.search;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.DistributorSearchRewardItemBinding;
import com.google.common.base.Strings;

public class RewardListVH extends BaseViewHolder<RewardListBean> {

    public RewardListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(RewardListBean data) {
        return R.layout.distributor_search_reward_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBind, int position, RewardListBean data) {

        if(dataBind == null) {
            return;
        }
        // The cast relies on getViewType returning the reward item layout for every item; null
        // fields show as empty text.
        DistributorSearchRewardItemBinding tmpDataBind = (DistributorSearchRewardItemBinding) dataBind;
        tmpDataBind.personAchText.setText(Strings.nullToEmpty(data.person_performance));
        tmpDataBind.sumText.setText(Strings.nullToEmpty(data.total_reward));
        tmpDataBind.nameText.setText(Strings.nullToEmpty(data.name));
    }
}
