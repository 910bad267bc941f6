package com.normero.wopin.module.utils;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message at a time from the microphone into a temporary AMR file.
 */
public class VoiceRecorder {

    private MediaRecorder recorder;
    private String path;
    private long startTime;
    /**
     * Whole seconds of the last recording; 0 when recording could not start.
     */
    private long duration;

    public void start() {
        release();
        try {
            path = File.createTempFile("voice", ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
        }
    }

    public void stop() {
        if (recorder == null) {
            duration = 0;
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Thrown when nothing was recorded yet.
            e.printStackTrace();
        }
        duration = (SystemClock.elapsedRealtime() - startTime) / 1000;
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
