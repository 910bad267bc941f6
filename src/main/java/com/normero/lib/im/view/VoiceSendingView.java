/*
 * Displays recording time in whole seconds. start notes the clock and runs tick, which writes the
 * count and reposts itself each second until stop removes it. Visibility is left to the caller.
 */
package com.normero.lib.im.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

/**
 * Shown while a voice message is recorded, counting the seconds. Hidden until the chat screen
 * shows it.
 */
public class VoiceSendingView extends LinearLayout {

    private final TextView timeText;
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is measured from startTime rather than counted, so late ticks don't
            // drift; 2999 ms shows 2.
            timeText.setText(getContext().getString(R.string.chat_recording, (SystemClock.elapsedRealtime() - startTime) / 1000));
            postDelayed(this, 1000);
        }
    };

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.voice_sending, this);
        timeText = findViewById(R.id.voice_sending_time);
        setVisibility(GONE);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        // Dropping any pending tick first keeps a second start from running two chains.
        removeCallbacks(tick);
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }
}
