// Stand-in for MNImageBrowser's ImageEngine: the app's loader that fills each page's ImageView.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /** progressView is shown while loading; the engine hides it when done. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
