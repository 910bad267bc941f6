/*
 * Response wrapper holding a result code, a message and a single address payload.
 */
package com.normero.wopin.module.distributor.address.bean;

import com.normero.wopin.module.bean.distributor.AddressBean;

import java.io.Serializable;

public class AdressDefault implements Serializable{

    public int result;
    public String message;
    public DataBean data;

    public static class DataBean extends AddressBean implements Serializable{

        /**
         * The picker shows the address by its name field.
         */
        public String getPickerViewText() {
            return name;
        }
    }
}
