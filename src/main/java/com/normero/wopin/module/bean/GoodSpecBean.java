/*
 * Holds one specification of a product, a name and value pair with ids, a type and an image, which
 * ProductListBean joins into display text.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class GoodSpecBean implements Serializable {

    public int spec_id;
    public String spec_name;
    public String spec_value;
    public int spec_type;
    public int spec_value_id;
    public String spec_image;
}
