/*
 * Holds screen size and density in static fields that the rest of the app reads directly; call
 * init once with a Context before relying on screenWidth or screenHeight, which stay 0 until then.
 */
package com.normero.lib.thirdutils.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density helpers; init() fills the size fields from the display metrics, and
 * dip2px falls back to the system density before init.
 */
public final class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private ScreenUtil() {
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before the int cast rounds to nearest for positive input: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * density + 0.5f);
    }

    /** The shorter side of the screen in pixels, whatever the orientation. */
    public static int getMinScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }
}
