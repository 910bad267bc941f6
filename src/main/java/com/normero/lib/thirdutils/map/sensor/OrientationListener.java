/*
 * Wraps SensorManager. start registers this object for the orientation sensor, the system then
 * calls onSensorChanged on each reading, and onSensorChanged forwards the heading to the one
 * callback set with setOnOrientationListener. stop unregisters it, so every start needs a matching
 * stop.
 */
package com.normero.lib.thirdutils.map.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device heading (0-360, clockwise from north) from the orientation sensor; changes of
 * one degree or less are not reported.
 */
public class OrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager mSensorManager;
    private OnOrientationListener mOnOrientationListener;
    private float mLastX;

    public OrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // With no sensor service or no orientation sensor, start does nothing and no heading is
        // ever reported.
        if (mSensorManager == null) return;
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // mLastX starts at 0, so the first reading above 1 degree is reported. The test is a plain
        // difference, so a move from 359.5 to 0.3 counts as 359.2.
        if (Math.abs(x - mLastX) > 1.0f) {
            mLastX = x;
            if (mOnOrientationListener != null) {
                mOnOrientationListener.onOrientationChanged(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
