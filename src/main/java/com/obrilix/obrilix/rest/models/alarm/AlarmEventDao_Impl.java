/*
 * Implements AlarmEventDao against the database passed in. The constructor builds one reusable
 * adapter or statement per write, and each write method brackets it with begin, mark-successful
 * and end on that database. getEvents returns a Flowable that reruns its query when the AlarmEvent
 * table changes, while getCount runs once on the calling thread. Rows become AlarmEvent objects
 * through the no-argument constructor and the setters, and writes read the entity through its
 * getters.
 */
package com.obrilix.obrilix.rest.models.alarm;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over SQLite. Each write runs in its own transaction, and each read closes its cursor
 * before returning.
 */
@SuppressWarnings("unchecked")
public final class AlarmEventDao_Impl implements AlarmEventDao {
  /**
   * The database every adapter, statement and query in this class runs on and takes its
   * transactions from.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlarmEvent> __insertionAdapterOfAlarmEvent;

  private final EntityDeletionOrUpdateAdapter<AlarmEvent> __deletionAdapterOfAlarmEvent;

  /**
   * Compiled once and lent out through acquire and release in nukeTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public AlarmEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the query must match the bind indices: 1 is mTime, then mText, mBrand,
    // mModel and mGosnomer.
    this.__insertionAdapterOfAlarmEvent = new EntityInsertionAdapter<AlarmEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlarmEvent`(`mTime`,`mText`,`mBrand`,`mModel`,`mGosnomer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmEvent value) {
        // mTime is a primitive long, so it is always bound. Each text column binds SQL NULL when
        // its getter returns null, so an event with no gosnomer stores NULL in mGosnomer instead
        // of failing.
        stmt.bindLong(1, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getGosnomer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGosnomer());
        }
      }
    };
    this.__deletionAdapterOfAlarmEvent = new EntityDeletionOrUpdateAdapter<AlarmEvent>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key alone, which is why bind sets only index 1.
        return "DELETE FROM `AlarmEvent` WHERE `mTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmEvent value) {
        stmt.bindLong(1, value.getTime());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower case here, unlike the quoted `AlarmEvent` elsewhere; SQLite matches table names
        // regardless of case.
        final String _query = "DELETE FROM alarmevent";
        return _query;
      }
    };
  }

  @Override
  public void insert(AlarmEvent event) {
    // Room checks that no suspending transaction is open before this blocking one starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmEvent.insert(event);
      // Only marking success commits at endTransaction. If insert throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AlarmEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An event whose time matches no row deletes nothing and raises no error.
      __deletionAdapterOfAlarmEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public Flowable<List<AlarmEvent>> getEvents() {
    final String _sql = "SELECT * FROM alarmevent ORDER BY mTime ASC";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again on the database's executor after every change of the AlarmEvent table,
    // so the statement is kept until the callable is collected.
    return RxRoom.createFlowable(__db, false, new String[]{"AlarmEvent"}, new Callable<List<AlarmEvent>>() {
      @Override
      public List<AlarmEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are located by name rather than position; a missing column throws instead of
          // reading the wrong value.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "mText");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "mBrand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mModel");
          final int _cursorIndexOfGosnomer = CursorUtil.getColumnIndexOrThrow(_cursor, "mGosnomer");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<AlarmEvent> _result = new ArrayList<AlarmEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmEvent _item;
            _item = new AlarmEvent();
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpText;
            // A NULL column comes back as null from getString, so the nullable fields round-trip
            // unchanged.
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            _item.setBrand(_tmpBrand);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _item.setModel(_tmpModel);
            final String _tmpGosnomer;
            _tmpGosnomer = _cursor.getString(_cursorIndexOfGosnomer);
            _item.setGosnomer(_tmpGosnomer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM alarmevent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getEvents, this read blocks the thread that calls it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // The else branch covers a cursor that has no row and returns 0.
      if(_cursor.moveToFirst()) {
        // COUNT(*) returns exactly one column, at index 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, so the pooled query is not reused while it is
      // still being read.
      _statement.release();
    }
  }
}
