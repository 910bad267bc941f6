/*
 * Holds the IM identity of one user; TicketBean keeps one of these with its login data.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * Des : IM 用户信息
 */

public class IMUserBean implements Serializable {

    public String identifier;
    public String usersig;
    /**
     * mobile starts as an empty string, not null.
     */
    public String mobile = "";
}
