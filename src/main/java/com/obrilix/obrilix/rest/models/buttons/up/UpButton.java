/*
 * Defines a top-row button: its type, image and text resource ids, padding per size, and colour
 * and background derived from status. It also has setters that apply server settings and state.
 * AbstractUpButton implements the shared state and each button class fills in the type-specific
 * parts.
 */
package com.obrilix.obrilix.rest.models.buttons.up;

import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetSettings;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetState;

public interface UpButton {

    UpButtonType getType();

    int getImageRes();

    int getCommandImageRes();

    int getExplanation();

    int getCommandText();

    int[] getPadding(UpButtonSize upButtonSize);

    int getColor();

    UpButtonStatus getStatus();

    int getBackgroundRes(UpButtonSize upButtonSize);

    boolean isEnable();

    void setEnabled(boolean isEnable);

    boolean isNeedPin();

    boolean isLongPress();

    String getCommand();

    void setUpButtonGetSettings(UpButtonGetSettings settings);

    void setUpButtonGetState(UpButtonGetState state);

    void setStatus(UpButtonStatus status);

    void setOldStatus();

    void setReason(String reason);
}
