/*
 * Main-thread hooks that run before the vibration starts and after it ends.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.vibration;

public interface VibrationTaskCallback {

    void onPreExecute();
    void onPostExecute();

}
