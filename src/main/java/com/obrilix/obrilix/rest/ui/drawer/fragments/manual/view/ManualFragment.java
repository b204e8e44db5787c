/*
 * Drawer page that shows the user manual as a web page. onCreateView inflates the web_page layout,
 * binds the WebView and progress bar, configures the WebView and starts loading the fixed address
 * from getUrl. onDestroyView unbinds, so the bound fields hold views only between those two calls.
 * getDrawerMenu ties the fragment to the MANUAL drawer entry.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.ProgressWebChromeClient;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;

public class ManualFragment extends DrawerFragment {

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.web_progress_bar)
    ProgressBar mProgressBar;

    private Unbinder mUnbinder;

    @Override
    public DrawerMenuItem getDrawerMenu() {
        return DrawerMenuItem.MANUAL;
    }

    /**
     * The arguments are an empty Bundle; the page takes no parameters.
     */
    public static ManualFragment newInstance() {
        Bundle args = new Bundle();
        ManualFragment fragment = new ManualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_page, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // JavaScript is switched on for the loaded page, hence the lint suppression on this
        // method.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Returning false for every request keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return false;
            }
        });
        // The chrome client receives the progress bar bound above.
        mWebView.setWebChromeClient(new ProgressWebChromeClient(mProgressBar));
        mWebView.loadUrl(getUrl());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set in onCreateView; a second unbind throws, so each unbind must pair with
        // exactly one bind.
        mUnbinder.unbind();
    }

    private String getUrl() {
        return "https://docs-server.example:8443/docs/manual_u_mayak.html";
    }
}
