/*
 * Looks up the date text view by id when a SupportDateViewHolder is bound and throws if it is
 * missing or of the wrong type. unbind clears that field, and a second unbind throws because
 * target is already null.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class SupportDateViewHolder_ViewBinding implements Unbinder {
    private SupportDateViewHolder target;

    public SupportDateViewHolder_ViewBinding(SupportDateViewHolder target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.support_date_item_text, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportDateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
    }
}
