package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 Des : 登录判断实体
 */
public class IsLoginBean implements Serializable {
    /**
     * 状态
     */
    public int state;
    /**
     * 消息
     */
    public String msg;
}
