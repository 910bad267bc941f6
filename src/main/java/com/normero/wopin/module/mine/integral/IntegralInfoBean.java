/*
 * Holds the points summary returned by the info endpoint. It carries sign-in state and count, the
 * count shown as invitations (chindren_num), the member record, and a nested rule table whose *_mp
 * amounts IntegralInfoFragment renders as rule text.
 */
package com.normero.wopin.module.mine.integral;

import com.normero.wopin.module.bean.UserInfo;

import java.io.Serializable;

public class IntegralInfoBean implements Serializable {

    /**
     * The field is boxed, so a missing value stays null; IntegralInfoFragment treats null as not
     * signed and shows 0 for null counts.
     */
    public Boolean is_sign;
    public Integer sign_num;
    public Integer chindren_num;
    public UserInfo member;
    public PointBean point;

    public static class PointBean implements Serializable {
        public Integer signed;
        public Integer signed_mp;
        public Integer signed_first;
        public Integer signed_first_mp;
        public Integer register;
        public Integer register_num_mp;
        public Integer share;
        public Integer share_num_mp;
        public Integer share_total_num_mp;
        public Integer friend;
        public Integer friend_num_mp;
        public Integer friend_total_num_mp;
        public Integer friend_total;

        public Integer signed_num_mp;//每日签到赠送积分
        public Integer signed_first_num_mp;//首次签到赠送积分
    }
}
