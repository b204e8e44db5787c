package com.obrilix.obrilix.rest.models.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.utils.UtilsModule;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesAlarmEventDaoFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesAlarmEventDatabaseFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An alarm push stored through the app's own DAO the way AlarmNotificationReceiver stores it, and
 * read back the way AlarmDialogFragment lists and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmEventDaoTest {

    @Test
    public void alarmStoredByReceiverIsListedByDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // The database and the DAO as UtilsModule gives them to the app: the "alarm_events" file.
        UtilsModule module = new UtilsModule();
        AlarmEventDatabase database =
                UtilsModule_ProvidesAlarmEventDatabaseFactory.proxyProvidesAlarmEventDatabase(module, context);
        AlarmEventDao dao = UtilsModule_ProvidesAlarmEventDaoFactory.proxyProvidesAlarmEventDao(module, database);
        try {
            // The push service builds the event from the push data ("tm" in seconds) and sends it
            // in the alarm broadcast; the receiver takes it back out of the intent.
            Intent alarmIntent = new Intent("com.obrilix.obrilix.beta.ALARM");
            alarmIntent.putExtra(Constants.EXTRA_ALARM_EVENT,
                    new AlarmEvent("Alarm: door opened", "Lada", "Vesta", "A123BC77", 1000L * 1500000000L));
            AlarmEvent event = throughParcel(alarmIntent).getParcelableExtra(Constants.EXTRA_ALARM_EVENT);

            // The receiver inserts on a new thread: Room refuses the main thread.
            Completable.fromAction(() -> dao.insert(event))
                    .subscribeOn(Schedulers.newThread())
                    .blockingAwait();

            // The dialog takes the first emission of the stored events.
            List<AlarmEvent> events = dao.getEvents().blockingFirst();
            assertEquals(1, events.size());
            AlarmEvent stored = events.get(0);
            assertEquals("Alarm: door opened", stored.getText());
            assertEquals("Lada", stored.getBrand());
            assertEquals("Vesta", stored.getModel());
            assertEquals("A123BC77", stored.getGosnomer());
            assertEquals(1500000000000L, stored.getTime());

            // Clearing reads the count first, then swiping the card deletes the stored row.
            assertEquals(1, (int) Single.fromCallable(dao::getCount)
                    .subscribeOn(Schedulers.newThread()).blockingGet());
            Completable.fromAction(() -> dao.delete(stored))
                    .subscribeOn(Schedulers.newThread())
                    .blockingAwait();
            assertEquals(0, dao.getEvents().blockingFirst().size());
        } finally {
            database.close();
        }
    }

    /** The broadcast hands the intent over as a parcel, so the event is rebuilt from it. */
    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AlarmEvent.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}
