/*
 * Stores, lists and deletes TBAEvent rows in the tb_analytics table through Room. The constructor
 * builds two statement adapters over the shared RoomDatabase: add runs the insert adapter, and
 * removeAll runs the delete-by-id adapter, each inside its own transaction. findAll reads every
 * row back into new TBAEvent objects. Callers reach this class through TBADataBase_Impl.getDao,
 * which keeps one instance per database.
 */
package com.system.pro.toerax.trans.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TBADao_Impl implements TBADao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TBAEvent> __insertionAdapterOfTBAEvent;

  public final EntityDeletionOrUpdateAdapter<TBAEvent> __deletionAdapterOfTBAEvent;

  public TBADao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTBAEvent = new EntityInsertionAdapter<TBAEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement key. For
        // example, id 0 is stored under the next free key. Id 7 is stored as 7, and the insert
        // aborts with an exception if a row with key 7 already exists.
        return "INSERT OR ABORT INTO `tb_analytics` (`event_type`,`content`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBAEvent value) {
        // A null eventType or json binds SQL NULL. The NOT NULL columns declared in
        // TBADataBase_Impl then make the INSERT OR ABORT throw a constraint exception.
        if (value.eventType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventType);
        }
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
        stmt.bindLong(3, value.id);
      }
    };
    this.__deletionAdapterOfTBAEvent = new EntityDeletionOrUpdateAdapter<TBAEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_analytics` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBAEvent value) {
        // Only id is bound, so a row is matched on its primary key alone and the event's other
        // fields play no part.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void add(final TBAEvent event) {
    // The insert runs in its own transaction. It commits only if setTransactionSuccessful is
    // reached before endTransaction, so an exception from insert rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTBAEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TBAEvent> findAll() {
    final String _sql = "SELECT * FROM tb_analytics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<TBAEvent> _result = new ArrayList<TBAEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TBAEvent _item;
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        // The constructor takes only type and content, so the key read from the id column is
        // assigned to the new object afterwards.
        _item = new TBAEvent(_tmpEventType,_tmpJson);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query object happen even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAll(final List<TBAEvent> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each event is deleted by its id inside one transaction, so a failure part way commits none
      // of the deletions. An event whose id matches no row deletes nothing.
      __deletionAdapterOfTBAEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
