/*
 * Notification kinds; the switch in sendNotification uses them to pick channel, ID and layout.
 */
package com.obrilix.obrilix.rest.utils.notification_center;

public enum NotificationType {
    ALARM,
    SUPPORT_MESSAGE,
    SUPPORT_MESSAGE_ERROR,
    SERVICE
}
