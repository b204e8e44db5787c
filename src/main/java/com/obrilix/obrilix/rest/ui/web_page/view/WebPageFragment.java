/*
 * Shows the payment page in a WebView and acts as the view for WebPagePresenter. onCreate gets a
 * WebPageComponent for the payment type in its arguments and injects the presenter. onCreateView
 * binds the views, configures the WebView, attaches itself to the presenter and starts the URL
 * request. onDestroyView detaches it again and tears down the presenter and component only when
 * the activity is finishing. Loading indicators, dialogs and pin or fingerprint prompts go to the
 * host activity through Shower.
 */
package com.obrilix.obrilix.rest.ui.web_page.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.ProgressWebChromeClient;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageComponent;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageModule;
import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import javax.inject.Inject;

public class WebPageFragment extends Fragment implements WebPageViewContract {

    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String TAG = WebPageFragment.class.getSimpleName();

    /**
     * Stays null when the holder returns no component; the later lifecycle hooks check for that
     * and skip their presenter work.
     */
    @Inject WebPagePresenter mPresenter;
    /**
     * The host activity, set in onAttach; every loading, dialog, pin and fingerprint call is
     * forwarded to it.
     */
    private Shower mShower;
    private Unbinder mUnbinder;

    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.web_progress_bar) ProgressBar mProgressBar;

    public static WebPageFragment newInstance(PaymentType type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_TYPE, type);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement Shower.
        mShower = (Shower) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NONE is used only when the fragment has no arguments at all.
        PaymentType type = PaymentType.NONE;
        if (getArguments() != null) type = (PaymentType) getArguments().getSerializable(ARG_TYPE);

        // The holder is asked by fragment class with a fresh module carrying this type, and the
        // component it returns may be null.
        WebPageComponent component = (WebPageComponent) App.getApp(getActivity())
                .getComponentHolder()
                .getFragmentComponent(getClass(), new WebPageModule(type));

        if (component != null) component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_page, container, false);
        // Without an injected presenter, the layout is returned unbound and unconfigured, and no
        // URL is requested.
        if (mPresenter == null) return view;

        // Views must be bound before the WebView is configured below; the unbinder is released in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        // Page load progress is shown on the bound progress bar.
        mWebView.setWebChromeClient(new ProgressWebChromeClient(mProgressBar));
        // Fits wide pages to the screen width and allows JavaScript, including windows opened by
        // scripts.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The view must be attached before viewIsReady, because the request shows loading and
        // delivers its result only through an attached view.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter == null) return;

        // Releases the bound views, so the WebView and progress bar fields are null afterwards.
        mUnbinder.unbind();
        mPresenter.detachView();

        // On a plain view teardown, the presenter and component are kept; only a finishing
        // activity destroys the presenter and releases the component for this fragment class.
        if (getActivity() != null && getActivity().isFinishing()) {
            mPresenter.destroy();
            App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void startStartActivity(int reason) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + reason + "]");
        startActivity(StartActivity.newIntent(getActivity(), reason));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        // Releases the drawer component held by the app's component holder, not this fragment's
        // own component.
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() == null) return;

        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLoading() {
        // This and the remaining Shower methods log the call and forward it to the host activity,
        // returning the pin methods' booleans exactly as the host gives them.
        Logger.log(TAG, "startLoading() called");
        mShower.startLoading();
    }

    @Override
    public void stopLoading() {
        Logger.log(TAG, "stopLoading() called");
        mShower.stopLoading();
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        return mShower.startPinCheck();
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");
        return mShower.closePinCheck();
    }

    @Override
    public void readyFingerprint() {
        Logger.log(TAG, "readyFingerprint() called");
        mShower.readyFingerprint();
    }

    @Override
    public void cancelFingerprint() {
        Logger.log(TAG, "cancelFingerprint() called");
        mShower.cancelFingerprint();
    }

    @Override
    public void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");
        mShower.showDialog(object);
    }

    @Override
    public void showAlarmDialog(AlarmEvent event) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");
        mShower.showAlarmDialog(event);
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
        mShower.closeAlarmDialog();
    }

    @Override
    public void loadUrl(String url) {
        Logger.log(TAG, "loadUrl() called with: url = [" + url + "]");
        // Called by the presenter on the main thread once the URL request succeeds.
        mWebView.loadUrl(url);
    }

    /**
     * Used by WebPageActivity to route pin results and back presses; it is null if injection did
     * not happen.
     */
    public WebPagePresenter getPresenter() {
        return mPresenter;
    }
}
