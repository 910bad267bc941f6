// Stand-in for Baidu location's com.baidu.location.LocationClient, a location device: there is no
// positioning here, so start() and requestLocation() hand the registered listeners one fix at a fixed
// position (settable by a test with setTestLocation), posted to the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile double sLatitude = 24.493377d;
    private static volatile double sLongitude = 118.186468d;
    private static volatile float sRadius = 30f;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setTestLocation(double latitude, double longitude, float radius) {
        sLatitude = latitude;
        sLongitude = longitude;
        sRadius = radius;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        // The option is only stored: a scan span never repeats fixes here, unlike Baidu's client,
        // which locates again every span of 1000 ms or more.
        this.option = option;
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            deliver();
        }
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = new BDLocation();
                location.setLatitude(sLatitude);
                location.setLongitude(sLongitude);
                location.setRadius(sRadius);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
