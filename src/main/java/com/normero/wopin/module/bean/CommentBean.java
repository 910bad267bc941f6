/*
 * Holds a product comment with the author's details, rating, store credit scores, and a gallery of
 * attached images. getImages flattens the gallery into plain image URLs for display.
 */
package com.normero.wopin.module.bean;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable {
    public int comment_id;
    public int goods_id;
    public int sex;
    public String uname;
    public int member_id;
    public String face;
    public String ip;
    public long dateline;
    public int is_top;
    public String content;
    public int grade;
    public int store_id;
    public int lv_id;
    public int type;
    public int status;
    /**
     * An Object that takes whatever JSON shape arrives; the gallery list is the typed image
     * source.
     */
    public Object img;
    public String store_desccredit;
    public String store_servicecredit;
    public String store_deliverycredit;
    public List<GalleryBean> gallery;
    public static class GalleryBean implements Serializable {
        public int img_id;
        public int comment_id;
        public String original;
        public int sort;
    }

    /**
     * Always returns a new list, empty when the gallery is null or empty. Entries keep gallery
     * order, and a null original is copied in as null.
     */
    public ArrayList<String> getImages(){
        ArrayList<String> images = Lists.newArrayList();
        if(gallery != null && !gallery.isEmpty()){
            for (GalleryBean g:gallery) {
                images.add(g.original);
            }
        }
        return images;
    }
}
