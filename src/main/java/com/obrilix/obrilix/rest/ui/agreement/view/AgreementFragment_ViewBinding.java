/*
 * Binds the agreement fragment's progress bar and web view from its inflated layout and clears
 * both references on unbind.
 */
package com.obrilix.obrilix.rest.ui.agreement.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class AgreementFragment_ViewBinding implements Unbinder {

    private AgreementFragment target;

    public AgreementFragment_ViewBinding(final AgreementFragment target, final View source) {
        this.target = target;

        // Each lookup throws if the view id is missing or of another type, naming the field in the
        // message.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar,
                "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view,
                "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        final AgreementFragment target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
    }
}
