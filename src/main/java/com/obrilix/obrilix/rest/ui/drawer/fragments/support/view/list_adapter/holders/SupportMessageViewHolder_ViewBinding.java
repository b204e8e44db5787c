/*
 * Fills the four layout fields of a SupportMessageViewHolder from its item view by id: the outer
 * layout, the bubble layout, the message text and the time text. The lookup fails with an
 * exception if any view is missing or of the wrong type. unbind clears the same four fields and
 * may run only once, since a second call finds target null and throws.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class SupportMessageViewHolder_ViewBinding implements Unbinder {
    private SupportMessageViewHolder target;

    public SupportMessageViewHolder_ViewBinding(SupportMessageViewHolder target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.support_message, "field 'mLayout'", ConstraintLayout.class);
        target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", ConstraintLayout.class);
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mTextViewMessage'", TextView.class);
        target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mTextViewTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mMessageLayout = null;
        target.mTextViewMessage = null;
        target.mTextViewTime = null;
    }
}
