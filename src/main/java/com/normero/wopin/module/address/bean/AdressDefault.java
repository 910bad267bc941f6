/*
 * Response wrapper for a single address: a result code, a message and the address itself as a
 * nested DataBean.
 */
package com.normero.wopin.module.address.bean;

import com.normero.wopin.module.bean.AddressBean;

import java.io.Serializable;

public class AdressDefault implements Serializable {
    public int result;
    public DataBean data;
    public String message;

    public static class DataBean extends AddressBean implements Serializable {

        /**
         * Supplies the picker label from the address's name field, which may be null if the
         * response omitted it.
         */
        public String getPickerViewText() {
            return name;
        }

    }
}
