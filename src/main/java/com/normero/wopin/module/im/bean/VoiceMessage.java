/*
 * Chat row for a voice recording: the bubble shows its length in seconds, and a tap plays it with
 * MediaPlayer. An element with a local path plays from that path. Otherwise the sound is first
 * fetched from the SDK into the cache directory under its uuid and then played.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.TextView;

import com.normero.wopin.module.im.MessageAdapter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.IOException;

public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * duration in seconds.
     */
    public VoiceMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * Shows the length; a tap plays the recording.
     */
    @Override
    public void showMessage(MessageAdapter.ViewHolder viewHolder, Context context) {
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        TextView textView = new TextView(context);
        // A 5 second clip shows as 5 followed by the seconds sign.
        textView.setText(elem.getDuration() + "″");
        textView.setOnClickListener(v -> {
            // A non-empty path is played directly, with no fetch.
            if (!TextUtils.isEmpty(elem.getPath())) {
                play(elem.getPath());
                return;
            }
            File file = new File(context.getCacheDir(), elem.getUuid());
            // Playback starts only in onSuccess; on error the tap just logs and plays nothing.
            elem.getSoundToFile(file.getPath(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    System.err.println("sound download failed: " + code + " " + desc);
                }

                @Override
                public void onSuccess() {
                    play(file.getPath());
                }
            });
        });
        getBubbleView(viewHolder).addView(textView);
    }

    private void play(String path) {
        // Each play uses a new player, which is released when playback completes or when setup
        // fails, so none is kept.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare blocks until the source is ready, so start can follow at once.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            player.release();
        }
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
