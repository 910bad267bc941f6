/*
 * Wraps a chat SDK message whose first element is a custom element holding the enum name as UTF-8
 * bytes. One constructor builds such a message for sending; the other reads one back and maps
 * unknown data to INVALID.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;

import com.normero.wopin.module.im.MessageAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * Control message such as the typing notice; its data is the type name. Such messages are not
 * listed in the chat.
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID
    }

    private Type type;

    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // For example, TYPING is stored as the bytes of the string "TYPING".
        elem.setData(type.name().getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Requires element 0 to be a TIMCustomElem, because the cast reads it as one.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        try {
            type = Type.valueOf(new String(data, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            type = Type.INVALID;
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(MessageAdapter.ViewHolder viewHolder, Context context) {
        getBubbleView(viewHolder);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
