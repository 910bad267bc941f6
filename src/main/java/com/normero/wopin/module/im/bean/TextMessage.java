/*
 * Chat row for text. getSummary joins the text of all elements, and showMessage puts that text in
 * a plain TextView inside the bubble from getBubbleView. A row comes either from a received SDK
 * message or from typed text wrapped in one new text element.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;
import android.widget.TextView;

import com.normero.wopin.module.im.MessageAdapter;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // A null text throws here.
        elem.setText(text.toString());
        message.addElement(elem);
    }

    /**
     * Joins the text elements, e.g. of a draft; emoji are plain characters, so no context work is
     * needed.
     */
    public static String getString(List<TIMElem> elems, Context context) {
        StringBuilder sb = new StringBuilder();
        for (TIMElem elem : elems) {
            // Other element types are skipped, so text "a", then an image, then text "b" give
            // "ab".
            if (elem.getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return sb.toString();
    }

    @Override
    public void showMessage(MessageAdapter.ViewHolder viewHolder, Context context) {
        TextView textView = new TextView(context);
        textView.setText(getSummary());
        getBubbleView(viewHolder).addView(textView);
    }

    @Override
    public String getSummary() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        // getString never reads its context, so null is passed.
        return getString(elems, null);
    }
}
