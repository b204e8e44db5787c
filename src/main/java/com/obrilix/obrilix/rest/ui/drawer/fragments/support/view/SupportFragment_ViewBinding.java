/*
 * Connects a SupportFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields, then hooks the edit text to the
 * fragment's onTextChanged and the send button to its onSend. The two hooked views and the watcher
 * are kept in this object so that unbind can detach them later. After unbind, the fragment's view
 * fields are null.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class SupportFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the bindings as already released and a second
     * unbind throws.
     */
    private SupportFragment target;

    /**
     * Kept so that unbind can remove exactly this watcher from the edit text and the click
     * listener from the send button.
     */
    private View view7f090274;
    private TextWatcher view7f090274TextWatcher;
    private View view7f09026f;

    public SupportFragment_ViewBinding(final SupportFragment target, View source) {
        this.target = target;

        View view;
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.support_root, "field 'mRoot'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.support_edit_text, "field 'mEditText' and method 'onTextChanged'");
        target.mEditText = Utils.castView(view, R.id.support_edit_text, "field 'mEditText'", EditText.class);
        view7f090274 = view;
        // Only onTextChanged forwards to the fragment, passing just the new text; the other two
        // callbacks are left empty.
        view7f090274TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090274TextWatcher);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.support_scroll_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.support_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.support_error_text, "field 'mTextViewError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.support_button_send, "field 'mButtonSend' and method 'onSend'");
        target.mButtonSend = Utils.castView(view, R.id.support_button_send, "field 'mButtonSend'", ImageButton.class);
        view7f09026f = view;
        // The debouncing listener filters rapid repeat clicks before calling onSend.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSend();
            }
        });
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.support_date, "field 'mTextViewDate'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.mEditText = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mTextViewError = null;
        target.mButtonSend = null;
        target.mTextViewDate = null;

        ((TextView) view7f090274).removeTextChangedListener(view7f090274TextWatcher);
        // Detaching the watcher and the click listener stops later edits or clicks from reaching
        // the fragment after its view fields were set to null.
        view7f090274TextWatcher = null;
        view7f090274 = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
    }
}
