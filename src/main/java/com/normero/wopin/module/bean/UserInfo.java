/*
 * Holds the signed-in member's profile, order counts and settings, and keeps one process-wide copy
 * backed by SharedPreferences under the key UserInfo. getInstance reads the stored JSON once and
 * caches it. updateUserBean saves a new value, replaces the cache, then passes the same value to
 * AppUtils.bindPushAlias. toString produces the Gson JSON that is stored, with null fields written
 * out.
 */
package com.normero.wopin.module.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.wopin.module.bean.distributor.DistributorInfo;
import com.normero.wopin.module.utils.AppUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("member_id")
    public Long memberID;
    public String username;
    public String face = "";
    public Integer paymentOrderCount;//待付款
    public Integer shippingOrderCount;//待收货
    public Integer commentOrderCount; //待评价数
    public Integer returnedOrderCount; //退款/售后
    public Integer undeliveredOrderCount;  //待发货
    public Integer poInteger;  //积分
    private static final String TAG = "UserInfo";
    public String tel;
    public String name;
    public Integer province_id;
    public String address;
    public String province;
    public String region;
    public Integer is_certification;
    public Long birthday;
    public String personality_signature;
    public String zip;
    /**
     * sex starts at -1; Gson runs the implicit constructor, so -1 stays when the JSON has no sex
     * key.
     */
    public Integer sex = -1;
    public Integer city_id;
    public String city;
    public String constellation;
    public Boolean is_bind_sina;
    public Boolean is_bind_weixin;
    public Boolean is_bind_qq;
    public Integer region_id;
    public String level; //等级
    public String mobile = "";
    public Integer mp = 0;
    public Integer is_custom;
    public String age_group;
    public String agentid;
    public String occupation;
    public Integer collectNum = 0;
    public Integer favoriteCount = 0;
    /**
     * distributorInfo is a nested object, saved and restored as part of the same JSON.
     */
    public DistributorInfo distributorInfo; // 分销商信息
    public Integer level_id; // 等级id
    public Long vip_expire_time; // vip过期时间
    @SerializedName("nick_name")
    public String nickName;

    public static UserInfo getInstance(@NonNull Context context) {
        if (mInstance == null) {
            SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // TAG names both the preferences file and the key within it.
            String userinfoString = prefs.getString(TAG, "");
            // An empty or missing string leaves mInstance null, so this returns null until a
            // profile is saved.
            if (!TextUtils.isEmpty(userinfoString)) {
                mInstance = new GsonBuilder().serializeNulls().create().fromJson(userinfoString, UserInfo.class);
            }
        }
        return mInstance;

    }

    public static void updateUserBean(@NonNull Context context, UserInfo bean) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Storing comes first and the cache swap second, so getInstance sees the new value at once
        // even though apply writes in the background; null stores an empty string.
        prefs.edit().putString(TAG, bean == null ? "" : bean.toString()).apply();
        mInstance = bean;

        // Runs after the save and cache update, and is called even when bean is null.
        AppUtils.bindPushAlias(context, bean);
    }

    private static UserInfo mInstance;

    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
