/*
 * Room database at schema version 1 that holds only the RoomSupportMessage table and hands out its
 * DAO; exportSchema false means no schema file is written.
 */
package com.obrilix.obrilix.rest.models.support_messages.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {RoomSupportMessage.class}, version = 1, exportSchema = false)
public abstract class SupportMessagesDatabase extends RoomDatabase
{
    public abstract RoomSupportMessageDao getSupportMessageDao();
}
