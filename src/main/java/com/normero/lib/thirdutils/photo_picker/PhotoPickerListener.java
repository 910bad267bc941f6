/*
 * Receives the result list of a pick, a camera shot, or a preview with deletion.
 */
package com.normero.lib.thirdutils.photo_picker;

import java.util.ArrayList;

/**
 * Receives the photo list after picking, shooting or previewing: local file paths, or the
 * previewed entries that are left.
 */
public interface PhotoPickerListener {
    void onPhotoPickerCallBack(ArrayList<String> photoPickerResult);
}
