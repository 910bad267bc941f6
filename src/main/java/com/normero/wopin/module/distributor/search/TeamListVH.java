/*
 * Binds one team member row, showing number, grade, name and phone from a MemberListBean built by
 * the team screen.
 */
package com.normero.wopin.module.distributor.search;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.DistributorSearchTeamItemBinding;
import com.google.common.base.Strings;

public class TeamListVH extends BaseViewHolder<MemberListBean> {

    public TeamListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(MemberListBean data) {
        return R.layout.distributor_search_team_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBind, int position, MemberListBean data) {

        if(dataBind == null) {
            return;
        }
        // The cast relies on getViewType returning the team item layout for every item; a member
        // whose fields are null shows empty labels.
        DistributorSearchTeamItemBinding tmpDataBind = (DistributorSearchTeamItemBinding) dataBind;
        // sno is set from the map key that the team screen copied in, not from the member record
        // itself.
        tmpDataBind.snoText.setText(Strings.nullToEmpty(data.sno));
        tmpDataBind.gradeText.setText(Strings.nullToEmpty(data.grade));
        tmpDataBind.nameText.setText(Strings.nullToEmpty(data.name));
        tmpDataBind.phoneText.setText(Strings.nullToEmpty(data.phone));
    }
}
