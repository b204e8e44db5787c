/*
 * A page of main-screen buttons that can also run a layout animation around a chosen button,
 * restore the layout, and play a start/stop effect on one button.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages;

import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.StartStopAnimationType;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.Page;

public interface MainPage extends Page {

    void startAnimation(int button);

    void stopAnimation();

    void animateStartStopButton(StartStopAnimationType object, int button);
}
