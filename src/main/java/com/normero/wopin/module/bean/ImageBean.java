/*
 * Wraps one image URL; NotificationBean and ReplyBean hold lists of these.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * 图片实体
 */
public class ImageBean implements Serializable {
    public String url;
}
