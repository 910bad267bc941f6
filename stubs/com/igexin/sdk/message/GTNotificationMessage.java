// Stand-in for the Getui SDK's GTNotificationMessage (a notification shown by the SDK itself).
package com.igexin.sdk.message;

/**
 * This class is empty here; the SDK's class carries the notification's title, content and ids.
 */
public class GTNotificationMessage extends GTMessage {
}
