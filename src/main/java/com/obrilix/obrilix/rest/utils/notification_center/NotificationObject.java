/*
 * Carries the data for one notification. Each of the three constructors fixes the type and fills
 * only that type's fields, leaving the others null. NotificationCenter.sendNotification reads
 * getType first and then only the getters for that type, so a support message has no event and an
 * alarm has no text or title.
 */
package com.obrilix.obrilix.rest.utils.notification_center;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;

import java.util.Date;

public class NotificationObject {

    private String mText;
    private String mTitle;
    private String mBody;

    private AlarmEvent mEvent;

    private Date mTimestamp;
    private NotificationType mType;
    private SupportMessageSenderType mSupportMessageType;

    /**
     * The timestamp becomes the message time in the N-and-later conversation view; the pre-N view
     * stamps the current time instead.
     */
    public NotificationObject(SupportMessageSenderType supportMessageType, String text, Date timestamp) {
        mSupportMessageType = supportMessageType;
        mText = text;
        mTimestamp = timestamp;
        mType = NotificationType.SUPPORT_MESSAGE;
    }

    public NotificationObject(AlarmEvent event) {
        mEvent = event;
        mType = NotificationType.ALARM;
    }

    public NotificationObject(String title, String body) {
        mTitle = title;
        mBody = body;
        mType = NotificationType.SERVICE;
    }

    public NotificationType getType() {
        return mType;
    }

    public SupportMessageSenderType getSupportMessageType() {
        return mSupportMessageType;
    }

    public String getText() {
        return mText;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public AlarmEvent getEvent() {
        return mEvent;
    }
}
