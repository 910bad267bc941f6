/*
 * Runs two steps in a row: Glide's centerCrop fits the source to the request size, then the shared
 * round helper clips the corners. radiusDp alone identifies the setting for equals, hashCode and
 * the cache key.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre-crops to the target size, then rounds all four corners; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideRoundTransform";
    private final int radiusDp;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The cropped bitmap is exactly outWidth by outHeight, and round keeps that size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Converted with the system display density at transform time, so 8 dp at density 3 gives
        // a 24-pixel radius. The margin is 0, so the curve starts at the bitmap edge.
        float radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        return GlideRoundedCornersTransformation.round(pool, cropped, radius, 0, GlideRoundedCornersTransformation.CornerType.ALL);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusDp * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusDp).getBytes(CHARSET));
    }
}
