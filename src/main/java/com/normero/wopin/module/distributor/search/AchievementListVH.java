/*
 * Binds one achievement row: the list asks for the row layout by item, then six inherited
 * Performance text fields are copied into the matching views of that layout's generated binding.
 */
package com.normero.wopin.module.distributor.search;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AchievementItemBinding;
import com.google.common.base.Strings;

public class AchievementListVH extends BaseViewHolder<AchievementListBean> {

    public AchievementListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AchievementListBean data) {
        // The layout id doubles as the view type, so every achievement row shares one layout.
        return R.layout.distributor_search_achievement_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBind, int position, AchievementListBean data) {

        if(dataBind == null) {
            return;
        }
        // The cast holds because getViewType returns the achievement item layout for every item;
        // Strings.nullToEmpty below turns any missing field into an empty label rather than
        // passing null.
        AchievementItemBinding tmpDataBind = (AchievementItemBinding) dataBind;
        tmpDataBind.personAchText.setText(Strings.nullToEmpty(data.person_performance));
        tmpDataBind.percentText.setText(Strings.nullToEmpty(data.draw_percentage));
        tmpDataBind.nameText.setText(Strings.nullToEmpty(data.name));
        tmpDataBind.saleMoneyText.setText(Strings.nullToEmpty(data.sales_reward));
        tmpDataBind.extentText.setText(Strings.nullToEmpty(data.spread_reward));
        tmpDataBind.sumText.setText(Strings.nullToEmpty(data.total_reward));
    }
}
