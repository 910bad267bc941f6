/*
 * Holds a delivery address as the server returns it, with ids and display names for each region
 * level, contact numbers, and def_addr marking the default address.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public int addr_id;
    public String name;
    public int province_id;
    public int city_id;
    public int town_id;
    public int region_id;
    public String province;
    public String city;
    public String region;
    public String town;
    public String addr;
    public String zip;
    public String tel;
    public String mobile;
    /**
     * The list row treats 1 as the default address; any other value draws the plain marker.
     */
    public int def_addr;
    public int isDel;

    public int member_id;
    /**
     * Declared as Object, so they take whatever JSON shape arrives and need a cast before use.
     */
    public Object country;
    public Object remark;
    public Object is_checked;
}
