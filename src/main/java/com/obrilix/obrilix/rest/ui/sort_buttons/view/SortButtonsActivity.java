/*
 * Hosts the sort screen fragment and forwards the pin result and the back press to that fragment's
 * presenter. createFragment stores the fragment it returns, so both forwards rely on it having
 * run.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ui.AbstractActivity;

public class SortButtonsActivity extends AbstractActivity {

    private static final String TAG = SortButtonsActivity.class.getSimpleName();

    private SortButtonsFragment mFragment;

    /**
     * Builds an explicit intent with no extras, since the screen takes no arguments.
     */
    public static Intent newIntent(final Context context) {
        return new Intent(context, SortButtonsActivity.class);
    }

    @Override
    public void setPinResult(final int result) {
        Logger.log(TAG, "setPinResult() called with: result = [" + result + "]");
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    protected Fragment createFragment() {
        mFragment = SortButtonsFragment.newInstance();
        return mFragment;
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        mFragment.getPresenter().onBackPressed();
    }

    @Override
    protected int getToolbarText() {
        return 0;
    }

}
