/*
 * Room DAO for the single RoomSupportMessage table: insert, delete by primary key, clear all rows,
 * list in position order, get the highest position and look rows up by exact text.
 */
package com.obrilix.obrilix.rest.models.support_messages.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RoomSupportMessageDao
{
    /**
     * ABORT makes inserting a position that already exists fail with a constraint error instead of
     * replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(RoomSupportMessage message);

    @Delete
    void delete(RoomSupportMessage message);

    @Query("DELETE FROM roomsupportmessage")
    void nukeTable();

    @Query("SELECT * FROM roomsupportmessage ORDER BY mPosition ASC")
    List<RoomSupportMessage> getAllMessages();

    /**
     * On an empty table MAX gives one row holding NULL.
     */
    @Query("SELECT MAX(mPosition) AS mPosition FROM roomsupportmessage")
    int getMaxPosition();

    @Query("SELECT * FROM roomsupportmessage WHERE mText==:text ORDER BY mPosition ASC")
    List<RoomSupportMessage> getSupportMessage(String text);
}
