/*
 * Stores and reads one settings configuration as a single flat row of the `settings_configuration`
 * table. A configuration object holds a link list, a toolbar preview and a customize view with two
 * view choices, and these are spread across 15 columns and rebuilt from them. Insert replaces any
 * row with the same id, update aborts on a constraint conflict, and delete matches on id only.
 * Each write runs inside a transaction through CoroutinesRoom.execute. The read maps only the
 * first row returned. The database handle and the one converter instance are shared by all three
 * statement adapters and by the read query.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvora.toolbar.sdk.data.cache.room.DBTypeConverters;
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsCustomizeViewEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.ToolbarPreviewEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the DAO's suspend methods: each method takes a Continuation and returns the result of
 * CoroutinesRoom.execute, so Kotlin callers can suspend until the database work finishes.
 */
@SuppressWarnings("unchecked")
public final class SettingsConfigurationDao_Impl implements SettingsConfigurationDao {
  /**
   * Database handle used to open and close transactions, run the select, and build the three
   * statement adapters.
   */
  public final RoomDatabase __db;

  /**
   * One converter instance serves the insert binding, the update binding and the read. It turns
   * the settings link list into a single string column and back again.
   */
  public final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * Statement uses INSERT OR REPLACE, so inserting an entity whose id already exists removes the
   * old row and writes the new one instead of failing.
   */
  public final EntityInsertionAdapter<SettingsConfigurationEntity> __insertionAdapterOfSettingsConfigurationEntity;

  /**
   * Deletes by primary key only: of the entity passed in, only getId() is bound.
   */
  public final EntityDeletionOrUpdateAdapter<SettingsConfigurationEntity> __deletionAdapterOfSettingsConfigurationEntity;

  /**
   * Rewrites all 15 columns of the row whose id matches. With UPDATE OR ABORT, a constraint
   * conflict fails the statement.
   */
  public final EntityDeletionOrUpdateAdapter<SettingsConfigurationEntity> __updateAdapterOfSettingsConfigurationEntity;

  /**
   * Each adapter pairs a fixed SQL string with a bind method that fills its placeholders from an
   * entity. The write methods below only call these adapters.
   */
  public SettingsConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsConfigurationEntity = new EntityInsertionAdapter<SettingsConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices: the bind method below must write
        // index 1 to id, index 2 to the link list, and so on up to 15.
        return "INSERT OR REPLACE INTO `settings_configuration` (`id`,`settings_link_list`,`toolbar_label`,`toolbar_preview_url`,`customize_view_id`,`customize_view_standard_id`,`customize_view_standard_image_url`,`customize_view_standard_title`,`customize_view_standard_description`,`customize_view_standard_is_checked`,`customize_view_focused_id`,`customize_view_focused_image_url`,`customize_view_focused_title`,`customize_view_focused_description`,`customize_view_focused_is_checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsConfigurationEntity value) {
        stmt.bindLong(1, value.getId());
        // The link list becomes one string. If the converter returns null, the column is stored as
        // SQL NULL instead of a string.
        final String _tmp = __dBTypeConverters.fromSettingsLinkListToString(value.getSettingsLinkList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The preview is split into label and URL columns. A missing preview leaves both NULL, and
        // the read path turns two NULLs back into a missing preview.
        final ToolbarPreviewEntity _tmpToolbarPreviewEntity = value.getToolbarPreviewEntity();
        if (_tmpToolbarPreviewEntity != null) {
          if (_tmpToolbarPreviewEntity.getLabel() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpToolbarPreviewEntity.getLabel());
          }
          if (_tmpToolbarPreviewEntity.getPreviewUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpToolbarPreviewEntity.getPreviewUrl());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        // When the customize view exists, its int id is always written to column 5, so that column
        // is non-null for any stored view. Columns 6–10 hold the standard choice and columns 11–15
        // hold the focused choice.
        final SettingsCustomizeViewEntity _tmpCustomizeView = value.getCustomizeView();
        if (_tmpCustomizeView != null) {
          stmt.bindLong(5, _tmpCustomizeView.getId());
          final ViewChoiceEntity _tmpStandard = _tmpCustomizeView.getStandard();
          if (_tmpStandard != null) {
            if (_tmpStandard.getId() == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmpStandard.getId());
            }
            if (_tmpStandard.getImageUrl() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, _tmpStandard.getImageUrl());
            }
            if (_tmpStandard.getTitle() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpStandard.getTitle());
            }
            if (_tmpStandard.getDescription() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpStandard.getDescription());
            }
            // The boolean is stored as an integer, 1 for true and 0 for false, because the
            // statement binds it with bindLong.
            final int _tmp_1 = _tmpStandard.isChecked() ? 1 : 0;
            stmt.bindLong(10, _tmp_1);
          } else {
            // A missing standard choice leaves all five of its columns NULL. This differs from a
            // present choice, whose is_checked column is always 0 or 1.
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
          final ViewChoiceEntity _tmpFocused = _tmpCustomizeView.getFocused();
          if (_tmpFocused != null) {
            if (_tmpFocused.getId() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpFocused.getId());
            }
            if (_tmpFocused.getImageUrl() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpFocused.getImageUrl());
            }
            if (_tmpFocused.getTitle() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpFocused.getTitle());
            }
            if (_tmpFocused.getDescription() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpFocused.getDescription());
            }
            final int _tmp_2 = _tmpFocused.isChecked() ? 1 : 0;
            stmt.bindLong(15, _tmp_2);
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          // With no customize view at all, all 11 columns from 5 to 15 are NULL. The read path
          // maps exactly that all-NULL state back to a null view.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfSettingsConfigurationEntity = new EntityDeletionOrUpdateAdapter<SettingsConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `settings_configuration` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsConfigurationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The statement has 16 placeholders: 1–15 are the new column values in the same order as the
    // insert, and 16 is the WHERE key.
    this.__updateAdapterOfSettingsConfigurationEntity = new EntityDeletionOrUpdateAdapter<SettingsConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `settings_configuration` SET `id` = ?,`settings_link_list` = ?,`toolbar_label` = ?,`toolbar_preview_url` = ?,`customize_view_id` = ?,`customize_view_standard_id` = ?,`customize_view_standard_image_url` = ?,`customize_view_standard_title` = ?,`customize_view_standard_description` = ?,`customize_view_standard_is_checked` = ?,`customize_view_focused_id` = ?,`customize_view_focused_image_url` = ?,`customize_view_focused_title` = ?,`customize_view_focused_description` = ?,`customize_view_focused_is_checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsConfigurationEntity value) {
        // Indices 1–15 are bound exactly as in the insertion adapter, so a row written by update
        // reads back the same way as one written by insert.
        stmt.bindLong(1, value.getId());
        final String _tmp = __dBTypeConverters.fromSettingsLinkListToString(value.getSettingsLinkList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final ToolbarPreviewEntity _tmpToolbarPreviewEntity = value.getToolbarPreviewEntity();
        if (_tmpToolbarPreviewEntity != null) {
          if (_tmpToolbarPreviewEntity.getLabel() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpToolbarPreviewEntity.getLabel());
          }
          if (_tmpToolbarPreviewEntity.getPreviewUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpToolbarPreviewEntity.getPreviewUrl());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        final SettingsCustomizeViewEntity _tmpCustomizeView = value.getCustomizeView();
        if (_tmpCustomizeView != null) {
          stmt.bindLong(5, _tmpCustomizeView.getId());
          final ViewChoiceEntity _tmpStandard = _tmpCustomizeView.getStandard();
          if (_tmpStandard != null) {
            if (_tmpStandard.getId() == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmpStandard.getId());
            }
            if (_tmpStandard.getImageUrl() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, _tmpStandard.getImageUrl());
            }
            if (_tmpStandard.getTitle() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpStandard.getTitle());
            }
            if (_tmpStandard.getDescription() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpStandard.getDescription());
            }
            final int _tmp_1 = _tmpStandard.isChecked() ? 1 : 0;
            stmt.bindLong(10, _tmp_1);
          } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
          final ViewChoiceEntity _tmpFocused = _tmpCustomizeView.getFocused();
          if (_tmpFocused != null) {
            if (_tmpFocused.getId() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpFocused.getId());
            }
            if (_tmpFocused.getImageUrl() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpFocused.getImageUrl());
            }
            if (_tmpFocused.getTitle() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpFocused.getTitle());
            }
            if (_tmpFocused.getDescription() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpFocused.getDescription());
            }
            final int _tmp_2 = _tmpFocused.isChecked() ? 1 : 0;
            stmt.bindLong(15, _tmp_2);
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The WHERE key is the same id that was bound to index 1. The row is found by its current
        // id, and its id column keeps that value.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  /**
   * Returns an empty list: the converter used here is built directly in the field above, not
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert in a transaction. The `true` flag tells CoroutinesRoom that this is
   * transactional write work, and the new rowid comes back to the suspended caller.
   */
  @Override
  public Object insert(final SettingsConfigurationEntity settingsConfiguration,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the written row. Under OR REPLACE, this is the
          // row that took the place of any earlier row with the same id.
          long _result = __insertionAdapterOfSettingsConfigurationEntity.insertAndReturnId(settingsConfiguration);
          // The transaction is marked successful only after the statement returns. If it throws,
          // endTransaction in the finally block ends the transaction without commit, so nothing is
          // saved.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id matches the entity's id. The caller gets Unit, so it cannot tell
   * whether a row was actually removed.
   */
  @Override
  public Object delete(final SettingsConfigurationEntity settingsConfiguration,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSettingsConfigurationEntity.handle(settingsConfiguration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows the update changed. This is 0 when no row has the entity's id,
   * because an update never creates a row.
   */
  @Override
  public Object update(final SettingsConfigurationEntity settingsConfiguration,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the affected-row count for this entity, and that count is added to the
          // running total.
          _total += __updateAdapterOfSettingsConfigurationEntity.handle(settingsConfiguration);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads the configuration row. Returns null when the table is empty; otherwise maps only the
   * first row the cursor returns.
   */
  @Override
  public Object getConfiguration(final Continuation<? super SettingsConfigurationEntity> continuation) {
    final String _sql = "SELECT * FROM settings_configuration";
    // The query has no bind arguments, so it is acquired with 0. The statement is released in the
    // finally block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs this read outside a transaction, unlike the three write methods above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SettingsConfigurationEntity>() {
      @Override
      public SettingsConfigurationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing from the result instead of
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSettingsLinkList = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_link_list");
          final int _cursorIndexOfToolbarLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbar_label");
          final int _cursorIndexOfToolbarPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbar_preview_url");
          final int _cursorIndexOfCustomizeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_id");
          final int _cursorIndexOfCustomizeViewStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_standard_id");
          final int _cursorIndexOfCustomizeViewStandardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_standard_image_url");
          final int _cursorIndexOfCustomizeViewStandardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_standard_title");
          final int _cursorIndexOfCustomizeViewStandardDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_standard_description");
          final int _cursorIndexOfCustomizeViewStandardIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_standard_is_checked");
          final int _cursorIndexOfCustomizeViewFocusedId = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_focused_id");
          final int _cursorIndexOfCustomizeViewFocusedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_focused_image_url");
          final int _cursorIndexOfCustomizeViewFocusedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_focused_title");
          final int _cursorIndexOfCustomizeViewFocusedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_focused_description");
          final int _cursorIndexOfCustomizeViewFocusedIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "customize_view_focused_is_checked");
          final SettingsConfigurationEntity _result;
          // moveToFirst is false for an empty table, which gives the null result. With no ORDER
          // BY, which row comes first when there are several is up to SQLite.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int, although the statements bind it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<SettingsLinkEntity> _tmpSettingsLinkList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSettingsLinkList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSettingsLinkList);
            }
            // The converter is called even when the column is NULL, with a null argument. What it
            // then returns for the list is decided by the converter.
            _tmpSettingsLinkList = __dBTypeConverters.fromSettingsLinkStringToList(_tmp);
            final ToolbarPreviewEntity _tmpToolbarPreviewEntity;
            // The preview is null only when both columns are NULL. For example, a label of "x"
            // with a NULL URL still builds a preview holding "x" and a null URL.
            if ((_cursor.isNull(_cursorIndexOfToolbarLabel) && _cursor.isNull(_cursorIndexOfToolbarPreviewUrl))) {
              _tmpToolbarPreviewEntity = null;
            } else {
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfToolbarLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfToolbarLabel);
              }
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfToolbarPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfToolbarPreviewUrl);
              }
              _tmpToolbarPreviewEntity = new ToolbarPreviewEntity(_tmpLabel,_tmpPreviewUrl);
            }
            final SettingsCustomizeViewEntity _tmpCustomizeView;
            // The customize view is null only when all 11 of its columns are NULL. A view written
            // by insert or update always has a non-null id in column 5, so it is never read back
            // as null.
            if ((_cursor.isNull(_cursorIndexOfCustomizeViewId) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardId) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardImageUrl) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardTitle) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardDescription) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardIsChecked) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedId) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedImageUrl) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedTitle) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedDescription) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedIsChecked))) {
              _tmpCustomizeView = null;
            } else {
              final int _tmpId_1;
              // The id is read with getInt and no NULL check. This is only reached when some
              // customize-view column is non-null, which the write path guarantees through column
              // 5.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfCustomizeViewId);
              final ViewChoiceEntity _tmpStandard;
              // Same rule one level down: the standard choice is null only when all five of its
              // columns are NULL. A stored choice always has a 0 or 1 in is_checked, so it comes
              // back non-null even if its strings are all null.
              if ((_cursor.isNull(_cursorIndexOfCustomizeViewStandardId) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardImageUrl) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardTitle) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardDescription) && _cursor.isNull(_cursorIndexOfCustomizeViewStandardIsChecked))) {
                _tmpStandard = null;
              } else {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewStandardId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfCustomizeViewStandardId);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewStandardImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfCustomizeViewStandardImageUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewStandardTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfCustomizeViewStandardTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewStandardDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfCustomizeViewStandardDescription);
                }
                final boolean _tmpIsChecked;
                final int _tmp_1;
                // Any non-zero value decodes as true. So the 1 written for a checked choice reads
                // back true, and 0 reads back false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfCustomizeViewStandardIsChecked);
                _tmpIsChecked = _tmp_1 != 0;
                _tmpStandard = new ViewChoiceEntity(_tmpId_2,_tmpImageUrl,_tmpTitle,_tmpDescription,_tmpIsChecked);
              }
              final ViewChoiceEntity _tmpFocused;
              // The focused choice follows the same all-five-NULL rule as the standard choice,
              // using columns 11–15.
              if ((_cursor.isNull(_cursorIndexOfCustomizeViewFocusedId) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedImageUrl) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedTitle) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedDescription) && _cursor.isNull(_cursorIndexOfCustomizeViewFocusedIsChecked))) {
                _tmpFocused = null;
              } else {
                final String _tmpId_3;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewFocusedId)) {
                  _tmpId_3 = null;
                } else {
                  _tmpId_3 = _cursor.getString(_cursorIndexOfCustomizeViewFocusedId);
                }
                final String _tmpImageUrl_1;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewFocusedImageUrl)) {
                  _tmpImageUrl_1 = null;
                } else {
                  _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfCustomizeViewFocusedImageUrl);
                }
                final String _tmpTitle_1;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewFocusedTitle)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfCustomizeViewFocusedTitle);
                }
                final String _tmpDescription_1;
                if (_cursor.isNull(_cursorIndexOfCustomizeViewFocusedDescription)) {
                  _tmpDescription_1 = null;
                } else {
                  _tmpDescription_1 = _cursor.getString(_cursorIndexOfCustomizeViewFocusedDescription);
                }
                final boolean _tmpIsChecked_1;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCustomizeViewFocusedIsChecked);
                _tmpIsChecked_1 = _tmp_2 != 0;
                _tmpFocused = new ViewChoiceEntity(_tmpId_3,_tmpImageUrl_1,_tmpTitle_1,_tmpDescription_1,_tmpIsChecked_1);
              }
              // Rebuilds the customize view from its id and the two choices, either of which may
              // be null.
              _tmpCustomizeView = new SettingsCustomizeViewEntity(_tmpId_1,_tmpStandard,_tmpFocused);
            }
            // The constructor order here (id, preview, link list, view) differs from the column
            // order, where the link list comes before the preview.
            _result = new SettingsConfigurationEntity(_tmpId,_tmpToolbarPreviewEntity,_tmpSettingsLinkList,_tmpCustomizeView);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally, so both are freed even
          // if reading a column or building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
