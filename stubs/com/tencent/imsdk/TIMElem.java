// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

/** One part of a message: text, image, sound or custom data. */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
