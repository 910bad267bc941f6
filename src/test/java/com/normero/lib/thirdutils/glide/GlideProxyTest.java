/*
 * Writes a 60x60 red PNG to the app cache and shows an ImageView of that size in the host. It then
 * checks that a TOP crop to 30x15 through GlideProxy yields a 30x15 bitmap.
 */
package com.normero.lib.thirdutils.glide;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.glide.transform.GlideCropTransformation;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** GlideProxy loads a local image file into an ImageView through the library's transformations. */
public class GlideProxyTest extends WalletTestBase {

    @Test
    public void loadsLocalFileThroughCropTransformation() throws Exception {
        File f = new File(app.getCacheDir(), "red.png");
        Bitmap src = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView iv = new ImageView(host);
        host.setContentView(iv, new ViewGroup.LayoutParams(60, 60));
        // The view is laid out first, because Glide waits for a target that has a size.
        idle();
        GlideProxy.getInstance(iv).cropEnable(30, 15, GlideCropTransformation.CropType.TOP).loadLocalImage(f.getPath());
        // Glide decodes off the main thread, so the test waits until a bitmap drawable arrives.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // The result has the asked size, not the 60x60 size of the source or of the view.
        assertEquals(30, shown.getWidth());
        assertEquals(15, shown.getHeight());
    }
}
