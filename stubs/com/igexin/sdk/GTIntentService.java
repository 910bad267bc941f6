// Stand-in for the Getui SDK's GTIntentService: the app's receiver service. Each start carrying a
// message (sent by PushManager.deliver) is handed to onReceiveMessageData on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_MESSAGE = "com.igexin.sdk.message";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Object msg = intent == null ? null : intent.getSerializableExtra(EXTRA_MESSAGE);
        // Only pass-through messages are dispatched, so the pid, client id, online state, command
        // result and notification callbacks are never called here, though the Getui SDK calls
        // them.
        if (msg instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) msg);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
