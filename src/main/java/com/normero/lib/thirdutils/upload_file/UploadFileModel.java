/*
 * Tracks one upload item; Serializable lets it travel in Intent or Bundle extras.
 */
package com.normero.lib.thirdutils.upload_file;

import java.io.Serializable;

/**
 * One file queued for upload: its local path and whether it has been uploaded yet.
 */
public class UploadFileModel implements Serializable {
    public String localPath;
    public boolean isSuccessUpload;
}
