/*
 * Wraps AlertDialog.Builder in a fluent builder: each setter records on mBuilder and returns this,
 * and show() builds and displays the dialog. Only after show() can the CLOSE title image be wired
 * to dismiss it. Subclasses reach mBuilder directly to add their own parts.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an AlertDialog whose title is an image and whose buttons call View.OnClickListener with
 * the pressed button. A null listener only closes the dialog.
 */
public class DialogCreator {

    protected final Context mContext;
    protected final AlertDialog.Builder mBuilder;
    private DialogTitle mTitle;
    /**
     * Set only by setTitleImage; it stays null when no title or a null title was given, which is
     * why show() checks mTitle before touching it.
     */
    private ImageView mTitleView;

    public DialogCreator(Context context) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context);
    }

    public DialogCreator setTitle(DialogTitle title) {
        mTitle = title;
        if (title != null) setTitleImage(title.getImage());
        return this;
    }

    protected void setTitleImage(int image) {
        mTitleView = new ImageView(mContext);
        mTitleView.setImageResource(image);
        // setPadding takes pixels, so this is 32 px of space above the image, not dp.
        mTitleView.setPadding(0, 32, 0, 0);
        mBuilder.setCustomTitle(mTitleView);
    }

    public DialogCreator setMessage(int text) {
        mBuilder.setMessage(text);
        return this;
    }

    public DialogCreator setMessage(String text) {
        mBuilder.setMessage(text);
        return this;
    }

    public DialogCreator setPositiveButton(int name, View.OnClickListener listener) {
        mBuilder.setPositiveButton(name, wrap(listener));
        return this;
    }

    public DialogCreator setNegativeButton(int name, View.OnClickListener listener) {
        mBuilder.setNegativeButton(name, wrap(listener));
        return this;
    }

    /**
     * The single button sits in the positive place.
     */
    public DialogCreator setSingleButton(int name, View.OnClickListener listener) {
        return setPositiveButton(name, listener);
    }

    public AlertDialog show() {
        AlertDialog dialog = mBuilder.show();
        // The close mark is the title image itself.
        if (mTitle == DialogTitle.CLOSE) mTitleView.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    private DialogInterface.OnClickListener wrap(View.OnClickListener listener) {
        return (dialog, which) -> {
            // which is the button constant, e.g. DialogInterface.BUTTON_POSITIVE, so getButton
            // returns the pressed Button view that the listener receives. The AlertDialog still
            // closes itself after the press, even when listener is null.
            if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
        };
    }
}
