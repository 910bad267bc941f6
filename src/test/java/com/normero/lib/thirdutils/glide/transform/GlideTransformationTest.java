/*
 * Runs the crop transformations directly on a 40x40 bitmap with a request size of 100x50.
 */
package com.normero.lib.thirdutils.glide.transform;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crop transformations give a bitmap of the asked size, the request's size, or the asked ratio. */
@RunWith(RobolectricTestRunner.class)
public class GlideTransformationTest {
    /**
     * BitmapPoolAdapter keeps nothing and hands out new bitmaps, so each transform gets a fresh
     * one.
     */
    private final BitmapPool pool = new BitmapPoolAdapter();
    private final Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);

    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void cropsToAskedSizeRequestSizeOrRatio() {
        // An explicit size wins over the request, giving 40x10 although 100x50 was asked.
        assertEquals("40x10", size(new GlideCropTransformation(40, 10, GlideCropTransformation.CropType.TOP).transform(pool, square, 100, 50)));
        // A width and height of 0 fall back to the request size of 100x50, here with a null crop
        // type as well.
        assertEquals("100x50", size(new GlideCropTransformation(0, 0, null).transform(pool, square, 100, 50)));
        // Ratio 4 keeps the source width and cuts the height, so 40 / 4 = 10.
        assertEquals("40x10", size(new GlideCropRatioTransformation(4f, GlideCropRatioTransformation.CropType.BOTTOM).transform(pool, square, 100, 50)));
    }
}
