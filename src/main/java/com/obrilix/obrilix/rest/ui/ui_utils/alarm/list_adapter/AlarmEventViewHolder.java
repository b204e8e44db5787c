/*
 * Shows one alarm event as a card and turns its clicks into actions. ButterKnife fills the view
 * fields in the constructor. bind copies the event's text fields and formatted time into them and
 * sets side margins from the Configs width. onClick toggles the SOS panel or pushes the bound
 * event to the subject handed in by AlarmEventViewHolderFactory. The SOS panel state lives on the
 * event through setSosClicked, so bind can restore it when a recycled holder is rebound.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.extra.Scale;

import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmEventViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = AlarmEventViewHolder.class.getSimpleName();

    @BindView(R.id.alarm_item_root)
    ViewGroup mRoot;

    @BindView(R.id.alarm_item_text)
    TextView mText;

    @BindView(R.id.alarm_item_brand)
    TextView mBrand;

    @BindView(R.id.alarm_item_model)
    TextView mModel;

    @BindView(R.id.alarm_item_gosnomer)
    TextView mGosnomer;

    @BindView(R.id.alarm_item_date)
    TextView mDate;

    @BindView(R.id.alarm_item_common_root)
    ViewGroup mCommonRoot;

    @BindView(R.id.alarm_item_sos)
    View mButtonSos;

    @BindView(R.id.alarm_item_sos_root)
    ViewGroup mSosRoot;

    private AlarmEvent mAlarmEvent;

    private Subject<AlarmEvent> mSubject;

    private Configs mConfigs;

    AlarmEventViewHolder(View itemView, Subject<AlarmEvent> subject, Configs configs) {
        super(itemView);
        mSubject = subject;
        mConfigs = configs;
        // Must run before the background calls below, which use the bound view fields.
        ButterKnife.bind(this, itemView);

        mCommonRoot.setBackgroundResource(R.drawable.alarm_item_background);
        mSosRoot.setBackgroundResource(R.drawable.alarm_item_sos_background);
        mButtonSos.setBackgroundResource(R.drawable.alarm_item_sos_button_background);
    }

    public void bind(AlarmEvent event) {
        // A null event leaves the views and mAlarmEvent as the previous bind set them.
        if (event == null) return;
        Logger.log(TAG, "bind() called with: event = [" + event + "]");
        mAlarmEvent = event;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCommonRoot.getLayoutParams();
        // Half of 30% of the Configs width goes on each side, leaving 70% for the card; for a
        // width of 1080 that is (int) (1080 * 0.3 / 2) = 162 px per side.
        int globalMargin = (int) (mConfigs.getWidth() * 0.3f / 2f);
        layoutParams.setMarginStart(globalMargin);
        layoutParams.setMarginEnd(globalMargin);
        mCommonRoot.setLayoutParams(layoutParams);

        // Read from the event rather than the holder, so an SOS panel opened before the view was
        // recycled shows again on rebind.
        int sosVisibility = event.isSosClicked() ? View.VISIBLE : View.GONE;
        mSosRoot.setVisibility(sosVisibility);

        mText.setText(event.getText());
        mBrand.setText(event.getBrand());
        mModel.setText(event.getModel());
        mGosnomer.setText(event.getGosnomer());

        // The time is read as epoch milliseconds and shown as 24-hour time followed by
        // day.month.year, in the device locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault());
        String date = format.format(new Date(event.getTime()));
        mDate.setText(date);
    }

    public AlarmEvent getAlarmEvent() {
        return mAlarmEvent;
    }

    @OnClick({R.id.alarm_item_sos_cancel, R.id.alarm_item_sos_confirm, R.id.alarm_item_sos, R.id.alarm_item_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.alarm_item_sos:
                Logger.log(TAG, "onClick: SOS");
                // Ending transitions first finishes any running scale on mRoot before a new one
                // animates the panel.
                TransitionManager.endTransitions(mRoot);
                mAlarmEvent.setSosClicked(true);
                TransitionManager.beginDelayedTransition(mRoot, new Scale());
                mSosRoot.setVisibility(View.VISIBLE);
                break;
            case R.id.alarm_item_sos_cancel:
                Logger.log(TAG, "onClick: SOS CANCEL");
                TransitionManager.endTransitions(mRoot);
                mAlarmEvent.setSosClicked(false);
                TransitionManager.beginDelayedTransition(mRoot, new Scale());
                mSosRoot.setVisibility(View.GONE);
                break;
            // Confirm and close both emit the bound event, so the subscriber receives the same
            // object either way.
            case R.id.alarm_item_sos_confirm:
                Logger.log(TAG, "onClick: SOS CONFIRM");
                mSubject.onNext(mAlarmEvent);
                break;
            case R.id.alarm_item_close:
                Logger.log(TAG, "onClick: CLOSE");
                mSubject.onNext(mAlarmEvent);
                break;
        }
    }
}
