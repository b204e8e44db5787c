/*
 * Operations the start presenter uses to drive its view: loading and dialogs, setting the edit
 * text and check box, and opening verification, the agreement or the demo.
 */
package com.obrilix.obrilix.rest.ui.start.view;

import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface StartViewContract extends ViewContract, LoadingShower, DialogShower {

  void startVerification(final int type);

  void setEditText(final String text);

  void setCheckBox(final boolean isChecked);

  void startAgreement();

  void startDrawerDemo();

}
