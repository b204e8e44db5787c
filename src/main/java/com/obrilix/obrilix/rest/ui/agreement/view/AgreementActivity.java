/*
 * Hosts the agreement screen: it reads two launch flags from its intent, uses them to build the
 * dependency component that injects the presenter, and then forwards lifecycle events, back
 * presses and PIN results to that presenter. The three intent factories set the flags (start,
 * demo) to (false, false), (true, false) or (false, true). The presenter is detached on every
 * destroy, but it is destroyed and its component released only when the activity is finishing.
 */
package com.obrilix.obrilix.rest.ui.agreement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementComponent;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementModule;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import javax.inject.Inject;

public class AgreementActivity extends AbstractActivity implements AgreementViewContract {

    /**
     * Keys carry the full class name as a prefix so they stay distinct from other extras on the
     * same intent.
     */
    private static final String EXTRA_IS_START =
            AgreementActivity.class.getName() + ".EXTRA_IS_START";
    private static final String EXTRA_DEMO =
            AgreementActivity.class.getName() + ".EXTRA_DEMO";

    @Inject
    AgreementPresenter mPresenter;

    public static Intent newIntent(final Context context) {
        final Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_IS_START, false);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentStart(final Context context) {
        final Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_IS_START, true);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(final Context context) {
        final Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_IS_START, false);
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The component is looked up by this class and cast to the agreement type before
        // injection; an intent without the extras is read as start true and demo false.
        super.onCreate(savedInstanceState);
        ((AgreementComponent) App.getApp(this).getComponentHolder()
                .getFragmentComponent(getClass(), new AgreementModule(
                        getIntent().getBooleanExtra(EXTRA_IS_START, true),
                        getIntent().getBooleanExtra(EXTRA_DEMO, false)))).inject(this);
        getImageViewToolbar().setVisibility(View.VISIBLE);
        // Attaching comes first so the presenter has a view when viewIsReady runs.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // When the activity is not finishing, such as on a configuration change, the presenter is
        // only detached and the component stays registered.
        if (isFinishing()) {
            mPresenter.destroy();
            App.getApp(this).getComponentHolder().releaseFragmentComponent(getClass());
        }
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

    @Override
    public void setPinResult(int resultCode) {
        mPresenter.onPinResult(resultCode);
    }

    @Override
    protected int getToolbarText() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return AgreementFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing here unless the presenter acts on it.
        mPresenter.onBackPressed();
    }

    @Override
    public void showBackMessage() {
        Toast.makeText(this, R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startStartActivity(int runtime) {
        startActivity(StartActivity.newIntent(this, runtime));
    }

    @Override
    public void releaseDrawerComponent() {
        App.getApp(this).getComponentHolder().releaseDrawerComponent();
    }
}
