/*
 * Public entry for photo requests. Each method starts PhotoPickerActivity in one mode and passes
 * the listener through.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.content.Context;

import java.util.ArrayList;

/**
 * Entry point for choosing photos from the gallery, taking one with the camera, and previewing a
 * list; the work runs in PhotoPickerActivity and the result reaches the given listener.
 */
public class PhotoPickerUtils {
    private final Context context;

    private PhotoPickerUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, tied to the given context. Use an activity context or
     * an application context; the latter gets FLAG_ACTIVITY_NEW_TASK when the activity is started.
     */
    public static PhotoPickerUtils getInstance(Context context) {
        return new PhotoPickerUtils(context);
    }

    /**
     * Opens the system gallery. The already selected photos come first in the result, followed by
     * the new ones, up to maxCount in all. showCamera, showGif and previewEnabled are options of
     * the gallery screen that the system picker decides itself.
     */
    public void onPhotoPicker(int maxCount, boolean showCamera, boolean showGif, boolean previewEnabled,
                              ArrayList<String> selectedPhotos, PhotoPickerListener listener) {
        PhotoPickerActivity.start(context, PhotoPickerActivity.MODE_PICK, maxCount, selectedPhotos, 0, false, listener);
    }

    public void onTakePhotoByCamera(PhotoPickerListener listener) {
        // The camera returns at most one photo and starts with no preselected list, so maxCount is
        // 1 and photos is null.
        PhotoPickerActivity.start(context, PhotoPickerActivity.MODE_CAMERA, 1, null, 0, false, listener);
    }

    /**
     * Shows the photos full screen from index; with showDelete the user may remove some, and the
     * listener then gets the remaining list when the preview closes.
     */
    public void onPreviewPhoto(ArrayList<String> photos, int index, boolean showDelete, PhotoPickerListener listener) {
        // maxCount is not read in preview mode, so 0 is passed. Deletions happen on a copy, and
        // the listener receives the remaining list only when showDelete is true.
        PhotoPickerActivity.start(context, PhotoPickerActivity.MODE_PREVIEW, 0, photos, index, showDelete, listener);
    }
}
