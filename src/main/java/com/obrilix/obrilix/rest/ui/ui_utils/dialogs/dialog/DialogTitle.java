package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog;

import com.obrilix.obrilix.R;

/**
 * Title of a dialog, shown as an image above the message. CLOSE shows a close mark that dismisses
 * the dialog.
 */
public enum DialogTitle {
    POSITIVE(R.drawable.dialog_title_positive),
    NEGATIVE(R.drawable.dialog_title_negative),
    CLOSE(android.R.drawable.ic_menu_close_clear_cancel);

    private int mImage;

    DialogTitle(int image) {
        mImage = image;
    }

    public int getImage() {
        return mImage;
    }
}
