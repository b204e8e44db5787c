/*
 * Hosts WebPageFragment for one payment type carried in the launching intent. newIntent stores the
 * type as a serializable extra, and createFragment and getToolbarText both read it back. Pin
 * results and back presses are forwarded to the fragment's presenter.
 */
package com.obrilix.obrilix.rest.ui.web_page.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.ui.AbstractActivity;

public class WebPageActivity extends AbstractActivity {

    private static final String EXTRA_TYPE = WebPageActivity.class.getName() + ".EXTRA_TYPE";
    private WebPageFragment mFragment;

    public static Intent newIntent(Context context, PaymentType type) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        mFragment = WebPageFragment.newInstance((PaymentType) getIntent().getSerializableExtra(EXTRA_TYPE));
        return mFragment;
    }

    @Override
    protected int getToolbarText() {
        PaymentType type = (PaymentType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // A missing extra yields 0 instead of failing.
        return type != null ? type.getToolbarTitle() : 0;
    }

    @Override
    public void setPinResult(int result) {
        // Relies on createFragment having stored mFragment first.
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back handling is left entirely to the presenter, which can close
        // the screen through the view's finish().
        mFragment.getPresenter().onBackPressed();
    }
}
