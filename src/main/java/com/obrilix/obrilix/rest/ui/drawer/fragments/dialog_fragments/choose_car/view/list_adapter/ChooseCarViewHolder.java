/*
 * Shows one car row: the gosnomer text, in green when the car is chosen, and, when delegation is
 * allowed, a collapsible panel that lists connected users with a count and a delete action for
 * each. Clicks go to ChooseCarPresenter. The model text calls onCar, the users header toggles the
 * panel through onClick, and each delete button calls onDelete with this holder. notifyView later
 * resyncs the count and the rows with the car's current user list. The open or closed state lives
 * in mState and is reset to CLOSE on every bind.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.cars.ConnectedUser;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseCarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final static String TAG = ChooseCarViewHolder.class.getSimpleName();

    private ChooseCarPresenter mPresenter;
    private Car mCar;
    private LayoutInflater mInflater;
    private Resources mResources;
    /**
     * Rows currently added to mUsersContainer, each paired with its user, so they can be removed
     * on rebind or when their user leaves the car's list.
     */
    private List<ConnectedUserView> mUserViews;
    private UserState mState;
    private boolean mIsCanDelegate;
    /**
     * Width in pixels given to every user row's layout params, supplied by the factory when the
     * holder is created.
     */
    private int mRootWidth;
    private ColorStateList mDefaultModelColors;

    @BindView(R.id.list_item_choose_car_text_view_model)
    TextView mTextViewModel;
    @BindView(R.id.list_item_choose_car_text_view_users)
    TextView mTextViewUsers;
    @BindView(R.id.list_item_choose_car_users_container)
    LinearLayout mUsersContainer;
    @BindView(R.id.list_item_choose_car_layout_users)
    View mLayoutUsers;
    @BindView(R.id.list_item_choose_car_separator)
    View mSeparator;
    @BindView(R.id.list_item_choose_car_user_head)
    View mView;

    ChooseCarViewHolder(View itemView,
                        ChooseCarPresenter mPresenter,
                        LayoutInflater inflater,
                        Resources resources,
                        boolean isCanDelegate,
                        int rootWidth
    ) {
        super(itemView);
        this.mPresenter = mPresenter;
        this.mResources = resources;
        this.mInflater = inflater;
        this.mIsCanDelegate = isCanDelegate;
        this.mRootWidth = rootWidth;
        mState = UserState.CLOSE;
        mUserViews = new ArrayList<>();
        // The @BindView fields stay null until this runs, so it must come before the text colors
        // are captured on the next line.
        ButterKnife.bind(this, itemView);
        // Captures the layout's original model text colors before any bind, so a recycled row that
        // was highlighted green can be restored.
        mDefaultModelColors = mTextViewModel.getTextColors();
        // Below Lollipop the user header gets its background color set in code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mView.setBackgroundColor(mResources.getColor(R.color.choose_car_users_background));
        }
    }

    void bindHolder(Car car, int position) {
        // The first row hides its separator, so the list does not start with a line; every other
        // row shows it.
        if (position == 0) {
            mSeparator.setVisibility(View.GONE);
        } else {
            mSeparator.setVisibility(View.VISIBLE);
        }
        mCar = car;
        // Resetting to CLOSE on every bind means a recycled holder never shows another car's users
        // expanded; notifyUsersState at the end applies it.
        mState = UserState.CLOSE;
        mTextViewModel.setText(car.getGosnomer());
        if (mCar.isChosen()) {
            mTextViewModel.setTextColor(mResources.getColor(R.color.green_highlight));
        } else {
            mTextViewModel.setTextColor(mDefaultModelColors);
        }
        if (mIsCanDelegate) {
            List<ConnectedUser> users = car.getConnectedUsers();
            if (users.isEmpty()) {
                mLayoutUsers.setVisibility(View.GONE);
            } else {
                mLayoutUsers.setVisibility(View.VISIBLE);
                addUsers(users);
            }
        } else {
            // Without delegation rights the users panel is hidden and the model text is centered
            // horizontally.
            mLayoutUsers.setVisibility(View.GONE);
            mTextViewModel.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        notifyUsersState();
    }

    @OnClick(R.id.list_item_choose_car_text_view_model)
    void onItem(View view) {
        if (view.getId() == R.id.list_item_choose_car_text_view_model) {
            Logger.log(TAG, "onCar() called");
            mPresenter.onCar(mCar);
        }
    }


    /**
     * Rebuilds the user rows from scratch. It removes every row added before, sets the count
     * label, makes the users header toggle through onClick, then inflates one row per user. For
     * example, three users give the label "3" and three rows, and only the first row hides its top
     * separator.
     */
    private void addUsers(List<ConnectedUser> users) {
        for (ConnectedUserView cv : mUserViews) {
            mUsersContainer.removeView(cv.getView());
        }
        mUserViews.clear();
        mTextViewUsers.setText(String.valueOf(users.size()));
        mLayoutUsers.setOnClickListener(this);
        // One params instance is shared by all rows: width mRootWidth and height wrapping the
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mRootWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < users.size(); i++) {
            ConnectedUser user = users.get(i);
            final View view = mInflater.inflate(R.layout.list_item_choose_car_user, mUsersContainer, false);
            view.setHorizontalScrollBarEnabled(false);
            if (i == 0) {
                view.findViewById(R.id.list_item_choose_car_user_separator).setVisibility(View.GONE);
                view.setOnTouchListener((v, event) -> !v.performClick());
            }
            TextView textViewPhone = (TextView) view.findViewById(R.id.list_item_choose_car_user_phone);
            TextView textViewDate = (TextView) view.findViewById(R.id.list_item_choose_car_user_date);
            // The car's imei is read from mCar when the button is clicked, so it belongs to
            // whatever car is bound at that moment; the user is the one captured for this row.
            view.findViewById(R.id.list_item_choose_car_user_delete).setOnClickListener(v -> mPresenter.onDelete(this, mCar.getImei(), user));
            textViewPhone.setText(user.getPrettyPhone());
            textViewDate.setText(user.getDate());
            view.findViewById(R.id.list_item_choose_car_user).setLayoutParams(params);
            mUsersContainer.addView(view);
            mUserViews.add(new ConnectedUserView(view, user));
        }
    }

    /**
     * Maps mState to container visibility: CLOSE hides the container and OPEN shows it.
     */
    private void notifyUsersState() {
        int state = mState == UserState.CLOSE ? View.GONE : View.VISIBLE;
        mUsersContainer.setVisibility(state);
    }

    /**
     * Collapses the panel directly, setting the state and hiding the container without the toggle,
     * animation or presenter calls that onClick makes.
     */
    public void close() {
        mState = UserState.CLOSE;
        mUsersContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Logger.log(TAG, "onUsers() called");
        mPresenter.animate();
        // Before opening, the presenter is asked to close all panels. The flip below runs after
        // that call, so even if this holder was closed by it, its state still goes from CLOSE to
        // OPEN.
        if (mState == UserState.CLOSE) {
            mPresenter.closeAllUsers();
        }
        mState = mState == UserState.CLOSE ? UserState.OPEN : UserState.CLOSE;
        notifyUsersState();
    }

    /**
     * Syncs the row with the car's current user list. It updates the count and removes every row
     * whose user no longer appears in that list, judged by contains, so ConnectedUser equality
     * decides. It never adds rows, so users added after the last bind stay unseen until the next
     * bind.
     */
    public void notifyView() {
        Logger.log(TAG, "notifyView() called");
        List<ConnectedUser> users = mCar.getConnectedUsers();
        mTextViewUsers.setText(String.valueOf(users.size()));
        Iterator<ConnectedUserView> iterator = mUserViews.iterator();
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            ConnectedUserView cv = iterator.next();
            if (!mCar.getConnectedUsers().contains(cv.getConnectedUser())) {
                mUsersContainer.removeView(cv.getView());
                iterator.remove();
            }
        }
    }

    /**
     * Pairs an inflated user row with the user it shows, so notifyView can find and remove a row
     * by its user.
     */
    private class ConnectedUserView {

        private View mView;
        private ConnectedUser mConnectedUser;

        private ConnectedUserView(View view, ConnectedUser connectedUser) {
            mView = view;
            mConnectedUser = connectedUser;
        }

        private View getView() {
            return mView;
        }

        private ConnectedUser getConnectedUser() {
            return mConnectedUser;
        }
    }
}
