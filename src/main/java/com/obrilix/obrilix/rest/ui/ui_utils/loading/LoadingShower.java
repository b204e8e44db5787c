/*
 * Contract for starting and stopping a loading indicator.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.loading;

public interface LoadingShower {

    void startLoading();

    void stopLoading();

}
