/*
 * Callbacks that PresenterBase registers with BackgroundUpdateListener to get alarm events and
 * device-deletion errors.
 */
package com.obrilix.obrilix.rest.utils.mvp;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;

public interface ErrorListener {
    void onAlarmMessage(AlarmEvent event);
    void onErrorDeleteDevice(String deviceToken);
}
