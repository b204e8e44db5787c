/*
 * Butter Knife binding for the verification fragment. The constructor finds the root, the code
 * field, the countdown text and both buttons in the inflated view and assigns them to the
 * fragment's fields. It also attaches a text watcher and click listeners that call back into the
 * fragment. unbind undoes all of this once, detaching the listeners and clearing the fragment's
 * view fields.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class VerificationFragment_ViewBinding implements Unbinder {
    private VerificationFragment target;

    /**
     * Views that received listeners are kept here so unbind can remove those listeners later.
     */
    private View view7f0902c5;
    private TextWatcher view7f0902c5TextWatcher;
    private View view7f0902c4;
    private View view7f0902c3;

    public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the described field if the id is absent
        // from the layout.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.verification_root, "field 'mRoot'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.verification_edit_text_sms, "field 'mEditTextEnterSmsCode' and method 'onTextChanged'");
        target.mEditTextEnterSmsCode = Utils.castView(view, R.id.verification_edit_text_sms, "field 'mEditTextEnterSmsCode'", EditText.class);
        view7f0902c5 = view;
        // Only onTextChanged forwards to the fragment; the before and after callbacks are left
        // empty.
        view7f0902c5TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f0902c5TextWatcher);
        target.mTextViewCountdown = Utils.findRequiredViewAsType(source, R.id.verification_text_view_countdown, "field 'mTextViewCountdown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verification_button_send_again, "field 'mButtonSendAgain' and method 'onNext'");
        target.mButtonSendAgain = Utils.castView(view, R.id.verification_button_send_again, "field 'mButtonSendAgain'", Button.class);
        view7f0902c4 = view;
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap calls onNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNext(clicked);
            }
        });
        // The Next button has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.verification_button_next, "method 'onNext'");
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNext(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared so it no longer holds views after its view is
        // destroyed.
        target.mRoot = null;
        target.mEditTextEnterSmsCode = null;
        target.mTextViewCountdown = null;
        target.mButtonSendAgain = null;

        ((TextView) view7f0902c5).removeTextChangedListener(view7f0902c5TextWatcher);
        view7f0902c5TextWatcher = null;
        view7f0902c5 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
    }
}
