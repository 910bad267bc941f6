// Stand-in for MNImageBrowser's click listener (com.maning.imagebrowserlibrary.listeners.OnClickListener).
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnClickListener {

    void onClick(FragmentActivity activity, ImageView view, int position, String url);
}
