// Stand-in for UpdatePlugin's UpdateStrategy: whether to ask before downloading, show download
// progress, and install as soon as the download ends.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {

    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
