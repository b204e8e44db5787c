package com.obrilix.obrilix.rest.models.alarm;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface AlarmEventDao
{
    /**
     * The same alarm stored twice, by the alarm receiver and by the alarm dialog, replaces the
     * first row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlarmEvent event);

    /**
     * Matches on mTime only.
     */
    @Delete
    void delete(AlarmEvent event);

    @Query("DELETE FROM alarmevent")
    void nukeTable();

    /**
     * Emits the stored events, oldest first, on subscription and again after every change of the
     * table.
     */
    @Query("SELECT * FROM alarmevent ORDER BY mTime ASC")
    Flowable<List<AlarmEvent>> getEvents();

    @Query("SELECT COUNT(*) FROM alarmevent")
    int getCount();
}
