/*
 * Displays the user agreement in a WebView inside the fragment. onCreateView inflates the web_page
 * layout, binds the progress bar and WebView with ButterKnife, wires both clients and starts
 * loading. onDestroyView releases the bindings.
 */
package com.obrilix.obrilix.rest.ui.agreement.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.ProgressWebChromeClient;

/**
 * Shows the user agreement page. The host AgreementActivity holds the presenter.
 */
public class AgreementFragment extends Fragment {

    @BindView(R.id.web_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.web_view)
    WebView mWebView;

    private Unbinder mUnbinder;

    /**
     * Sets an empty arguments Bundle; the fragment reads no arguments, so the page comes only from
     * getUrl.
     */
    public static AgreementFragment newInstance() {
        Bundle args = new Bundle();
        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_page, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // With a WebViewClient set, links in the page open inside this WebView rather than being
        // handed to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // ProgressWebChromeClient receives the bound bar, so ButterKnife.bind must run before this
        // line or a null bar is passed.
        mWebView.setWebChromeClient(new ProgressWebChromeClient(mProgressBar));
        mWebView.loadUrl(getUrl());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view references once the view is gone; mUnbinder was set in
        // onCreateView, which precedes this call for any created view.
        mUnbinder.unbind();
    }

    private String getUrl() {
        // Sits next to the manual on the same documents server.
        return "https://docs-server.example:8443/docs/agreement.html";
    }
}
