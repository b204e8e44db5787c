package com.obrilix.obrilix.rest.models.buttons.up.command_result;

import com.obrilix.obrilix.R;

/**
 * Notification types that are sent when the button state changes
 */
public enum CommandResultType {

    /**
     * Notification timeout, label string resource, button color resource, color resource of the text element
     */
    SENT(3, R.string.command_result_sent, android.R.color.white,
            R.color.dialog_text),
    /**
     * Both failure types use the error color for image and text and a timeout of 10, against 3 for
     * the success types, so failures stay visible longer.
     */
    NOT_SENT(10, R.string.command_result_not_sent, R.color.command_result_error,
            R.color.command_result_error),
    COMPLETED(3, R.string.command_result_completed, android.R.color.white,
            R.color.dialog_text),
    NOT_COMPLETED(10, R.string.command_result_not_completed, R.color.command_result_error,
            R.color.command_result_error);

    private int mTimeout;
    private int mResultRes;
    private int mButtonColor;
    private int mTextColor;

    /**
     * Argument order is timeout, label, image color, text color. All four are int, so swapping the
     * two colors in an entry still compiles and silently changes the look.
     */
    CommandResultType(int timeout, int res, int image, int text) {
        mTimeout = timeout;
        mResultRes = res;
        mButtonColor = image;
        mTextColor = text;
    }

    /**
     * Getting the time of display of the frame
     *
     * @return time to display
     */
    public int getTimeout() {
        return mTimeout;
    }

    /**
     * Getting a string resource describing the type
     *
     * @return string resource
     */
    public int getResultRes() {
        return mResultRes;
    }

    /**
     * Getting the color resource of the button image
     *
     * @return color resource
     */
    public int getButtonColor() {
        return mButtonColor;
    }

    /**
     * Getting the ID of the color of the text field for the object
     *
     * @return color resource
     */
    public int getTextColor() {
        return mTextColor;
    }
}
