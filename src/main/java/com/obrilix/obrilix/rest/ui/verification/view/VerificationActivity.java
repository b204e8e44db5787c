/*
 * Screen that hosts the SMS-code verification fragment and keeps a reference to it so toolbar
 * actions can reach its presenter. Callers build the launch intent with newIntent, and the
 * fragment later reads that intent's user id extra when it builds its component.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.ui.AbstractActivity;

public class VerificationActivity
    extends AbstractActivity {

    private VerificationFragment mFragment;

    @Override
    protected VerificationFragment createFragment() {
        mFragment = VerificationFragment.newInstance();
        return mFragment;
    }

    public static Intent newIntent(Context context, int userId) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra(Constants.EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    protected int getToolbarText() {
        return 0;
    }

    @Override
    public void setPinResult(int userId) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow goes to the presenter, and the call still falls through to the
                // superclass handler.
                mFragment.getPresenter().onHome();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
