package com.obrilix.obrilix.rest.models.buttons.up.command_result;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;

/**
 * POJO object of {@link CommandResult}
 * Class that describes the state of an object {@link CommandResult}
 */
public class CommandResult {

    private CommandResultType mType;
    private UpButton mButton;
    private String mReason;
    private boolean mSent;

    /**
     * Every result starts with mSent true; only setSent changes it. The reason is stored as given
     * and may be null.
     */
    public CommandResult(CommandResultType type, UpButton button, String reason) {
        mType = type;
        mButton = button;
        mReason = reason;
        mSent = true;
    }

    public boolean isSent() {
        return mSent;
    }

    public void setSent(boolean sent) {
        mSent = sent;
    }

    /**
     * Getting a string resource describing the type
     *
     * @return string resource
     */
    public int getResult() {
        // Label, colors and timeout come from the type, while padding, text, image and status come
        // from the button. A null type or button throws NullPointerException here and in the
        // getters that use it.
        return mType.getResultRes();
    }

    /**
     * Getting the color resource of the button image
     *
     * @return color resource
     */
    public int getImageColorRes() {
        return mType.getButtonColor();
    }

    /**
     * Getting the ID of the color of the text field for the object
     *
     * @return color resource
     */
    public int getTextColorRes() {
        return mType.getTextColor();
    }

    /**
     * Getting the button paddings for the command result frame
     *
     * @return padding array of type int[]
     */
    public int[] getPadding() {
        // Uses the button's COMMAND_RESULT size padding, not the padding it has elsewhere, so the
        // frame lays out independently of the main button row.
        return mButton.getPadding(UpButtonSize.COMMAND_RESULT);
    }

    /**
     * Getting the ID of the button text in the frame
     *
     * @return text field ID
     */
    public int getCommand() {
        return mButton.getCommandText();
    }

    /**
     * Getting the image resource of the button command
     *
     * @return image resource
     */
    public int getCommandImageRes() {
        return mButton.getCommandImageRes();
    }

    /**
     * Getting the time of display of the frame
     *
     * @return time to display
     */
    public int getTimeout() {
        return mType.getTimeout();
    }

    /**
     * Getting the type of state of the button being sent
     *
     * @return the type of state of the button being sent
     */
    public CommandResultType getType() {
        return mType;
    }

    /**
     * Getting the type of button whose state is being notified
     *
     * @return the type of button whose state is being notified
     */
    public UpButtonType getButtonType() {
        return mButton.getType();
    }

    /**
     * Reads the button's status at call time, not a value captured in the constructor.
     */
    public UpButtonStatus getStatus() {
        return mButton.getStatus();
    }

    /**
     * Getting the reason of the sending error
     *
     * @return error reason
     */
    public String getReason() {
        return mReason;
    }
}
