/*
 * Writes and names files in one wopin folder at the root of external storage. getFilePath only
 * builds the path and does not create the folder, while saveFile creates it when it is missing.
 */
package com.normero.wopin.module.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the app saves for the user (downloaded videos and images to share) go to one folder on
 * external storage; getFilePath names a file in it.
 */
public final class FileUtil {
    private static final String FOLDER = "wopin";

    private FileUtil() {
    }

    public static String getFilePath(String name) {
        return new File(getSaveDir(), name).getAbsolutePath();
    }

    public static void saveFile(byte[] data, String name) throws IOException {
        File dir = getSaveDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
        }
    }

    /**
     * PNG bytes of the bitmap (as the WeChat thumbnails need); recycle frees the bitmap afterwards.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value, so 100 only fills the parameter.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress, and the bitmap must not be used after it.
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }

    private static File getSaveDir() {
        return new File(Environment.getExternalStorageDirectory(), FOLDER);
    }
}
