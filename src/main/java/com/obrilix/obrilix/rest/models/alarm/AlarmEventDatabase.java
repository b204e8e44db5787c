package com.obrilix.obrilix.rest.models.alarm;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Any change to AlarmEvent's columns needs a version bump and a migration.
 */
@Database(entities = {AlarmEvent.class}, version = 1, exportSchema = false)
public abstract class AlarmEventDatabase extends RoomDatabase
{
    public abstract AlarmEventDao getAlarmEventDao();
}
