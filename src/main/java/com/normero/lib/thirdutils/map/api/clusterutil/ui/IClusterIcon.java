/*
 * Contract for building a Bitmap icon from any number of strings.
 */
package com.normero.lib.thirdutils.map.api.clusterutil.ui;

import android.graphics.Bitmap;

public interface IClusterIcon {

    Bitmap makeIcon(String... value);
}
