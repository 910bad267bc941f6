/*
 * Receives callbacks from the push SDK, logs most of them, and turns pass-through messages into a
 * refresh event and, optionally, a system notification. A pass-through message is first
 * acknowledged back to the SDK. Its payload is then decoded as text and parsed from JSON into a
 * GettuiMsgBean when it looks like an object. The bean is shown as a notification when the user's
 * setting allows, and a GetuiEventModel is posted on the main thread so listeners can refresh
 * messages. Command results are routed by action code to one of two log helpers, and the
 * notification arrival and click callbacks do nothing.
 */
package com.normero.wopin.module.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.module.tab.TabActivity;
import com.normero.wopin.module.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.socks.library.KLog;

public class GettuiIntentService extends GTIntentService {

    private static final String TAG = "GettuiIntentService";

    /**
     * 接收Clientid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        KLog.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // Only the success flag of the acknowledgment is logged; a failed acknowledgment does not
        // stop the rest of the handling.
        KLog.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        KLog.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            KLog.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String content = new String(payload);
            KLog.d(TAG, "receiver payload = " + content);
            GettuiMsgBean msgBean = null;
            if (!TextUtils.isEmpty(content)) {
                // A check for braces gates the Gson parse, so a plain-text payload leaves msgBean
                // null and produces no notification, though the refresh event below is still
                // posted.
                if (content.contains("{")
                        && content.contains("}")) {
                    msgBean = new Gson().fromJson(content, GettuiMsgBean.class);
                }
            }
            // The service itself is used as the context. The notification is skipped when the
            // HAS_NOTIFY setting is off or nothing was parsed.
            if (isNotifyEnabled(this) && msgBean != null) showNotification(this, msgBean);
            // 更新消息
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getInstance()
                    .postEvent(new GetuiEventModel(0)));
        }

        KLog.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    /**
     * 接收sdk状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        KLog.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /**
     * 接收透传命令结果反馈
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        KLog.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // Only two action codes are handled, as the existing comments mark them: one is cast to
        // SetTagCmdMessage and the other to FeedbackCmdMessage. Any other action is only logged
        // above.
        if (action == 10009) {
            // setTag 结果
            logSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            // 第三方回执结果
            logFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void logFeedbackResult(FeedbackCmdMessage cmdMessage) {
        String appid = cmdMessage.getAppid();
        String taskid = cmdMessage.getTaskId();
        String actionid = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();

        KLog.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void logSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Maps the SDK's result code to a readable message. A code not listed, such as 20007,
        // keeps the default unknown-error text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;
        }
        KLog.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Reads the user's notification switch. When the key has never been stored it returns true, so
     * notifications are on by default.
     */
    public static boolean isNotifyEnabled(Context context) {
        return PreferenceUtils.getInstance(context).getBoolean("HAS_NOTIFY", true);
    }

    public void showNotification(Context mContext, GettuiMsgBean msgBean) {
        // The intent targets TabActivity explicitly through setClass and carries the whole bean as
        // a Serializable extra keyed by its simple class name.
        Intent intent = new Intent("android.intent.apestar.system.message.ACTIION");
        intent.putExtra(GettuiMsgBean.class.getSimpleName(), msgBean);
        intent.setClass(mContext,TabActivity.class);
        // The request code depends only on this service instance's hashCode. With
        // FLAG_UPDATE_CURRENT, a matching earlier PendingIntent therefore has its extras replaced
        // by the newest bean.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, hashCode() + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("你有新的消息通知！")
                .setContentTitle(msgBean.title)
                .setContentText(msgBean.content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        final NotificationManager service =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            // message_type serves as the notification id, so a new message of the same type
            // replaces the one already shown instead of stacking.
            service.notify(msgBean.message_type, notification);
        }
    }


    @Override
    public void onReceiveServicePid(Context context, int pid) {
        KLog.d(TAG, "onReceiveServicePid -> " + pid);
    }

}
