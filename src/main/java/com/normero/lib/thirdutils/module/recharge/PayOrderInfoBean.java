/*
 * Holds a recharge order as public snake_case fields, with camelCase getters and setters mapped
 * onto them. institution_id and order_no have no accessors and are reached only through the
 * fields. Because it is Serializable, an instance can travel as an Intent or Bundle extra.
 * money_real is a double, so amounts carry floating-point rounding.
 */
package com.normero.lib.thirdutils.module.recharge;

import java.io.Serializable;

/**
 * 充值订单实体
 *
 */
public class PayOrderInfoBean implements Serializable {
    public long create_by;
    public String create_date;
    public String id;
    public double money_real;
    public String status;
    public String type;
    public String update_date;
    public String institution_id;
    public String order_no;

    public long getCreateBy() {
        return create_by;
    }

    public String getCreateDate() {
        return create_date;
    }

    public String getId() {
        return id;
    }

    public double getMoneyReal() {
        return money_real;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdateDate() {
        return update_date;
    }

    public void setCreateBy(long create_by) {
        this.create_by = create_by;
    }

    public void setCreateDate(String create_date) {
        this.create_date = create_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoneyReal(double money_real) {
        this.money_real = money_real;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String update_date) {
        this.update_date = update_date;
    }

}
