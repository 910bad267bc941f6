/*
 * Wraps an image in a chat row, either around a received SDK message or as a new outgoing message
 * holding one image element with a local path. showMessage takes the prepared bubble from
 * Message.getBubbleView and adds a square thumbnail that Glide loads from the first element's
 * path.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.module.im.MessageAdapter;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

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
        // This is 120 dp in pixels, so at density 2.0 the thumbnail is 240 by 240.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        getBubbleView(viewHolder).addView(imageView);
        // The cast holds for rows made by MessageConverter, which picks this class only when
        // element 0 is an image.
        GlideProxy.getInstance(imageView).loadLocalImage(((TIMImageElem) message.getElement(0)).getPath());
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
