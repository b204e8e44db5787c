/*
 * Presenter lifecycle contract tied to a ViewContract type; because it extends ErrorListener,
 * every presenter can receive background errors.
 */
package com.obrilix.obrilix.rest.utils.mvp;

public interface Presenter<V extends ViewContract> extends ErrorListener {

    void onPause();
    void destroy();
    void onResume();
    void detachView();
    void onBackPressed();
    void onPinResult(int code);
    void attachView(V view);
    void viewIsReady();
}
