/*
 * Copies a WebView's page-load progress onto a ProgressBar given at construction; with a null bar,
 * updates do nothing.
 */
package com.obrilix.obrilix.rest.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient {
    private ProgressBar mProgressBar;

    public ProgressWebChromeClient(ProgressBar progressBar) {
        super();
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mProgressBar == null) {
            return;
        }
        // At 100 the bar is reset to 0 rather than shown full, so 40 shows 40 and a finished load
        // leaves an empty bar.
        if (newProgress == 100) {
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setProgress(newProgress);
        }
    }
}
