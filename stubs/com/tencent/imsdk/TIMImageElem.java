// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

/** Image part; in memory the local file path is shared by sender and receiver. */
public class TIMImageElem extends TIMElem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
