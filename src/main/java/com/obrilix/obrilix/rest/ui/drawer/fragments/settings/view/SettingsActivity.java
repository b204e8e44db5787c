/*
 * Hosts the settings fragment in a standalone activity, building it from the intent's car list and
 * demo flag, with the drawer flag fixed to false. The three static builders differ only in the
 * SOS-edit flag, car list and demo flag they store. Pin results and back presses are forwarded to
 * the fragment's presenter, so createFragment must already have set mFragment.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AbstractActivity {

    /**
     * Extra keys are prefixed with the full class name to keep them distinct from other extras in
     * the same intent.
     */
    private static final String EXTRA_CARS = SettingsActivity.class.getName() + ".EXTRA_CARS";
    private static final String EXTRA_DEMO = SettingsActivity.class.getName() + ".EXTRA_DEMO";

    private SettingsFragment mFragment;

    @Override
    protected Fragment createFragment() {
        // The first argument, false, marks this as the non-drawer use of the fragment; a missing
        // demo extra reads as false.
        mFragment = SettingsFragment
                .newInstance(
                        false,
                        getIntent().getParcelableArrayListExtra(EXTRA_CARS),
                        getIntent().getBooleanExtra(EXTRA_DEMO, false));
        return mFragment;
    }

    public static Intent newIntent(Context context, List<Car> cars) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(Constants.EXTRA_SHOULD_EDIT_SOS, false);
        // The cast means the caller must pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putExtra(EXTRA_CARS, (ArrayList<Car>) cars);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentEditSos(Context context, List<Car> cars) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(Constants.EXTRA_SHOULD_EDIT_SOS, true);
        intent.putExtra(EXTRA_CARS, (ArrayList<Car>) cars);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(Constants.EXTRA_SHOULD_EDIT_SOS, false);
        // Demo mode stores an empty car list rather than none, so the fragment receives an empty
        // list.
        intent.putExtra(EXTRA_CARS, new ArrayList<>());
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Override
    public void setPinResult(int result) {
        // Forwards to the presenter, so a result of 0 reloads configuration and SOS phones in the
        // standalone presenter.
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    public void onBackPressed() {
        mFragment.getPresenter().onBackPressed();
    }

    @Override
    protected int getToolbarText() {
        return R.string.nav_menu_settings;
    }
}
