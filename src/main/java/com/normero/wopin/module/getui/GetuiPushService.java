package com.normero.wopin.module.getui;

import com.igexin.sdk.PushService;

/**
 * The push service the Getui SDK starts for this app (PushManager.initialize); the SDK's service
 * keeps the push connection, and its callbacks arrive in GettuiIntentService.
 */
public class GetuiPushService extends PushService {
}
