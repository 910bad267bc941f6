/*
 * Holds one category model that an article belongs to, with its id, names and the time it was
 * added.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * Des : 模型分类数据模型
 */
public class StudyCategoryBean implements Serializable {
    public Integer model_id;// 模型ID
    public String china_name;// 模型中文名称
    public String english_name;// 模型英文名称
    public Long add_time;  // 添加时间
    public String sub_name;
}
