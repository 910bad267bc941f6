package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

/**
 * A delivery address with every field public and no checks, so values arrive exactly as they were
 * set.
 */
public class AddressBean implements Serializable
{
    public String id;                  //收货地址ID
    public String store_id;            //商店ID
    public String user_id;             //用户ID
    public String name;                //姓名
    public String mobile;              //电话
    public String province;            //省
    public String city;                //市
    public String district;            //区
    public String detail;              //详细地址
    public int province_id;            //省ID
    public int city_id;                //市ID
    public int district_id;            //区ID
    /**
     * Unlike is_default, this flag is a String, so compare it as text ("2" or "1"), not as a
     * number.
     */
    public String is_delete;           //    是否删除（2 删除 1 不删除）
    public int is_default;             //是否默认地址 0 否，1 是
    public String addtime;            //添加时间
}
