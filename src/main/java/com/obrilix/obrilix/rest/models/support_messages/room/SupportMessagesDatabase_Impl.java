/*
 * Backs SupportMessagesDatabase with one table, RoomSupportMessage, keyed by position.
 * createOpenHelper supplies a RoomOpenHelper delegate that creates, drops, validates and opens
 * that table at schema version 1. createInvalidationTracker lets observable queries on it rerun
 * after writes, and getSupportMessageDao shares a single DAO. clearAllTables deletes every row off
 * the main thread and then checkpoints and compacts the file.
 */
package com.obrilix.obrilix.rest.models.support_messages.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database over the single table RoomSupportMessage. Room.databaseBuilder finds this class by name:
 * the database class's name with the suffix _Impl, in the same package.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportMessagesDatabase_Impl extends SupportMessagesDatabase {
  // volatile so that the lock-free null check in getSupportMessageDao cannot observe a partly
  // constructed DAO.
  private volatile RoomSupportMessageDao _roomSupportMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash stored in room_master_table must match on every later open, otherwise
    // Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mPosition is INTEGER NOT NULL and the only key, and mText may be NULL; onValidateSchema
        // expects exactly these two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSupportMessage` (`mPosition` INTEGER NOT NULL, `mText` TEXT, PRIMARY KEY(`mPosition`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '266603cee65dfe0e17ff6e99c5295a0b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration; registered callbacks are notified after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `RoomSupportMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is assigned and invalidation tracking initialised before callbacks run, so
        // they can already query it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers ahead of a migration; no table here is full-text
        // indexed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoomSupportMessage = new HashMap<String, TableInfo.Column>(2);
        // mPosition is not-null with primary key position 1, and mText is nullable with position
        // 0; neither has a default.
        _columnsRoomSupportMessage.put("mPosition", new TableInfo.Column("mPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSupportMessage.put("mText", new TableInfo.Column("mText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSupportMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSupportMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSupportMessage = new TableInfo("RoomSupportMessage", _columnsRoomSupportMessage, _foreignKeysRoomSupportMessage, _indicesRoomSupportMessage);
        // Compares the expected description with the table read from the file. Any mismatch,
        // including a missing table, yields a failed result and the open does not succeed.
        final TableInfo _existingRoomSupportMessage = TableInfo.read(_db, "RoomSupportMessage");
        if (! _infoRoomSupportMessage.equals(_existingRoomSupportMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSupportMessage(com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessage).\n"
                  + " Expected:\n" + _infoRoomSupportMessage + "\n"
                  + " Found:\n" + _existingRoomSupportMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "266603cee65dfe0e17ff6e99c5295a0b", "b01bf109355a88074088959c30fffc4f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides the SQLite helper implementation; only the name and callback
    // are set here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // RoomSupportMessage is the single watched table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomSupportMessage");
  }

  @Override
  public void clearAllTables() {
    // Not allowed on the main thread: the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomSupportMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing moves write-ahead log pages into the main file. VACUUM is skipped if an
      // enclosing transaction is still open, since SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RoomSupportMessageDao getSupportMessageDao() {
    // One DAO per database, made on first use.
    if (_roomSupportMessageDao != null) {
      return _roomSupportMessageDao;
    } else {
      // Rechecked under the lock, so two first callers racing here still end up with one DAO.
      synchronized(this) {
        if(_roomSupportMessageDao == null) {
          _roomSupportMessageDao = new RoomSupportMessageDao_Impl(this);
        }
        return _roomSupportMessageDao;
      }
    }
  }
}
