/*
 * Picker row: a display name and a level from 0 to 3.
 */
package com.normero.wopin.module.view.picker.model;

public interface PickerItem {
    String getPickerName();

    int getType();
}
