/*
 * Upload response payload; the presenter reads only url from it.
 */
package com.normero.wopin.module.order.comment.edit;

import java.io.Serializable;

public class OrderCommentEditImageBean implements Serializable {

    public String url;  //已经上传的文件路径

    public String localPath; //本地路径

}
