// Stand-in for MNImageBrowser's long-click listener (com.maning.imagebrowserlibrary.listeners.OnLongClickListener).
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnLongClickListener {

    void onLongClick(FragmentActivity activity, ImageView view, int position, String url);
}
