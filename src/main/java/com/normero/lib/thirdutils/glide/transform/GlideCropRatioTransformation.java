/*
 * Derives a target height from the source width and the ratio, then hands off to
 * GlideCropTransformation.crop, which does all the scaling and placement. equals, hashCode and the
 * cache key follow aspectRatio and cropType, with a null crop type stored as CENTER.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops the image to an aspect ratio (width / height) at its own width, keeping the top, centre
 * or bottom part.
 */
public class GlideCropRatioTransformation extends BitmapTransformation {
    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideCropRatioTransformation";
    private final float aspectRatio;
    private final CropType cropType;

    public GlideCropRatioTransformation(float aspectRatio, CropType cropType) {
        this.aspectRatio = aspectRatio;
        this.cropType = cropType == null ? CropType.CENTER : cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A ratio of zero or less returns the source unchanged rather than dividing by it.
        if (aspectRatio <= 0) {
            return toTransform;
        }
        int width = toTransform.getWidth();
        // Example: a 1000x800 source at ratio 16/9 gives height 563, crop then scales by 1, and
        // CENTER keeps source rows of about 118 to 681.
        int height = Math.round(width / aspectRatio);
        // The ordinal is passed as crop's position; this works because TOP, CENTER and BOTTOM here
        // are in the 0, 1, 2 order that crop expects.
        return GlideCropTransformation.crop(pool, toTransform, width, height, cropType.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCropRatioTransformation && ((GlideCropRatioTransformation) o).aspectRatio == aspectRatio
                && ((GlideCropRatioTransformation) o).cropType == cropType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(aspectRatio) + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + aspectRatio + cropType).getBytes(CHARSET));
    }
}
