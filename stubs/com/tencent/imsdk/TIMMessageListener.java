// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to stop later listeners from receiving the messages. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
