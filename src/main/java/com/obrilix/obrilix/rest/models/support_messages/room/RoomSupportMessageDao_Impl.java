/*
 * Room implementation of RoomSupportMessageDao on top of a RoomDatabase. Writes run through
 * prepared adapters or a shared statement inside a transaction; reads acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil.query and map each cursor row into a new
 * RoomSupportMessage. Each method first calls assertNotSuspendingTransaction, and each finally
 * block ends the transaction or closes the cursor and releases the statement, so resources are
 * returned even when the SQL throws. The column names mPosition and mText match the entity's field
 * names.
 */
package com.obrilix.obrilix.rest.models.support_messages.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RoomSupportMessageDao_Impl implements RoomSupportMessageDao {
  /**
   * Shared by every adapter and query below; the adapters prepare their statements against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomSupportMessage> __insertionAdapterOfRoomSupportMessage;

  private final EntityDeletionOrUpdateAdapter<RoomSupportMessage> __deletionAdapterOfRoomSupportMessage;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public RoomSupportMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the position at index 1 and the text at index 2 to match the column order of the
    // INSERT, and binds a null text explicitly as NULL.
    this.__insertionAdapterOfRoomSupportMessage = new EntityInsertionAdapter<RoomSupportMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RoomSupportMessage`(`mPosition`,`mText`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSupportMessage value) {
        stmt.bindLong(1, value.getPosition());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
      }
    };
    // The delete matches only on the primary key, so the text of the passed object is ignored, and
    // a position with no row deletes nothing.
    this.__deletionAdapterOfRoomSupportMessage = new EntityDeletionOrUpdateAdapter<RoomSupportMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoomSupportMessage` WHERE `mPosition` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSupportMessage value) {
        stmt.bindLong(1, value.getPosition());
      }
    };
    // A single reusable statement, acquired on each call and released afterwards, so repeated
    // clears don't compile the SQL again.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM roomsupportmessage";
        return _query;
      }
    };
  }

  @Override
  public void insert(RoomSupportMessage message) {
    // The begin, setTransactionSuccessful and end steps commit only when insert returns; an ABORT
    // conflict throws before setTransactionSuccessful, so endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomSupportMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoomSupportMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomSupportMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete throws.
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
  public List<RoomSupportMessage> getAllMessages() {
    final String _sql = "SELECT * FROM roomsupportmessage ORDER BY mPosition ASC";
    // The query takes no arguments, so zero bind slots; the pooled statement must be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The index lookups throw if a column is missing, so a mismatch between entity and table
      // fails at once instead of reading wrong data.
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "mPosition");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "mText");
      // Sizes the list from the row count up front; an empty table gives an empty list, never
      // null.
      final List<RoomSupportMessage> _result = new ArrayList<RoomSupportMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomSupportMessage _item;
        _item = new RoomSupportMessage();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxPosition() {
    final String _sql = "SELECT MAX(mPosition) AS mPosition FROM roomsupportmessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate query always yields one row, so the else branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomSupportMessage> getSupportMessage(String text) {
    final String _sql = "SELECT * FROM roomsupportmessage WHERE mText==? ORDER BY mPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL mText == NULL is never true, so passing null returns
    // an empty list, not the rows whose text is null.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "mPosition");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "mText");
      final List<RoomSupportMessage> _result = new ArrayList<RoomSupportMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomSupportMessage _item;
        _item = new RoomSupportMessage();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
