/*
 * Backs AlarmEventDatabase with one table. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the AlarmEvent table at schema version 1.
 * createInvalidationTracker names the table whose changes rerun observable queries, and
 * getAlarmEventDao hands out one shared DAO. clearAllTables empties the table off the main thread,
 * then checkpoints and compacts the file.
 */
package com.obrilix.obrilix.rest.models.alarm;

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
 * Room database over the single table AlarmEvent. Room.databaseBuilder finds this class by name:
 * the database class's name with the suffix _Impl, in the same package.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmEventDatabase_Impl extends AlarmEventDatabase {
  // volatile so the unlocked null check in getAlarmEventDao sees a DAO that another thread has
  // fully built.
  private volatile AlarmEventDao _alarmEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash stored in room_master_table must match on every later open, otherwise
    // Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and nullability must agree with onValidateSchema: mTime is INTEGER NOT NULL and
        // the sole primary key, and the four text columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmEvent` (`mTime` INTEGER NOT NULL, `mText` TEXT, `mBrand` TEXT, `mModel` TEXT, `mGosnomer` TEXT, PRIMARY KEY(`mTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92eee7914638e23998dd4f20f74c5d74')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table during a destructive migration, then tells each registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `AlarmEvent`");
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
        // The opened database is stored and invalidation tracking starts before any callback runs,
        // so callbacks already see a working database.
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
        // Drops full-text-search sync triggers before migrating. This schema declares no full-text
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAlarmEvent = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, type, not-null, primary key position (1 for the only key column, 0
        // for the rest) and default value.
        _columnsAlarmEvent.put("mTime", new TableInfo.Column("mTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("mText", new TableInfo.Column("mText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("mBrand", new TableInfo.Column("mBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("mModel", new TableInfo.Column("mModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("mGosnomer", new TableInfo.Column("mGosnomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmEvent = new TableInfo("AlarmEvent", _columnsAlarmEvent, _foreignKeysAlarmEvent, _indicesAlarmEvent);
        // Reads the table as it exists in the file. A missing table or any differing column
        // returns a failed result carrying both descriptions, which makes the open fail.
        final TableInfo _existingAlarmEvent = TableInfo.read(_db, "AlarmEvent");
        if (! _infoAlarmEvent.equals(_existingAlarmEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmEvent(com.obrilix.obrilix.rest.models.alarm.AlarmEvent).\n"
                  + " Expected:\n" + _infoAlarmEvent + "\n"
                  + " Found:\n" + _existingAlarmEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92eee7914638e23998dd4f20f74c5d74", "095b7e1f3eada0185b71d4cd0621aa25");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper comes from the factory in the configuration; this method supplies only the
    // file name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AlarmEvent is tracked. There are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlarmEvent");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AlarmEvent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the main file. VACUUM cannot run inside
      // a transaction, so it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlarmEventDao getAlarmEventDao() {
    // One DAO per database, made on first use.
    if (_alarmEventDao != null) {
      return _alarmEventDao;
    } else {
      // Double-checked: a second thread that waited here finds the DAO already set and returns it
      // without building another.
      synchronized(this) {
        if(_alarmEventDao == null) {
          _alarmEventDao = new AlarmEventDao_Impl(this);
        }
        return _alarmEventDao;
      }
    }
  }
}
