/*
 * Lets Updater hand its error dialog to the code that displays dialogs.
 */
package com.obrilix.obrilix.rest.utils.updater;

import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

public interface UpdaterCallback {
    void showDialog(DialogObject dialogObject);
}
