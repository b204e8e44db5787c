/*
 * Bundles the content and click callbacks for one dialog. Each constructor fills only the fields
 * its shape needs and records a DialogType, so DialogUtil knows which getters to read. Fields a
 * constructor skips keep their defaults: null for text and listeners, 0 for ints. A getter outside
 * the chosen shape returns those defaults. There are no setters, so an object keeps its shape
 * after construction.
 */
package com.obrilix.obrilix.rest.utils.dialog;

import android.view.View;

import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;

public class DialogObject {
    private DialogType mType;
    private String mText;
    private String mValue;
    private int mIntText;
    /**
     * Passed straight to DialogCreator.setTitle. Only the three constructors that take a
     * DialogTitle set it.
     */
    private DialogTitle mTitle;
    private View.OnClickListener mPositive;
    private View.OnClickListener mNegative;
    private View.OnClickListener mSingle;
    /**
     * String resource ids used as button labels. They stay 0 when the constructor did not take
     * them.
     */
    private int mPositiveButton;
    private int mNegativeButton;
    private int mSingleButton;

    /**
     * Title plus literal text. DialogUtil sets only the title and message for this type.
     */
    public DialogObject(DialogTitle title, String text) {
        mTitle = title;
        mText = text;
        mType = DialogType.TITLE_STING;
    }

    public DialogObject(DialogTitle title, int text) {
        mTitle = title;
        mIntText = text;
        mType = DialogType.TITLE_INT;
    }

    /**
     * No button labels are stored here, so DialogUtil uses R.string.yes and R.string.cancel for
     * this shape.
     */
    public DialogObject(int text, View.OnClickListener positive, View.OnClickListener negative) {
        mIntText = text;
        mPositive = positive;
        mNegative = negative;
        mType = DialogType.INT_POSITIVE_NEGATIVE;
    }

    public DialogObject(String text, View.OnClickListener positive, View.OnClickListener negative) {
        mText = text;
        mPositive = positive;
        mNegative = negative;
        mType = DialogType.STRING_POSITIVE_NEGATIVE;
    }

    /**
     * positiveName and negativeName are string resource ids that DialogUtil passes as the button
     * labels.
     */
    public DialogObject(int intText, int positiveName, View.OnClickListener positive, int negativeName, View.OnClickListener negative ) {
        mIntText = intText;
        mPositiveButton = positiveName;
        mPositive = positive;
        mNegativeButton = negativeName;
        mNegative = negative;
        mType = DialogType.INT_INT_POSITIVE_INT_NEGATIVE;
    }

    public DialogObject(String text, int positiveName, View.OnClickListener positive, int negativeName, View.OnClickListener negative ) {
        mText = text;
        mPositiveButton = positiveName;
        mPositive = positive;
        mNegativeButton = negativeName;
        mNegative = negative;
        mType = DialogType.STRING_INT_POSITIVE_INT_NEGATIVE;
    }

    /**
     * DialogUtil loads intText as a string resource and formats it with value. For example, a
     * resource "Delete %s?" with value "photo" shows "Delete photo?".
     */
    public DialogObject(int intText, String value, int positiveName, View.OnClickListener positive, int negativeName, View.OnClickListener negative ) {
        mIntText = intText;
        mValue = value;
        mPositiveButton = positiveName;
        mPositive = positive;
        mNegativeButton = negativeName;
        mNegative = negative;
        mType = DialogType.INT_VALUE_INT_POSITIVE_INT_NEGATIVE;
    }

    /**
     * The single-button fields are read only by the TITLE_INT_INT_SINGLE and INT_INT_SINGLE
     * branches of DialogUtil.
     */
    public DialogObject(DialogTitle title, int intText, int singleButton, View.OnClickListener single) {
        mTitle = title;
        mIntText = intText;
        mSingleButton = singleButton;
        mSingle = single;
        mType = DialogType.TITLE_INT_INT_SINGLE;
    }

    public DialogObject(int intText, int singleButton, View.OnClickListener single) {
        mIntText = intText;
        mSingleButton = singleButton;
        mSingle = single;
        mType = DialogType.INT_INT_SINGLE;
    }

    public DialogTitle getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public int getIntText() {
        return mIntText;
    }

    public View.OnClickListener getPositive() {
        return mPositive;
    }

    public View.OnClickListener getNegative() {
        return mNegative;
    }

    public DialogType getType() {
        return mType;
    }

    public int getPositiveButton() {
        return mPositiveButton;
    }

    public int getNegativeButton() {
        return mNegativeButton;
    }

    public String getValue() {
        return mValue;
    }

    public int getSingleButton() {
        return mSingleButton;
    }

    public View.OnClickListener getSingle() {
        return mSingle;
    }
}
