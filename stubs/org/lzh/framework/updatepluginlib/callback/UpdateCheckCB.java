// Stand-in for UpdatePlugin's UpdateCheckCB: results of one update check, on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateCheckCB {

    void onCheckStart();

    void hasUpdate(Update update);

    void noUpdate();

    void onCheckIgnore(Update update);

    void onUserCancel();

    void onCheckError(Throwable t);
}
