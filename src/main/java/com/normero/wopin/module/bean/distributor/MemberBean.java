/*
 * Serializable holder for a member's city number, name, phone and grade, all kept as strings.
 */
package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

public class MemberBean implements Serializable
{
    public String sno;             //城市号
    public String name;             //姓名
    public String phone;            //电话
    public String grade;            //等级
}
