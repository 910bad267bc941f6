// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb, Large
}
