/*
 * One material category; MaterialFragment makes a tab from id and type_name.
 */
package com.normero.wopin.module.mine.material;

import java.io.Serializable;

public class MaterialTitleBean implements Serializable {
    public Long id;
    public String type_name;
    public String is_show;
}
