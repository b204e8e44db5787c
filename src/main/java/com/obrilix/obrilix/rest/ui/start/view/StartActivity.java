/*
 * Hosts the start fragment in a single container and reuses the fragment the FragmentManager
 * restores after recreation. It hands back presses to that fragment's presenter and writes the
 * window size into Configs on every global layout pass.
 */
package com.obrilix.obrilix.rest.ui.start.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;
import com.obrilix.obrilix.rest.utils.configs.Configs;

public class StartActivity extends AppCompatActivity {

    /**
     * Puts the error code under EXTRA_START_ERROR; StartFragment reads it with a default of 0, the
     * same value the overload without an error sends.
     */
    public static Intent newIntent(Context packageContext, int error) {
        Intent intent = new Intent(packageContext, StartActivity.class);
        intent.putExtra(Constants.EXTRA_START_ERROR, error);
        return intent;
    }

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, StartActivity.class);
        intent.putExtra(Constants.EXTRA_START_ERROR, 0);
        return intent;
    }

    private StartFragment mFragment;

    protected Fragment createFragment() {
        mFragment = StartFragment.newInstance();
        return mFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // Adding only when the container is empty avoids a duplicate fragment after rotation; the
        // restored instance is kept in mFragment so back presses still reach its presenter.
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        } else if (fragment instanceof StartFragment) {
            mFragment = (StartFragment) fragment;
        }
        RxView.globalLayouts(getWindow().getDecorView()).subscribe(
                object -> setConfigs(), Throwable::printStackTrace);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key does nothing when there is no
        // fragment or no presenter.
        StartPresenter presenter = mFragment != null ? mFragment.getPresenter() : null;
        if (presenter != null) presenter.onBackPressed();
    }

    private void setConfigs() {
        // Read again on every layout pass, so the stored width and height follow rotation and
        // window resizes.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Configs.get().setWidth(size.x);
        Configs.get().setHeight(size.y);
    }
}
