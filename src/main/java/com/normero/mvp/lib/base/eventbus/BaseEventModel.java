/*
 * Serializable event carrying an integer command fixed at construction and an optional public data
 * payload.
 */
package com.normero.mvp.lib.base.eventbus;

import java.io.Serializable;

public abstract class BaseEventModel implements Serializable{

    private int commond;
    public Object data;

    public BaseEventModel(int commond){
        this.commond = commond;
    }

    public int getCommond() {
        return commond;
    }
}
