/*
 * Holds one gallery image of a product, linked by goods_id, with URLs at several sizes plus
 * isdefault and sort values for choosing and ordering images.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class GoodsGalleryBean implements Serializable{

    public int img_id;
    public int goods_id;
    public String thumbnail;
    public String tiny;
    public String small;
    public String big;
    public String original;
    public int isdefault;
    public int sort;

}
