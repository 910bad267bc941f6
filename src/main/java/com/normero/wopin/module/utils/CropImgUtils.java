/*
 * Crops one image with UCrop and reports the outcome to a static callback. start2 stores the
 * callback and launches this activity with the source Uri and a CropConfig as extras. onCreate
 * requests write-storage permission on API 23 and up, or goes straight on below that. cropImage
 * then targets a random .jpg in the cache directory and starts UCrop, and onActivityResult hands
 * the result Uri or an error to the callback and finishes.
 */
package com.normero.wopin.module.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class CropImgUtils extends AppCompatActivity {
    private Uri sourceUri = null;//原始地址
    /**
     * Static, so only one crop can be pending: a second start2 replaces the first caller's
     * callback.
     */
    private static CropCallback callback;

    public static void start2(Context context,Uri sourceUri,CropImgUtils.CropConfig config,CropCallback callback){
        Intent intent = new Intent();
        intent.setClass(context, CropImgUtils.class);
        intent.putExtra(Uri.class.getSimpleName(),sourceUri);
        intent.putExtra(CropConfig.class.getSimpleName(),config);
        CropImgUtils.callback = callback;
        context.startActivity(intent);
    }

    private void cropImage(CropConfig config){
        // The source is read from the intent, not the field; a missing Uri returns without
        // starting UCrop or calling back.
        Uri source = getIntent().getParcelableExtra(Uri.class.getSimpleName());

        if(source == null){
            return;
        }

        File file = getExternalCacheDir();

        // Falls back to the internal cache when the external cache is unavailable.
        if(file == null || !file.exists() ){
            file = getCacheDir();
        }

        File eDir = new File(file, UUID.randomUUID().toString() + ".jpg");
        chmodFile("777",eDir.getPath());

        Uri dest=Uri.fromFile(eDir);

        UCrop.of(source, dest)
                .withAspectRatio(config.ratioX, config.ratioY)
                .withMaxResultSize(config.maxWidth, config.maxHeight)
                .start(this);

    }

    /**
     * Runs chmod as a separate process without waiting for it; an IOException from exec is only
     * printed.
     */
    public void chmodFile(String p,String path){
        try{
            String command = "chmod "+p+" " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        }
        catch (IOException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(callback == null){
            CropImgUtils.this.finish();
            return;
        }

        // Anything other than a successful crop or a UCrop error, e.g. the user backing out,
        // reaches onError as an Exception with an empty message.
        if (resultCode == RESULT_OK &&requestCode ==UCrop.REQUEST_CROP){
            Uri resultUri = UCrop.getOutput(data);
            callback.onSuccess(resultUri);
        }
        else if (resultCode == UCrop.RESULT_ERROR) {
            callback.onError(UCrop.getError(data));
        }else {
            callback.onError(new Exception(""));
        }
        CropImgUtils.this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // config must be non-null, because cropImage reads its fields directly.
        final CropConfig config = (CropConfig) getIntent().getSerializableExtra(CropConfig.class.getSimpleName());
        if(callback == null){
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new TedPermission(this)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            cropImage(config);
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            Toast.makeText(CropImgUtils.this,"没有SD卡权限，无法裁剪!",Toast.LENGTH_SHORT).show();
                            callback.onError(new Exception("没有SD卡权限，无法裁剪!"));
                            finish();
                        }
                    })
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
        else{
            cropImage(config);
        }
    }


    /**
     * Aspect ratio and maximum output size, passed straight to UCrop; Serializable so it can
     * travel as an intent extra.
     */
    public static class CropConfig implements Serializable {
        public float ratioX;
        public float ratioY;
        public int maxWidth;
        public int maxHeight;
    }

    public interface CropCallback{
        void onSuccess(Uri uri);
        void onError(Throwable e);
    }

}
