/*
 * Wraps an IM image message so the chat list can draw it. An instance is built either from a
 * message received through the SDK or from a local file path, which becomes the single image
 * element of a new message. Drawing adds a 120dp square, center-cropped image to the bubble. It
 * shows the local file when it exists and otherwise loads the server's thumbnail URL. The summary
 * is fixed text.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.module.im.MessageAdapter;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * isOri asks for the original file instead of a compressed copy; the file at path is sent
     * either way.
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    @Override
    public void showMessage(MessageAdapter.ViewHolder viewHolder, Context context) {
        ImageView imageView = new ImageView(context);
        // Converts 120dp to pixels with the screen density; at density 2.0 the side is 240 px, and
        // the int cast drops any fraction.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        getBubbleView(viewHolder).addView(imageView);
        // Element 0 is assumed to be the image element; a message whose first element is another
        // type would throw ClassCastException here.
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        if (new File(elem.getPath()).exists()) {
            GlideProxy.getInstance(imageView).loadLocalImage(elem.getPath());
        } else {
            // A received image has no file on this device; it shows the server's thumbnail.
            for (TIMImage image : elem.getImageList()) {
                // Only the Thumb entry is loaded, so original and large variants are never fetched
                // for the bubble.
                if (image.getType() == TIMImageType.Thumb) GlideProxy.getInstance(imageView).loadImage(image.getUrl());
            }
        }
    }

    @Override
    public String getSummary() {
        // Fixed placeholder text for one-line summaries, since an image has no text of its own.
        return "[图片]";
    }
}
