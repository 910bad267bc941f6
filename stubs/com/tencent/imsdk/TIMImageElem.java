// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Image part. The sender's has the local file path; sending stores a copy of the file, and the
 * receiver's part has no path, only the stored copy's address under each image type.
 */
public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return images;
    }

    /** Stores a copy of the file, as the upload on sending does; false when it can't be read. */
    boolean upload() {
        try {
            File stored = File.createTempFile("timimage", new File(path).getName());
            Files.copy(new File(path).toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            images.clear();
            for (TIMImageType type : TIMImageType.values()) images.add(new TIMImage(type, stored.toURI().toString()));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The part as the receiver gets it: the stored copies and no local path. */
    TIMImageElem received() {
        TIMImageElem elem = new TIMImageElem();
        elem.images.addAll(images);
        return elem;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
