/*
 * Shows the car list in a dialog and acts as the presenter's view. The cars arrive through
 * arguments built by newInstance; onCreate injects dependencies, hands the cars to the adapter and
 * tells the presenter whether any car has connected users. onCreateDialog inflates and binds the
 * layout, attaches the presenter, and sizes the window from Configs once a layout pass happens.
 * onDestroyView undoes the binding, the presenter and the component in that order. Taps outside
 * the rows and dismissal go to the presenter, which forwards them to the drawer.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarAdapter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseCarDialogFragment extends DialogFragment implements ChooseCarViewContract {
    private static final String TAG = ChooseCarDialogFragment.class.getSimpleName();
    /**
     * Bundle key for the parcelable car list that onCreate reads back.
     */
    private static final String ARG_CARS = "ARG_CARS";
    @BindView(R.id.choose_car_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.choose_car_text)          TextView mTextViewChooseCar;
    @BindView(R.id.choose_car_users_count)   TextView mTextViewUsersCount;
    @Inject ChooseCarPresenter mPresenter;
    @Inject ChooseCarAdapter mAdapter;
    @Inject Configs mConfigs;
    private Unbinder mUnbinder;
    /**
     * Set once the configured size has been applied with both sides positive; after that the
     * layout listener returns at once.
     */
    private boolean mIsDialogParamsSet = false;

    public static ChooseCarDialogFragment newInstance(ArrayList<Car> cars) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CARS, cars);
        ChooseCarDialogFragment dialog = new ChooseCarDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before the presenter and adapter below are used; the module gets
        // this activity's inflater and resources.
        super.onCreate(savedInstanceState);
        ((ChooseCarComponent) App.getApp(getActivity())
                .getComponentHolder()
                .getFragmentComponent(getClass(), new ChooseCarModule(getActivity().getLayoutInflater(), getResources())))
                .inject(this);

        ArrayList<Car> cars = getArguments().getParcelableArrayList(ARG_CARS);
        // Must run before onCreateDialog calls viewIsReady, which reads this flag.
        mPresenter.setCanDelegate(isCanDelegate(cars));

        mAdapter.setCars(cars);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_choose_car, null);
        mUnbinder = ButterKnife.bind(this, v);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both the root view and the recycler view send taps to onViewClick, which closes the
        // dialog.
        v.setOnClickListener(_v -> mPresenter.onViewClick());
        mRecyclerView.setOnClickListener(_v -> mPresenter.onViewClick());

        // Apply the configured dialog size until a valid width and height are known
        v.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mIsDialogParamsSet) {
                return;
            }

            try {
                getDialog().getWindow().setLayout(mConfigs.getWidth(), mConfigs.getHeight());
                v.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.MarginLayoutParams(mConfigs.getWidth(), mConfigs.getHeight())));

                // The flag is only set for a positive size, so a width or height of 0 leaves it
                // false and the size is applied again on the next layout pass.
                if (mConfigs.getWidth() > 0 && mConfigs.getHeight() > 0) {
                    mIsDialogParamsSet = true;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        // Attach comes first because viewIsReady calls getView() to hide the counter.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.ChooseCarDialog)
                .setView(v)
                .create();

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(TAG, "onDestroyView() called");

        // Releases the bindings, then the presenter, then drops this fragment's component from the
        // holder.
        mUnbinder.unbind();
        mPresenter.detachView();
        mPresenter.destroy();
        App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.log(TAG, "onDismiss() called with: dialog = [" + dialog + "]");

        // Each dismissal sends the presenter's no-car CHOOSE_CAR command to the drawer.
        mPresenter.dismiss();
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");

        // Does nothing once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }

        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");

        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ChooseCarPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void hideCountUsers() {
        Logger.log(TAG, "hideCountUsers() called");

        mTextViewUsersCount.setVisibility(View.GONE);
    }

    @Override
    public void setCenterChooseCar() {
        Logger.log(TAG, "setCenterChooseCar() called");

        // The cast holds only while the title's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTextViewChooseCar.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextViewChooseCar.setLayoutParams(lp);
    }

    @Override
    public void animate() {
        Logger.log(TAG, "animate() called");

        TransitionSet set = new TransitionSet();
        set.addTransition(new Fade());
        set.addTransition(new ChangeBounds());

        // Fades and moves the recycler view's children on its next layout change.
        TransitionManager.beginDelayedTransition(mRecyclerView, set);
    }

    @Override
    public void startStartActivity(int actionCode) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + actionCode + "]");

        startActivity(StartActivity.newIntent(getActivity(), actionCode));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }

    /**
     * True as soon as one car has a non-empty connected-user list; e.g. cars with 0 and 2 users
     * give true, and an empty car list gives false.
     */
    private boolean isCanDelegate(List<Car> cars) {
        for (Car car : cars) {
            if (!car.getConnectedUsers().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
