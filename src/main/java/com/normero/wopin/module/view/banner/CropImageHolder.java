/*
 * Page holder that shows a centre-cropped network image with a gray placeholder and 30 dp of
 * bottom padding; createView builds the view, and UpdateUI loads the page's URL into it.
 */
package com.normero.wopin.module.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.R;
import com.bigkoo.convenientbanner.holder.Holder;

public class CropImageHolder implements Holder {

    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        loadImage(context, position, (String) data);
    }

    /**
     * Uses the ImageView made in createView, so createView must run first; the gray drawable is
     * set both as the default and as the failure image.
     */
    public void loadImage(Context context, int position, String data) {
        GlideProxy.getInstance(imageView)
                .setFailureDrawableId(R.drawable.gray_image)
                .setDefaultDrawableId(R.drawable.gray_image)
                .loadNetImage(data);
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.gray_image);
        imageView.setPadding(0, 0, 0, ScreenUtil.dip2px(30.0F));
        return imageView;
    }
}
