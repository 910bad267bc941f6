/*
 * Holds one advertisement entry: its picture plus the operation type, parameter and URL to use
 * when it is tapped.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class ADBean implements Serializable {
    /**
     * Boxed ids stay null when a field is absent, unlike primitives, which would default to 0.
     */
    public Long id;
    public Long shop_id;
    public Integer client_type;
    public String advertisement_name;
    public String pic_url;
    public String operation_type;
    public String operation_param;
    public String operation_url;
}
