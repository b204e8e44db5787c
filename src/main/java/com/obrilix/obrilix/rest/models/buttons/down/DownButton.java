package com.obrilix.obrilix.rest.models.buttons.down;

/**
 * In a mobile application, an object obtained from the server, and displayed
 * in the down panel. A DownButton object contains information about the type
 * of elements that it displays and their relevant fields.
 */
public interface DownButton {

    /**
     * Determines if the button is not clickable.
     * @return If the button is not clickable then false
     */
    boolean isEnable();

    /**
     * Sets the button of active or inactive
     * @param isEnable Is field isEnable of button is not clickable
     */
    void setEnable(final boolean isEnable);

    /**
     * Given message that will be shown in the small popup window.
     * when pressing the menu item.
     * @return String resource ID
     */
    int getMessage();

    /**
     * Data display type.
     * @return Type of down button
     */
    DownButtonType getType();

    /**
     * Got value of current down button
     * @return Field mValue of current down button
     */
    String getValue();

    /**
     * Set current value of button
     * @param value Field mValue of current down button
     */
    void setValue(final String value);

    /**
     * An important part of mobile app is to display on buttons in the menu.
     * a current values received from the server.
     * @return Percentage display value
     */
    int getPercent();

    /**
     * Set value of percent
     * @param percent Field percent of current down button
     */
    void setPercent(final int percent);

    /**
     * Got id of image
     * @return Image ID
     */
    int getImageResource();

    /**
     * Got id of color
     * @return Color resource ID
     */
    int getColor();

    /**
     * Got array of padding of current down button
     * @return Array of int
     */
    int [] getPadding();
}
