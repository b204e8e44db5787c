/*
 * Shows the user's cars in a RecyclerView with an add button and acts as the view for a
 * MyCarsPresenter. onCreate reads the car list and demo flag from the arguments, gets the
 * fragment's Dagger component from the app's component holder, injects the presenter and adapter,
 * and hands the cars to the presenter. onCreateView binds the views, attaches the presenter and
 * calls viewIsReady, and onDestroyView undoes these steps and releases the component. Detail
 * screens start for result with request code 103, and that result is passed back to the presenter.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsAdapter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCarsFragment extends DrawerFragment implements MyCarsViewContract {

    private static final String TAG = MyCarsFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * keys.
     */
    private static final String ARG_CARS = "ARG_CARS";
    private static final String ARG_IS_DEMO = "ARG_IS_DEMO";

    @BindView(R.id.my_cars_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_cars_button_add)
    Button mButtonAdd;

    @Inject
    MyCarsPresenter mPresenter;
    @Inject
    MyCarsAdapter mAdapter;

    private Unbinder mUnbinder;

    /**
     * Passing the data as arguments rather than constructor parameters lets it survive fragment
     * recreation, since Android restores arguments.
     */
    public static MyCarsFragment newInstance(final ArrayList<Car> cars, final boolean isDemo) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CARS, cars);
        args.putBoolean(ARG_IS_DEMO, isDemo);
        MyCarsFragment fragment = new MyCarsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments nothing is injected, so mPresenter stays null and the null checks in
        // onCreateView, onDestroyView and onActivityResult skip their work.
        if (getArguments() == null) return;
        ArrayList<Car> cars = getArguments().getParcelableArrayList(ARG_CARS);
        // The component is looked up by this fragment's class, the same key onDestroyView passes
        // when releasing it.
        MyCarsComponent component = (MyCarsComponent) App.getApp(getActivity()).getComponentHolder()
                .getFragmentComponent(getClass(), new MyCarsModule(getLayoutInflater(), cars, getArguments().getBoolean(ARG_IS_DEMO)));
        // If the holder returns no component, both injection and setCars are skipped.
        if (component != null) component.inject(this);
        // The presenter gets the same list the module received, before any view exists.
        if (component != null) mPresenter.setCars(cars);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cars, container, false);
        // A fragment without injection shows the bare layout, with no binding and no presenter.
        if (mPresenter == null) return view;
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // attachView has to come before viewIsReady, because viewIsReady pushes the list into the
        // view.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter == null) return;
        // Unbinding clears the view fields and the add button's listener before the presenter lets
        // go of this view.
        mUnbinder.unbind();
        mPresenter.detachView();
        mPresenter.destroy();
        App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 103 matches the request code used in startCarDetailActivity; any other request code
            // is ignored.
            case 103:
                if (mPresenter != null) mPresenter.onCarDetailResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public DrawerMenuItem getDrawerMenu() {
        return DrawerMenuItem.MY_CARS;
    }

    @OnClick(R.id.my_cars_button_add)
    void onAdd() {
        Logger.log(TAG, "onAdd() called");
        // There is no null check because this runs only from the click listener, which is bound
        // only after onCreateView found a presenter.
        mPresenter.onAdd();
    }

    @Override
    public void startCarDetailActivity(final Car car, final boolean isDemo) {
        Logger.log(TAG, "startCarDetailActivity() called with: car = [" + car + "]");
        // The demo presenter passes true and the regular one passes false, which picks between the
        // two CarDetailActivity intents.
        startActivityForResult(isDemo
                        ? CarDetailActivity.newDemoIntent(getActivity(), car)
                        : CarDetailActivity.newIntent(getActivity(), car, null),
                103);
    }

    @Override
    public void setCars(final List<Car> cars) {
        Logger.log(TAG, "setCars() called with: cars = [" + cars + "]");
        // Replaces the adapter's data and redraws the whole list; no item-level change
        // notifications are sent.
        mAdapter.setCars(cars);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNotEnableButtonAdd() {
        Logger.log(TAG, "setNotEnableButtonAdd() called");
        mButtonAdd.setEnabled(false);
    }

    @Override
    public void startStartActivity(final int state) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + state + "]");
        startActivity(StartActivity.newIntent(getActivity(), state));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
