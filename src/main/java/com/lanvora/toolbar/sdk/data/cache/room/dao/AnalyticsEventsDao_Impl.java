/*
 * Stores analytics events in the `analytics_events` table through Room and reads or clears them
 * from coroutines. Each DAO method wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute, which returns the suspend result through the Continuation. All three
 * operations go through the same database handle. Inserts and deletes reuse the insertion adapter
 * and the shared delete statement that the constructor builds once. Reads return at most the 499
 * newest events, ordered by timestamp.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventsDao_Impl implements AnalyticsEventsDao {
  // Database handle used by every operation; the insertion adapter and the shared delete statement
  // are also bound to it.
  public final RoomDatabase __db;

  // Reused for every insert. Its query uses INSERT OR REPLACE, so on a constraint conflict SQLite
  // replaces the existing row instead of failing the insert.
  public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // Compiled once and shared; deleteAll must acquire it before use and release it afterwards so
  // later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnalyticsEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_events` (`timestamp`,`event_json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // Bind positions are 1-based and follow the column order in createQuery: timestamp is 1,
        // event_json is 2.
        stmt.bindLong(1, value.getTimestamp());
        // A null event JSON is bound explicitly as SQL NULL, so the column stays nullable rather
        // than the insert receiving a string.
        if (value.getEventJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventJson());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM analytics_events";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final EventEntity event, final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventEntity.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLatestEvents(final Continuation<? super List<EventEntity>> continuation) {
    // Newest first and capped: with 600 stored rows, only the 499 with the highest timestamps are
    // returned. The older 101 stay in the table.
    final String _sql = "SELECT * FROM analytics_events ORDER BY timestamp DESC LIMIT 499";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "event_json");
          // Pre-sized to the row count. An empty table yields an empty list, not null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpEventJson;
            // SQL NULL in event_json maps back to a null string, mirroring how bind stores it.
            if (_cursor.isNull(_cursorIndexOfEventJson)) {
              _tmpEventJson = null;
            } else {
              _tmpEventJson = _cursor.getString(_cursorIndexOfEventJson);
            }
            _item = new EventEntity(_tmpTimestamp,_tmpEventJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading throws: the cursor is closed and the query object goes back to
          // Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins; the finally block releases it after
        // endTransaction so the statement can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the affected-row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map to a long and a String.
    return Collections.emptyList();
  }
}
