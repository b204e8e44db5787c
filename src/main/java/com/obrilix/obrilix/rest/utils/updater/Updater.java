/*
 * Opens the app's store listing so the user can update. It first tries the market URI, then the
 * https store page. Each failure is logged to Answers. If neither activity can be started, it asks
 * the UpdaterCallback to show an error dialog whose OK button finishes the view. The class is
 * marked deprecated and keeps only the Context passed to its constructor.
 */
package com.obrilix.obrilix.rest.utils.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

@Deprecated
public class Updater {

    private Context mContext;

    public Updater(Context context) {
        mContext = context;
    }

    public void updateApp(UpdaterCallback mUpdaterCallback, ViewContract viewContract) {
        Logger.log(Updater.class.getSimpleName(), "updateApp() called");
        Logger.logAnswers(() -> Answers.getInstance()
                .logCustom(new CustomEvent("Ошибки")
                        .putCustomAttribute("Запросы", "Обновление приложения")));
        Intent i = new Intent(Intent.ACTION_VIEW);
        // mContext is the application context: Android 9+ starts an activity from it only in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception from startActivity, such as no activity handling the market scheme, falls
        // through to the web fallback.
        try {
            i.setData(Uri.parse("market://details?id=com.obrilix.obrilix"));
            mContext.startActivity(i);
        } catch (Exception e) {
            try {
                Logger.logAnswers(() -> Answers.getInstance()
                        .logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Исключения", "Не установлен google play для обновления")));
                // Reuses the same Intent, so the NEW_TASK flag carries over and only the data URI
                // changes.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obrilix.obrilix"));
                mContext.startActivity(i);
            } catch (Exception u) {
                Logger.logAnswers(() -> Answers.getInstance()
                        .logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Исключения", "Не установлен браузер для обновления")));
                // Both arguments of updateApp are used only on this path: the callback shows the
                // dialog and its OK handler calls viewContract.finish().
                mUpdaterCallback.showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_update_app, R.string.ok, view -> {
                    viewContract.finish();
                }));
            }
        }
    }

}
