/*
 * Downsamples and scales an image file to fit within maxWidth by maxHeight, keeping its aspect
 * ratio. compressToBitmap decodes the bounds first, picks a power-of-two sample size, then scales
 * exactly. compressToFile writes that bitmap to the cache folder at the set quality. getDefault
 * gives one shared instance with the default 612 by 816 limits, while Builder makes separate
 * instances with their own limits.
 */
package com.normero.lib.thirdutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks images to fit a maximum size before upload or sharing. Files are written, under the
 * same name, to an "images" folder in the app cache; a file that cannot be decoded is returned as
 * it is.
 */
public class Compressor {
    /**
     * volatile is needed for the double-checked locking in getDefault, so other threads never see
     * a partly built instance.
     */
    private static volatile Compressor sDefault;

    private final Context context;
    private float maxWidth = 612f;
    private float maxHeight = 816f;
    private int quality = 80;

    private Compressor(Context context) {
        // Keeping the application context means the shared instance never holds on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the context of the first call is used. Later calls get the same instance whatever
     * context they pass.
     */
    public static Compressor getDefault(Context context) {
        if (sDefault == null) {
            synchronized (Compressor.class) {
                if (sDefault == null) {
                    sDefault = new Compressor(context);
                }
            }
        }
        return sDefault;
    }

    /**
     * Returns null when the file cannot be decoded. Example with the defaults: a 4000 by 3000
     * image gives sample 4, since 4000/8 = 500 is below 612. The decoded 1000 by 750 bitmap then
     * gets scale min(0.612, 1.088) = 0.612, which yields 612 by 459.
     */
    public Bitmap compressToBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Halving continues while either side would still be at least the limit after one more
        // halving. This keeps the decoded bitmap at or above the target, so the exact scale below
        // never enlarges it.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return its input, which must not be recycled then.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * Output has the same file name under cache/images, so a later call with an equally named file
     * overwrites it. The original file is returned if decoding or writing fails.
     */
    public File compressToFile(File file, Bitmap.CompressFormat format) {
        Bitmap bitmap = compressToBitmap(file);
        if (bitmap == null) {
            return file;
        }
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File out = new File(dir, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Builds its own Compressor, separate from the getDefault instance.
     */
    public static class Builder {
        private final Compressor compressor;

        public Builder(Context context) {
            compressor = new Compressor(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            compressor.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            compressor.maxHeight = maxHeight;
            return this;
        }

        public Compressor build() {
            return compressor;
        }
    }
}
