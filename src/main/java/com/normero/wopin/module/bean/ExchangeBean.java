/*
 * Holds point-exchange terms: whether exchange is enabled, the money amount and the points needed.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeBean implements Serializable {
    /**
     * All three fields are boxed, so each is null when the response leaves it out.
     */
    @SerializedName("enable_exchange")
    public Integer enableExchange;
    @SerializedName("exchange_money")
    public Double exchangeMoney;
    @SerializedName("exchange_point")
    public Integer exchangePoint;

}
