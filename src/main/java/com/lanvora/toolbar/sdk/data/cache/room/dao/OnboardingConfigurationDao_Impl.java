/*
 * Implements the onboarding DAO over a RoomDatabase for three tables that are each read as a
 * single row. The constructor prepares one insertion adapter and one reusable DELETE statement per
 * table. Every insert or delete runs through CoroutinesRoom.execute inside its own write
 * transaction, and every read builds a query, maps the first cursor row into an entity and gives
 * null for an empty table. Insert binding and cursor reading must agree column by column: strings
 * and booleans map one to one, the two list columns go through the shared DBTypeConverters, and
 * the customize screen's two embedded choices spread over five columns each.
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

import com.lanvora.toolbar.sdk.data.cache.room.DBTypeConverters;
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCheckItemEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardingConfigurationDao_Impl implements OnboardingConfigurationDao {
  // Every adapter, shared statement and query in this class is bound to this database, and all
  // transactions are opened on it.
  public final RoomDatabase __db;

  /**
   * One converter instance for the two list columns of onboarding_screen_configuration.
   */
  public final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  // Prepared once in the constructor and reused by every insertNotificationConfiguration call.
  public final EntityInsertionAdapter<OnboardingNotificationConfigurationEntity> __insertionAdapterOfOnboardingNotificationConfigurationEntity;

  // Its bind method reads __dBTypeConverters each time a row is inserted.
  public final EntityInsertionAdapter<OnboardingScreenConfigurationEntity> __insertionAdapterOfOnboardingScreenConfigurationEntity;

  // Writes the customize row, flattening both embedded choices into the one INSERT.
  public final EntityInsertionAdapter<OnboardingCustomizeScreenInfoEntity> __insertionAdapterOfOnboardingCustomizeScreenInfoEntity;

  // Shared DELETE statement: deleteNotificationConfiguration acquires it, and releases it in a
  // finally block so the next call can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteNotificationConfiguration;

  // Used the same way by deleteScreenConfiguration.
  public final SharedSQLiteStatement __preparedStmtOfDeleteScreenConfiguration;

  // Used the same way by deleteCustomizeScreenInfo.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCustomizeScreenInfo;

  // No SQL runs here. Each adapter and statement only supplies its query text through createQuery,
  // and that text is compiled when the object is first used.
  public OnboardingConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardingNotificationConfigurationEntity = new EntityInsertionAdapter<OnboardingNotificationConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1–7 below, so adding or reordering a column
        // means changing both places.
        return "INSERT OR REPLACE INTO `onboarding_notification_configuration` (`onboarding_id`,`icon_url`,`display_label`,`show_on_lockscreen`,`dismiss_label`,`explore_label`,`background_color`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingNotificationConfigurationEntity value) {
        // A null string is bound as SQL NULL rather than text, so getNotificationConfiguration
        // reads it back as null.
        if (value.getOnboardingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOnboardingId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconUrl());
        }
        if (value.getDisplayLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayLabel());
        }
        // The Boolean is stored as an integer, true as 1 and false as 0. The read side treats any
        // non-zero value as true.
        final int _tmp = value.getShowOnLockscreen() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getDismissLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDismissLabel());
        }
        if (value.getExploreLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExploreLabel());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundColor());
        }
      }
    };
    this.__insertionAdapterOfOnboardingScreenConfigurationEntity = new EntityInsertionAdapter<OnboardingScreenConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns, of which rotating_image_urls and check_items hold converted text rather
        // than a plain field.
        return "INSERT OR REPLACE INTO `onboarding_screen_configuration` (`id`,`rotating_image_urls`,`header_label`,`check_items`,`right_action_label`,`left_action_label`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingScreenConfigurationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Both lists are kept as one text column each through the converter.
        final String _tmp = __dBTypeConverters.fromStringListToString(value.getRotatingImageUrls());
        // A null from the converter is stored as NULL. getScreenConfiguration passes whatever was
        // stored back into fromStringToStringList, so the two converter methods must round-trip.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeaderLabel());
        }
        // Check items use their own converter pair: fromCheckItemStringToList has to read what
        // fromCheckItemListToString writes here.
        final String _tmp_1 = __dBTypeConverters.fromCheckItemListToString(value.getCheckItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getRightActionLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRightActionLabel());
        }
        if (value.getLeftActionLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeftActionLabel());
        }
      }
    };
    this.__insertionAdapterOfOnboardingCustomizeScreenInfoEntity = new EntityInsertionAdapter<OnboardingCustomizeScreenInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns: the entity's own four, then the standard and focused choices flattened
        // under standard_ and focused_ prefixes.
        return "INSERT OR REPLACE INTO `onboarding_customize_screen_info` (`id`,`header_label`,`right_action_label`,`left_action_label`,`standard_id`,`standard_image_url`,`standard_title`,`standard_description`,`standard_is_checked`,`focused_id`,`focused_image_url`,`focused_title`,`focused_description`,`focused_is_checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingCustomizeScreenInfoEntity value) {
        // Bind indexes follow the column list: 1–4 own fields, 5–9 standard choice, 10–14
        // focused choice.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeaderLabel());
        }
        if (value.getRightActionLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRightActionLabel());
        }
        if (value.getLeftActionLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeftActionLabel());
        }
        // When the standard choice is missing, all five of its columns get NULL, including
        // is_checked. The read side relies on exactly this all-NULL pattern to return a null
        // choice.
        final ViewChoiceEntity _tmpStandard = value.getStandard();
        if (_tmpStandard != null) {
          if (_tmpStandard.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpStandard.getId());
          }
          if (_tmpStandard.getImageUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpStandard.getImageUrl());
          }
          if (_tmpStandard.getTitle() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpStandard.getTitle());
          }
          if (_tmpStandard.getDescription() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpStandard.getDescription());
          }
          // is_checked is bound only when the choice exists, and then it is 0 or 1, never NULL. So
          // a saved choice always has a non-NULL standard_is_checked and can never be read back as
          // null.
          final int _tmp = _tmpStandard.isChecked() ? 1 : 0;
          stmt.bindLong(9, _tmp);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Same scheme as the standard choice, shifted to indexes 10–14.
        final ViewChoiceEntity _tmpFocused = value.getFocused();
        if (_tmpFocused != null) {
          if (_tmpFocused.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpFocused.getId());
          }
          if (_tmpFocused.getImageUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpFocused.getImageUrl());
          }
          if (_tmpFocused.getTitle() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpFocused.getTitle());
          }
          if (_tmpFocused.getDescription() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpFocused.getDescription());
          }
          final int _tmp_1 = _tmpFocused.isChecked() ? 1 : 0;
          stmt.bindLong(14, _tmp_1);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // The delete has no WHERE clause and clears the whole table. After a delete followed by one
    // insert, the table holds exactly that row.
    this.__preparedStmtOfDeleteNotificationConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_notification_configuration";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteScreenConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_screen_configuration";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCustomizeScreenInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_customize_screen_info";
        return _query;
      }
    };
  }

  // The Continuation parameter and Object return are how a Kotlin suspend function looks from
  // Java. The Object is either the result or the suspension marker.
  @Override
  public Object insertNotificationConfiguration(final OnboardingNotificationConfigurationEntity entity,
      final Continuation<? super Unit> continuation) {
    // The true flag puts the work on Room's transaction path, and call then also opens an explicit
    // transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // endTransaction in finally rolls back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingNotificationConfigurationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for the screen table. An exception from a converter during binding also ends in a
  // rollback.
  @Override
  public Object insertScreenConfiguration(final OnboardingScreenConfigurationEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingScreenConfigurationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for the customize row; both embedded choices are written by the single statement.
  @Override
  public Object insertCustomizeScreenInfo(final OnboardingCustomizeScreenInfoEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingCustomizeScreenInfoEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // executeUpdateDelete reports how many rows were removed, but the count is dropped and Unit
  // returned. Clearing an empty table therefore looks the same as clearing a full one.
  @Override
  public Object deleteNotificationConfiguration(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends, all
        // inside one synchronous call, so it is never held across a suspension.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationConfiguration.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the finally block, so the shared statement is
          // returned even when the delete throws.
          __preparedStmtOfDeleteNotificationConfiguration.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same delete pattern, for the screen table.
  @Override
  public Object deleteScreenConfiguration(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScreenConfiguration.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteScreenConfiguration.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same delete pattern, for the customize table.
  @Override
  public Object deleteCustomizeScreenInfo(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomizeScreenInfo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCustomizeScreenInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs with the false flag (no transaction) and a cancellation signal, and returns the mapped
  // entity or null.
  @Override
  public Object getNotificationConfiguration(
      final Continuation<? super OnboardingNotificationConfigurationEntity> continuation) {
    // Only the first row is used; an empty table gives null.
    final String _sql = "SELECT * FROM onboarding_notification_configuration";
    // Acquires a pooled query object with zero bind arguments. The finally block releases it after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal is handed to CoroutinesRoom.execute together with the callable, so
    // the read is tied to the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OnboardingNotificationConfigurationEntity>() {
      @Override
      public OnboardingNotificationConfigurationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter. A missing
          // or renamed column throws before any row is read, even when the table is empty.
          final int _cursorIndexOfOnboardingId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_id");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfDisplayLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "display_label");
          final int _cursorIndexOfShowOnLockscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "show_on_lockscreen");
          final int _cursorIndexOfDismissLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "dismiss_label");
          final int _cursorIndexOfExploreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "explore_label");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final OnboardingNotificationConfigurationEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpOnboardingId;
            // A NULL column becomes a null field, mirroring the bindNull calls in the insert
            // adapter.
            if (_cursor.isNull(_cursorIndexOfOnboardingId)) {
              _tmpOnboardingId = null;
            } else {
              _tmpOnboardingId = _cursor.getString(_cursorIndexOfOnboardingId);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpDisplayLabel;
            if (_cursor.isNull(_cursorIndexOfDisplayLabel)) {
              _tmpDisplayLabel = null;
            } else {
              _tmpDisplayLabel = _cursor.getString(_cursorIndexOfDisplayLabel);
            }
            final boolean _tmpShowOnLockscreen;
            final int _tmp;
            // The flag is read as an integer with no NULL check; for example, 1 gives true, 0
            // gives false and 2 gives true.
            _tmp = _cursor.getInt(_cursorIndexOfShowOnLockscreen);
            _tmpShowOnLockscreen = _tmp != 0;
            final String _tmpDismissLabel;
            if (_cursor.isNull(_cursorIndexOfDismissLabel)) {
              _tmpDismissLabel = null;
            } else {
              _tmpDismissLabel = _cursor.getString(_cursorIndexOfDismissLabel);
            }
            final String _tmpExploreLabel;
            if (_cursor.isNull(_cursorIndexOfExploreLabel)) {
              _tmpExploreLabel = null;
            } else {
              _tmpExploreLabel = _cursor.getString(_cursorIndexOfExploreLabel);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            // The arguments follow the entity constructor, which for this table matches the column
            // order.
            _result = new OnboardingNotificationConfigurationEntity(_tmpOnboardingId,_tmpIconUrl,_tmpDisplayLabel,_tmpShowOnLockscreen,_tmpDismissLabel,_tmpExploreLabel,_tmpBackgroundColor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, and both happen even when
          // mapping the row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same read pattern, except that the two text columns are turned back into lists by the
  // converters before the entity is built.
  @Override
  public Object getScreenConfiguration(
      final Continuation<? super OnboardingScreenConfigurationEntity> continuation) {
    final String _sql = "SELECT * FROM onboarding_screen_configuration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no write transaction; the signal ties the query to the calling
    // coroutine as in getNotificationConfiguration.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OnboardingScreenConfigurationEntity>() {
      @Override
      public OnboardingScreenConfigurationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRotatingImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rotating_image_urls");
          final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
          final int _cursorIndexOfCheckItems = CursorUtil.getColumnIndexOrThrow(_cursor, "check_items");
          final int _cursorIndexOfRightActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "right_action_label");
          final int _cursorIndexOfLeftActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "left_action_label");
          final OnboardingScreenConfigurationEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpRotatingImageUrls;
            final String _tmp;
            // A NULL column is passed to the converter as null rather than skipped, so
            // fromStringToStringList decides what list, if any, the entity gets.
            if (_cursor.isNull(_cursorIndexOfRotatingImageUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRotatingImageUrls);
            }
            _tmpRotatingImageUrls = __dBTypeConverters.fromStringToStringList(_tmp);
            final String _tmpHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
              _tmpHeaderLabel = null;
            } else {
              _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
            }
            final List<OnboardingCheckItemEntity> _tmpCheckItems;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCheckItems);
            }
            // Decoded by fromCheckItemStringToList, the reverse of the conversion the insert
            // adapter applies to check_items.
            _tmpCheckItems = __dBTypeConverters.fromCheckItemStringToList(_tmp_1);
            final String _tmpRightActionLabel;
            if (_cursor.isNull(_cursorIndexOfRightActionLabel)) {
              _tmpRightActionLabel = null;
            } else {
              _tmpRightActionLabel = _cursor.getString(_cursorIndexOfRightActionLabel);
            }
            final String _tmpLeftActionLabel;
            if (_cursor.isNull(_cursorIndexOfLeftActionLabel)) {
              _tmpLeftActionLabel = null;
            } else {
              _tmpLeftActionLabel = _cursor.getString(_cursorIndexOfLeftActionLabel);
            }
            // Constructor order matches the column order for this table.
            _result = new OnboardingScreenConfigurationEntity(_tmpId,_tmpRotatingImageUrls,_tmpHeaderLabel,_tmpCheckItems,_tmpRightActionLabel,_tmpLeftActionLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the customize row and rebuilds the two embedded choices from their five prefixed columns
  // each.
  @Override
  public Object getCustomizeScreenInfo(
      final Continuation<? super OnboardingCustomizeScreenInfoEntity> continuation) {
    final String _sql = "SELECT * FROM onboarding_customize_screen_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same execute call as the other reads, so the result is the entity or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OnboardingCustomizeScreenInfoEntity>() {
      @Override
      public OnboardingCustomizeScreenInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All fourteen indexes are resolved up front, so a table missing any prefixed column
          // fails the read even when it holds no rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
          final int _cursorIndexOfRightActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "right_action_label");
          final int _cursorIndexOfLeftActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "left_action_label");
          final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
          final int _cursorIndexOfStandardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_image_url");
          final int _cursorIndexOfStandardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_title");
          final int _cursorIndexOfStandardDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_description");
          final int _cursorIndexOfStandardIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_is_checked");
          final int _cursorIndexOfFocusedId = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_id");
          final int _cursorIndexOfFocusedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_image_url");
          final int _cursorIndexOfFocusedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_title");
          final int _cursorIndexOfFocusedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_description");
          final int _cursorIndexOfFocusedIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_is_checked");
          final OnboardingCustomizeScreenInfoEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
              _tmpHeaderLabel = null;
            } else {
              _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
            }
            final String _tmpRightActionLabel;
            if (_cursor.isNull(_cursorIndexOfRightActionLabel)) {
              _tmpRightActionLabel = null;
            } else {
              _tmpRightActionLabel = _cursor.getString(_cursorIndexOfRightActionLabel);
            }
            final String _tmpLeftActionLabel;
            if (_cursor.isNull(_cursorIndexOfLeftActionLabel)) {
              _tmpLeftActionLabel = null;
            } else {
              _tmpLeftActionLabel = _cursor.getString(_cursorIndexOfLeftActionLabel);
            }
            // Trace: a row saved with standard = null has NULL in all five standard_ columns, so
            // this gives null. One saved with only isChecked = false has standard_is_checked = 0,
            // so it gives a choice with four null strings.
            final ViewChoiceEntity _tmpStandard;
            // A choice is null only when all five of its columns are NULL.
            if ((_cursor.isNull(_cursorIndexOfStandardId) && _cursor.isNull(_cursorIndexOfStandardImageUrl) && _cursor.isNull(_cursorIndexOfStandardTitle) && _cursor.isNull(_cursorIndexOfStandardDescription) && _cursor.isNull(_cursorIndexOfStandardIsChecked))) {
              _tmpStandard = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfStandardId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfStandardId);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfStandardImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfStandardImageUrl);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfStandardTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfStandardTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfStandardDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfStandardDescription);
              }
              final boolean _tmpIsChecked;
              final int _tmp;
              // Reached only when at least one column is non-NULL. is_checked counts as true when
              // non-zero.
              _tmp = _cursor.getInt(_cursorIndexOfStandardIsChecked);
              _tmpIsChecked = _tmp != 0;
              _tmpStandard = new ViewChoiceEntity(_tmpId_1,_tmpImageUrl,_tmpTitle,_tmpDescription,_tmpIsChecked);
            }
            // Same five-column rule for the focused choice, which the insert adapter binds at
            // indexes 10–14.
            final ViewChoiceEntity _tmpFocused;
            if ((_cursor.isNull(_cursorIndexOfFocusedId) && _cursor.isNull(_cursorIndexOfFocusedImageUrl) && _cursor.isNull(_cursorIndexOfFocusedTitle) && _cursor.isNull(_cursorIndexOfFocusedDescription) && _cursor.isNull(_cursorIndexOfFocusedIsChecked))) {
              _tmpFocused = null;
            } else {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfFocusedId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfFocusedId);
              }
              final String _tmpImageUrl_1;
              if (_cursor.isNull(_cursorIndexOfFocusedImageUrl)) {
                _tmpImageUrl_1 = null;
              } else {
                _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfFocusedImageUrl);
              }
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfFocusedTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfFocusedTitle);
              }
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfFocusedDescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfFocusedDescription);
              }
              final boolean _tmpIsChecked_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFocusedIsChecked);
              _tmpIsChecked_1 = _tmp_1 != 0;
              _tmpFocused = new ViewChoiceEntity(_tmpId_2,_tmpImageUrl_1,_tmpTitle_1,_tmpDescription_1,_tmpIsChecked_1);
            }
            // Constructor order differs from column order: the two choices come before the
            // action labels.
            _result = new OnboardingCustomizeScreenInfoEntity(_tmpId,_tmpHeaderLabel,_tmpStandard,_tmpFocused,_tmpRightActionLabel,_tmpLeftActionLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in the other reads, cleanup runs on both the normal and the failing path, so no
          // cursor or pooled query is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // This DAO builds its own DBTypeConverters, so none is required from the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
