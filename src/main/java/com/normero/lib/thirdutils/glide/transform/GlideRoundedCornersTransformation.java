/*
 * Draws the source as a shader through a rounded-rectangle path into a pooled bitmap of the same
 * size. The static round method does all the work, so GlideRoundTransform reuses it with a float
 * radius. equals, hashCode and the cache key use radius, margin and cornerType, and a null corner
 * type is stored as ALL.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the chosen corners with a radius in pixels, inset from the edges by margin pixels.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }

    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideRoundedCornersTransformation";
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundedCornersTransformation(int radius, CornerType cornerType) {
        this(radius, 0, cornerType);
    }

    public GlideRoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, toTransform, radius, margin, cornerType);
    }

    static Bitmap round(BitmapPool pool, Bitmap source, float radius, int margin, CornerType type) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The cut corners and the margin must be transparent, so the bitmap is marked as having
        // alpha.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An unscaled CLAMP shader draws the source pixel for pixel at the same coordinates, so
        // the path only decides which pixels show.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A flag is set when the type names that corner directly or through a side: TOP covers
        // top-left and top-right, and LEFT covers top-left and bottom-left.
        boolean tl = type == CornerType.ALL || type == CornerType.TOP_LEFT || type == CornerType.TOP || type == CornerType.LEFT;
        boolean tr = type == CornerType.ALL || type == CornerType.TOP_RIGHT || type == CornerType.TOP || type == CornerType.RIGHT;
        boolean bl = type == CornerType.ALL || type == CornerType.BOTTOM_LEFT || type == CornerType.BOTTOM || type == CornerType.LEFT;
        boolean br = type == CornerType.ALL || type == CornerType.BOTTOM_RIGHT || type == CornerType.BOTTOM || type == CornerType.RIGHT;
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so the pairs
        // run tl, tr, br, bl; a corner without a flag gets 0 and stays square.
        float[] radii = {tl ? radius : 0, tl ? radius : 0, tr ? radius : 0, tr ? radius : 0,
                br ? radius : 0, br ? radius : 0, bl ? radius : 0, bl ? radius : 0};
        Path path = new Path();
        // The margin insets the rect on every side and leaves a transparent border: a 100x80
        // source with margin 4 draws into 4,4 to 96,76.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransformation && ((GlideRoundedCornersTransformation) o).radius == radius
                && ((GlideRoundedCornersTransformation) o).margin == margin && ((GlideRoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }
}
