/*
 * Vibrates the device for the first argument's milliseconds on a background thread, then sleeps
 * that long so the task ends about when the vibration does. The optional callback runs on the main
 * thread before and after. The context is held weakly, and if it has been collected only the sleep
 * runs.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.vibration;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;

import java.lang.ref.WeakReference;

public class VibrationAsyncTask extends AsyncTask<Integer, Void, Void> {

    private VibrationTaskCallback mCallback;
    private WeakReference<Context> mContext;

    public VibrationAsyncTask(Context context, VibrationTaskCallback callback) {
        mContext = new WeakReference<>(context);
        mCallback = callback;
    }

    public VibrationAsyncTask(Context context) {
        mContext = new WeakReference<>(context);
        mCallback = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mCallback != null) {
            mCallback.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(Integer... time) {
        Context context = mContext.get();
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Only time[0] is read, so executing with no argument throws
            // ArrayIndexOutOfBoundsException.
            vibrator.vibrate(time[0]);
        }
        try {
            Thread.sleep(time[0]);
        } catch (InterruptedException ignored) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (mCallback != null) {
            mCallback.onPostExecute();
        }
    }

}
