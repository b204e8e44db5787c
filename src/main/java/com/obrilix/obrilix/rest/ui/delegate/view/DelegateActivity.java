/*
 * Hosts the delegate screen. newIntent puts a car list into the intent, and createFragment hands
 * that list to a new DelegateFragment and keeps it. Back presses and pin results are forwarded to
 * that fragment's presenter. As the fragment's DelegateShower, the activity also starts a pin
 * check in MAIN_CHECK_CMD mode before a request.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;

import java.util.ArrayList;
import java.util.List;

public class DelegateActivity extends AbstractActivity implements DelegateShower
{
    private static final String EXTRA_CARS = DelegateActivity.class.getName() + ".EXTRA_CARS";

    private DelegateFragment mFragment;


    @Override
    protected int getToolbarText()
    {
        return 0;
    }

    @Override
    protected Fragment createFragment()
    {
        // mFragment is only assigned here, and onBackPressed and setPinResult dereference it, so
        // both need createFragment to have run first.
        mFragment = DelegateFragment.newInstance(getIntent().getParcelableArrayListExtra(EXTRA_CARS));
        return mFragment;
    }

    public static Intent newIntent(Context context, List<Car> cars)
    {
        Intent intent = new Intent(context, DelegateActivity.class);
        // The list is cast, not copied, so the caller must pass an ArrayList.
        intent.putExtra(EXTRA_CARS, (ArrayList<Car>) cars);
        return intent;
    }

    @Override
    public void onBackPressed()
    {
        mFragment.getPresenter().onBackPressed();
    }

    @Override
    public void setPinResult(int result)
    {
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    public void startPinCheckBeforeRequest()
    {
        startPinCheck(PinCodeMode.MAIN_CHECK_CMD);
    }
}
