/*
 * Turns a DialogObject into a shown AlertDialog. A new DialogCreator is built for the context, and
 * the object's DialogType picks which getters feed the title, message and buttons. show() is then
 * called, and the resulting dialog is returned so the caller can keep or dismiss it.
 */
package com.obrilix.obrilix.rest.utils.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogCreator;

import java.util.Locale;

public class DialogUtil {

    public AlertDialog showDialog (Context context, DialogObject object) {
        DialogCreator creator = new DialogCreator(context);
        // A null type would throw NullPointerException here, but every DialogObject constructor
        // sets one.
        switch (object.getType()) {
            case TITLE_INT:
                return creator.setTitle(object.getTitle()).setMessage(object.getIntText()).show();
            case TITLE_STING:
                return creator.setTitle(object.getTitle()).setMessage(object.getText()).show();
            // Two-button shapes without stored labels fall back to the yes and cancel strings.
            case INT_POSITIVE_NEGATIVE:
                return creator.setMessage(object.getIntText())
                        .setPositiveButton(R.string.yes, object.getPositive())
                        .setNegativeButton(R.string.cancel, object.getNegative()).show();
            case STRING_POSITIVE_NEGATIVE:
                return creator.setMessage(object.getText())
                        .setPositiveButton(R.string.yes, object.getPositive())
                        .setNegativeButton(R.string.cancel, object.getNegative()).show();
            case INT_INT_POSITIVE_INT_NEGATIVE:
                return creator.setMessage(object.getIntText())
                        .setPositiveButton(object.getPositiveButton(), object.getPositive())
                        .setNegativeButton(object.getNegativeButton(), object.getNegative()).show();
            case STRING_INT_POSITIVE_INT_NEGATIVE:
                return creator.setMessage(object.getText())
                        .setPositiveButton(object.getPositiveButton(), object.getPositive())
                        .setNegativeButton(object.getNegativeButton(), object.getNegative()).show();
            // The resource text is looked up first, then formatted in the device locale with value
            // filling its format specifier.
            case INT_VALUE_INT_POSITIVE_INT_NEGATIVE:
                return creator.setMessage(String.format(Locale.getDefault(), context.getString(object.getIntText()), object.getValue()))
                        .setPositiveButton(object.getPositiveButton(), object.getPositive())
                        .setNegativeButton(object.getNegativeButton(), object.getNegative()).show();
            // Single-button shapes call setSingleButton with the stored label id in place of a
            // positive and negative pair.
            case TITLE_INT_INT_SINGLE:
                return creator.setTitle(object.getTitle()).setMessage(object.getIntText())
                        .setSingleButton(object.getSingleButton(), object.getSingle()).show();
            case INT_INT_SINGLE:
                return creator.setMessage(object.getIntText())
                        .setSingleButton(object.getSingleButton(), object.getSingle()).show();
        }
        // Reached only for a type with no case above, and every current DialogType constant has
        // one. A caller would get null and no dialog would be shown.
        return null;
    }

}
