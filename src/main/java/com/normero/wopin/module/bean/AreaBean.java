/*
 * Holds one administrative area read from JSON. Gson maps the snake_case keys onto camelCase
 * fields, and pRegionId links a child to its parent.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaBean implements Serializable {
    @SerializedName("region_id")
    public int regionId;
    @SerializedName("cod")
    public String cod;
    @SerializedName("local_name")
    public String localName;
    /**
     * Parent id; together with regionId it lets flat area lists be built into a tree.
     */
    @SerializedName("p_region_id")
    public int pRegionId;
    /**
     * The picker subclass converts this one-based grade to a zero-based level by subtracting one.
     */
    @SerializedName("region_grade")
    public int regionGrade;
    @SerializedName("childnum")
    public int childnum;
    @SerializedName("zipcode")
    public String zipcode;
}
