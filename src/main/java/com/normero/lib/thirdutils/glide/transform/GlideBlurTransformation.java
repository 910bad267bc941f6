/*
 * Works as a step in a Glide transformation chain: transform draws the source into a smaller
 * pooled bitmap, copies its pixels into an int array, runs six boxBlur calls that switch between
 * row and column passes across two arrays, and writes the result back. equals, hashCode and
 * updateDiskCacheKey all use radius and sampling, so Glide caches one result per setting.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs the image: it is first shrunk by the sampling factor, then blurred with a box blur of the
 * given radius (1..MAX_RADIUS) run three times.
 */
public class GlideBlurTransformation extends BitmapTransformation {
    public static final int MAX_RADIUS = 25;
    public static final int DEFAULT_DOWN_SAMPLING = 1;
    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideBlurTransformation";

    private final int radius;
    private final int sampling;

    public GlideBlurTransformation(Context context, int radius, int sampling) {
        // Clamped here so transform never sees a radius outside 1 to 25: 40 becomes 25 and 0
        // becomes 1. A sampling below 1 becomes 1.
        this.radius = Math.max(1, Math.min(MAX_RADIUS, radius));
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1 keeps a tiny source from giving a 0-pixel bitmap: a
        // 3x2 source at sampling 4 gives 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows into buffer, transposed, then blurs the rows of buffer (the
        // original columns) back into pixels, so pixels is upright again after every pass.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height);
            boxBlur(buffer, pixels, height, width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box-blur pass along rows. The output is written transposed, so calling it again with
     * the sizes swapped blurs the columns and restores the orientation.
     */
    private void boxBlur(int[] in, int[] out, int w, int h) {
        int span = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Window positions past the row repeat the edge pixel, so with radius 2 the first
                // window sums in[0] three times plus in[1] and in[2].
                int p = in[y * w + Math.max(0, Math.min(w - 1, i))];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / span) << 24) | ((r / span) << 16) | ((g / span) << 8) | (b / span);
                // Slides the window one step by dropping the pixel at x - radius and adding the
                // one at x + radius + 1, both clamped to the row.
                int pOut = in[y * w + Math.max(0, x - radius)];
                int pIn = in[y * w + Math.min(w - 1, x + radius + 1)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation && ((GlideBlurTransformation) o).radius == radius
                && ((GlideBlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
