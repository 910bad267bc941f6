/*
 * Holds a real-name verification record: name, ID number, two ID card images, an oath photo,
 * remarks, status and user id, with Gson mapping the JSON keys onto camelCase fields.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertificationBean implements Serializable {

    public Long id;
    @SerializedName("user_name")// 实名认证姓名
    public String userName;
    @SerializedName("id_number")// 实名认证身份证号
    public String  idNumber;
    @SerializedName("id_card_img1")// 身份证正面照
    public String idCardImg1;
    @SerializedName("id_card_img2")// 身份证反面照
    public String idCardImg2;
    @SerializedName("oath_url")// 宣誓照
    public String oathUrl;
    public String remarks;
    /**
     * Boxed, so an unreviewed or missing status is null rather than 0.
     */
    public Integer status;
    /**
     * The JSON key is "user_Id" with a capital I; the field matches only that exact spelling.
     */
    @SerializedName("user_Id")
    public Long userID;




}
