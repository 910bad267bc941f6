// Stand-in for the Getui SDK's PushService: the service the app declares and PushManager.initialize
// starts. There is no push server connection here; payloads come in through PushManager.deliver.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
