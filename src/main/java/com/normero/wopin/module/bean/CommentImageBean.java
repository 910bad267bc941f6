/*
 * Holds one image comment for display: face, name, time, text, score and a single image.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class CommentImageBean implements Serializable{
    public String face;
    public String name;
    /**
     * Boxed, so a missing time is null rather than 0.
     */
    public Long time;
    public String comment;
    public Integer fen;
    public String image;
}
