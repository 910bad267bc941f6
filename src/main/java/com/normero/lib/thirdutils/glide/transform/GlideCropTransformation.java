/*
 * Covers a target box the way centre-crop does. transform picks the fixed or the requested size
 * and calls the static crop, which GlideCropRatioTransformation also calls with its own size. crop
 * scales the source so both sides reach the box, centres it horizontally, places it vertically by
 * position and clips what overflows.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Scales the image to cover width x height and crops the overflow, keeping the top, centre or
 * bottom part. A size of 0 or less takes the target size of the request instead.
 */
public class GlideCropTransformation extends BitmapTransformation {
    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideCropTransformation";
    private final int width;
    private final int height;
    private final CropType cropType;

    public GlideCropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType == null ? CropType.CENTER : cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return crop(pool, toTransform, width > 0 ? width : outWidth, height > 0 ? height : outHeight, cropType.ordinal());
    }

    /** position: 0 top, 1 centre, 2 bottom. */
    static Bitmap crop(BitmapPool pool, Bitmap source, int width, int height, int position) {
        // The floors of 1 keep pool.get from being asked for an empty bitmap when the request size
        // is 0.
        width = Math.max(1, width);
        height = Math.max(1, height);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The larger factor makes the scaled image cover the box on both axes: a 400x200 source
        // into 100x100 scales by max(0.25, 0.5) = 0.5 to 200x100, and centring gives left = -50.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (width - scaledWidth) / 2;
        // Any position other than 0 or 2 centres. Position 2 lines the image's bottom edge up with
        // the box, so top is negative whenever the scaled image is taller.
        float top = position == 0 ? 0 : position == 2 ? height - scaledHeight : (height - scaledHeight) / 2;
        // A null source rect draws the whole source into the scaled rect, and whatever falls
        // outside the bitmap is clipped.
        new Canvas(bitmap).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCropTransformation && ((GlideCropTransformation) o).width == width
                && ((GlideCropTransformation) o).height == height && ((GlideCropTransformation) o).cropType == cropType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + width + height + cropType).getBytes(CHARSET));
    }
}
