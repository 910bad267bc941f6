// Stand-in for the Getui SDK's PushManager: starts the app's push service, remembers its
// GTIntentService and the bound alias, and deliver() hands a pass-through payload to that service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends PushService> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /**
     * Sends payload as a GTTransmitMessage to the registered GTIntentService (it arrives in
     * onReceiveMessageData). False when no service is registered yet.
     */
    public boolean deliver(Context context, byte[] payload) {
        if (intentService == null) return false;
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setTaskId(UUID.randomUUID().toString());
        msg.setMessageId(UUID.randomUUID().toString());
        msg.setPayload(payload);
        msg.setPkgName(context.getPackageName());
        msg.setClientId(clientId);
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_MESSAGE, msg));
        return true;
    }

    /** No push server here: accepted whenever a receiver service is registered. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return intentService != null;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        // This is always true, and no command result follows; the Getui SDK reports the outcome of
        // the binding later through onReceiveCommandResult.
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) this.alias = null;
        return true;
    }
}
