/*
 * Page holder that fits the whole network image inside its view, without cropping, on a light gray
 * background.
 */
package com.normero.wopin.module.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.R;
import com.bigkoo.convenientbanner.holder.Holder;

public class InsideImageHolder implements Holder {
    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        loadImage(context, position, (String) data);
    }

    /**
     * Unlike CropImageHolder, sets no failure or default drawable; it needs the imageView from
     * createView, so createView must run first.
     */
    public void loadImage(Context context, int position, String data) {
        GlideProxy.getInstance(imageView)
                .loadNetImage(data);
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.gray_image);
        // The background fills the space that CENTER_INSIDE leaves around an image smaller than
        // the view.
        imageView.setBackgroundColor(Color.parseColor("#e5e5e5"));
        return imageView;
    }
}
