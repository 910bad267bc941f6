/*
 * Adapts a photo picker callback to a DynImageLayout. Each list the picker delivers replaces the
 * layout's image strings as a whole, and the layout is the one given to the create factory.
 */
package com.normero.wopin.module.study.details;

import com.normero.lib.thirdutils.photo_picker.PhotoPickerListener;
import com.normero.lib.thirdutils.utils.DynImageLayout;

import java.util.ArrayList;
import java.util.Collection;

final class ImageLayoutPhotoListener implements PhotoPickerListener {
    private final DynImageLayout imageLayout;

    private ImageLayoutPhotoListener(DynImageLayout imageLayout) {
        this.imageLayout = imageLayout;
    }

    static PhotoPickerListener create(DynImageLayout imageLayout) {
        return new ImageLayoutPhotoListener(imageLayout);
    }

    @Override
    public void onPhotoPickerCallBack(ArrayList arrayList) {
        // The raw list is passed on unchecked as a Collection, so its element type is whatever the
        // picker delivers.
        imageLayout.repleceImgstrs((Collection) arrayList);
    }
}
