/*
 * Hosts the autostart screen in an AutostartFragment and hands the PIN result and back presses to
 * that fragment's presenter instead of handling them itself.
 */
package com.obrilix.obrilix.rest.ui.autostart.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.ui.AbstractActivity;

public class AutostartActivity extends AbstractActivity {
    private AutostartFragment mFragment;

    @Override
    protected Fragment createFragment() {
        mFragment = AutostartFragment.newInstance();

        return mFragment;
    }

    @Override
    protected int getToolbarText() {
        return 0;
    }

    public static Intent newIntent(final Context context) {
        return new Intent(context,
                AutostartActivity.class);
    }

    /**
     * mFragment is set only in createFragment, so this forward and the one below need that method
     * to have run first.
     */
    @Override
    public void setPinResult(int pinResult) {
        mFragment.getPresenter().onPinResult(pinResult);
    }

    @Override
    public void onBackPressed() {
        // No super call, so the back key does not close the screen unless the presenter asks the
        // view to finish.
        mFragment.getPresenter().onBackPressed();
    }
}
