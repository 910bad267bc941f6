/*
 * Article detail payload: the shared article fields plus the linked goods list, read from JSON
 * under either the snake_case or the camelCase key.
 */
package com.normero.wopin.module.study.details;

import com.normero.wopin.module.bean.StudyBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyDetailsBean extends StudyBean implements Serializable {
    @SerializedName(value = "article_goods_list", alternate = {"articleGoodsList"})
    public ArrayList<StudyDetailsGoodBean> articleGoodsList;
}
