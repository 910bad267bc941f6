// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/** Voice part: local file path, duration in seconds and the id under which it is stored. */
public class TIMSoundElem extends TIMElem {
    private final String uuid = UUID.randomUUID().toString();
    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    /** Copies the stored recording to the given file, as a download would. */
    public void getSoundToFile(String dest, TIMCallBack cb) {
        try {
            Files.copy(new File(path).toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
            cb.onSuccess();
        } catch (IOException | RuntimeException e) {
            cb.onError(-1, e.toString());
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
