package com.obrilix.obrilix.rest.ui;

import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;

//общий интерфейс для показа пин-кода, полоски загрузки и диалогов
public interface Shower extends PinCheckShower, LoadingShower, DialogShower {
}
