/*
 * Host screen for the manual: it shows a ManualFragment and forwards lifecycle, back and pin
 * events to an injected ManualPresenter. The demo flag travels in the launching intent, is read in
 * onCreate to build the ManualModule, and decides which presenter the component hands back.
 * Injection must finish before attachView is called. The presenter is detached on every destroy,
 * but it is torn down, together with its component, only when the activity is finishing.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import javax.inject.Inject;

public class ManualActivity extends AbstractActivity implements ManualViewContract {

    /**
     * The key is prefixed with the class name so it cannot clash with other extras in the same
     * intent.
     */
    private final static String EXTRA_DEMO = ManualActivity.class.getName()
            + ".EXTRA_DEMO";

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ManualActivity.class);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(Context context) {
        Intent intent = new Intent(context, ManualActivity.class);
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Inject
    ManualPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. Then the component is looked up by this class, with a module
        // built from the demo extra, which defaults to false when the intent lacks it. Injection
        // fills mPresenter before any of the presenter calls below.
        super.onCreate(savedInstanceState);
        ((ManualComponent) App.getApp(this)
                .getComponentHolder()
                .getFragmentComponent(getClass(),
                        new ManualModule(getIntent()
                                .getBooleanExtra(EXTRA_DEMO, false))))
                .inject(this);
        getImageViewToolbar().setVisibility(View.VISIBLE);
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // destroy() and releasing the component happen only when finishing; during a recreation
        // such as a rotation, the component stays held under this class.
        if (isFinishing()) {
            mPresenter.destroy();
            App.getApp(this)
                    .getComponentHolder().releaseFragmentComponent(getClass());
        }
    }

    /**
     * The pin result is passed to the presenter unchanged.
     */
    @Override
    public void setPinResult(int result) {
        mPresenter.onPinResult(result);
    }

    @Override
    protected int getToolbarText() {
        return 0;
    }

    /**
     * Each call returns a fresh ManualFragment with empty arguments.
     */
    @Override
    protected Fragment createFragment() {
        return ManualFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    /**
     * super is not called, so the presenter alone decides what a back press does.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onBackPressed();
    }

    @Override
    public void showBackMessage() {
        Toast.makeText(this, R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startStartActivity(int flag) {
        startActivity(StartActivity.newIntent(this, flag));
    }

    /**
     * Frees the drawer-level component held by the app's component holder; it is reached through
     * the view contract.
     */
    @Override
    public void releaseDrawerComponent() {
        App.getApp(this)
                .getComponentHolder().releaseDrawerComponent();
    }
}
