/*
 * Walks a view tree depth-first and detaches each background drawable from its view.
 */
package com.normero.mvp.lib.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    /**
     * Drops the drawable callbacks of the view tree so the drawables no longer hold the views.
     * Views stay in place, since a fragment may reuse its content view later.
     */
    public static void unbindDrawables(View view) {
        // A null argument or child ends that branch quietly.
        if (view == null) return;
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) unbindDrawables(group.getChildAt(i));
        }
    }
}
