/*
 * Binds the fragment's text and image fields to views in the dialog layout by id, failing if
 * either is missing or of the wrong type; unbind nulls both and throws if called a second time.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class ExplanationDialogFragment_ViewBinding implements Unbinder {
    private ExplanationDialogFragment target;

    public ExplanationDialogFragment_ViewBinding(ExplanationDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source, naming the field in its
        // message.
        target.mTextViewText = Utils.findRequiredViewAsType(source, R.id.explanation_text, "field 'mTextViewText'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.explanation_button_container, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExplanationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewText = null;
        target.mImageView = null;
    }
}
