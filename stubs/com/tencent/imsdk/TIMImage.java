// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

/** One stored copy of a sent image: its kind and the address it is fetched from. */
public class TIMImage {
    private final TIMImageType type;
    private final String url;

    TIMImage(TIMImageType type, String url) {
        this.type = type;
        this.url = url;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
