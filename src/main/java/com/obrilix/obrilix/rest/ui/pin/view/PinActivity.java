/*
 * Hosts PinFragment and passes the PIN mode from the intent extra into it. The three factory
 * methods differ only in the mode they store, and the same extra is read again when back is
 * pressed.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;

public class PinActivity extends AppCompatActivity {

    public static Intent newIntentCheck(Context context) {
        return newIntent(context, PinCodeMode.CHECK);
    }

    public static Intent newIntentCreate(Context context) {
        return newIntent(context, PinCodeMode.CREATE);
    }

    public static Intent newIntentUpdate(Context context) {
        return newIntent(context, PinCodeMode.UPDATE);
    }

    private static Intent newIntent(Context context, PinCodeMode mode) {
        Intent intent = new Intent(context, PinActivity.class);
        intent.putExtra(Constants.EXTRA_PIN_CODE_MODE, mode);
        return intent;
    }

    protected Fragment createFragment(){
        // An intent without the extra gives a null mode, which is passed on to the fragment
        // unchanged.
        PinCodeMode mode = (PinCodeMode) getIntent().getSerializableExtra(Constants.EXTRA_PIN_CODE_MODE);
        return PinFragment.newInstance(mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // After recreation the fragment manager has already restored the fragment into the
        // container, so a new one is added only on first creation; otherwise two fragments would
        // be stacked.
        if (fragment == null) {
            fragment = createFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

    }

    @Override
    public void onBackPressed() {
        PinCodeMode mode = (PinCodeMode) getIntent().getSerializableExtra(Constants.EXTRA_PIN_CODE_MODE);

        // In CREATE mode back presses are swallowed, so the screen cannot be left before a PIN
        // exists; CHECK and UPDATE keep the default back behaviour.
        if (mode != PinCodeMode.CREATE)
            super.onBackPressed();
    }

}
