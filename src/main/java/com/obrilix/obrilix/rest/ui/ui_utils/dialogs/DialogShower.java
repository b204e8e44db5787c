package com.obrilix.obrilix.rest.ui.ui_utils.dialogs;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

/**
 * Contract for views that can show a plain dialog and the alarm dialog.
 */
public interface DialogShower {

    void showDialog(DialogObject object);

    void showAlarmDialog(AlarmEvent event);

    void closeAlarmDialog();

}
