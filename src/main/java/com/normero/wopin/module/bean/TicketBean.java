/*
 * Keeps the signed-in user's ticket and login data as one process-wide instance backed by
 * SharedPreferences. getInstance loads it lazily from JSON stored under the key TicketBean, and
 * updateUserBean writes a new value and replaces the cached one. Both go through Gson with nulls
 * written out.
 */
package com.normero.wopin.module.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * Des : 票实体
 */
public class TicketBean implements Serializable {
    private static final String TAG = "TicketBean";
    public String ticket = ""; // 临时生成身份标示
    public String face = ""; // 用户头像
    public String impass = ""; // 用户登录密码
    public String imuser = ""; // 用户登录帐号
    public String level = "";
    public String username = ""; // 用户登录帐号
    public IMUserBean imUserBean; // IM 用户实体

    public static TicketBean getInstance(@NonNull Context context) {
        // Returns null when nothing or an empty string was saved, so callers must handle null;
        // while mInstance stays null, each call reads the preferences again.
        if (mInstance == null) {
            SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            String ticketString = prefs.getString(TAG, "");
            if (!TextUtils.isEmpty(ticketString)) {
                mInstance = new GsonBuilder().serializeNulls().create().fromJson(ticketString, TicketBean.class);
            }
        }
        return mInstance;
    }

    public static void updateUserBean(@NonNull Context context, TicketBean bean) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Passing null stores an empty string and clears the cache, so the next getInstance
        // returns null; apply writes to disk in the background, but the cache changes at once.
        prefs.edit().putString(TAG, bean == null ? "" : bean.toString()).apply();
        mInstance = bean;
    }

    /**
     * The cached instance is shared by every caller in the process and is set either by
     * getInstance or by updateUserBean.
     */
    private static TicketBean mInstance;

    @Override
    public String toString() {
        // Produces the JSON form that updateUserBean stores and getInstance reads back.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
