/*
 * Hosts the support fragment and tells it, through an intent extra, whether the user's car list is
 * empty. Pin results and back presses are forwarded to the fragment's presenter and are dropped
 * when the fragment has no presenter.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;

import java.util.List;

public class SupportActivity extends AbstractActivity {

    /**
     * The extra key is built from SettingsActivity's class name, not this class's name.
     */
    private static final String EXTRA_EMPTY =
            SettingsActivity.class.getName() + ".EXTRA_EMPTY";

    private SupportFragment mFragment;

    @Override
    protected Fragment createFragment() {
        // The first argument is always false; the second defaults to true when the activity was
        // started without this extra.
        mFragment = SupportFragment.newInstance(
                false,
                getIntent().getBooleanExtra(EXTRA_EMPTY, true));
        return mFragment;
    }

    public static Intent newIntent(Context context, List<Car> cars) {
        Intent intent = new Intent(context, SupportActivity.class);
        // A null list and an empty list both count as empty.
        intent.putExtra(EXTRA_EMPTY, cars == null || cars.isEmpty());
        return intent;
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SupportActivity.class);
        // Without a list the fragment is told that cars exist.
        intent.putExtra(EXTRA_EMPTY, false);
        return intent;
    }

    @Override
    public void setPinResult(int pinResult) {
        // mFragment is assigned in createFragment, so this relies on that having run first.
        SupportPresenter presenter = mFragment.getPresenter();
        if (presenter != null) {
            presenter.onPinResult(pinResult);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the presenter alone decides what a back press does
        // here.
        SupportPresenter presenter = mFragment.getPresenter();
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

    @Override
    protected int getToolbarText() {
        return R.string.support_toolbar;
    }
}
