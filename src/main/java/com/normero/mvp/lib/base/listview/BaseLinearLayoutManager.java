/*
 * A LinearLayoutManager that adds nothing, so items stack in its default vertical direction.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class BaseLinearLayoutManager extends LinearLayoutManager {
    public BaseLinearLayoutManager(Context context) {
        super(context);
    }
}
