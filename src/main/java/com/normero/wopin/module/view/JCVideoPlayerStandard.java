package com.normero.wopin.module.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's video view, placed in layouts by this name; playback and controls are the standard
 * jiecao player's.
 */
public class JCVideoPlayerStandard extends fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard {
    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
