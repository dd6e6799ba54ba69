/*
 * Stores and loads one notification configuration record in the notification_configuration table
 * through Room. Scalar fields map to columns one-to-one. The nested search bar and the two
 * collapsed views are flattened into prefixed column groups (search_bar_*, standard_view_*,
 * focused_view_*), and DBTypeConverters turns the action item list into one text column. The
 * constructor builds three statement adapters, two of which share the same 22-column binding
 * layout; insert, update and delete each wrap one adapter call in a write transaction run through
 * CoroutinesRoom, and getConfiguration reads the table back and rebuilds the nested objects. The
 * column order in the SQL strings and the parameter indexes in bind must stay in step, so any
 * schema change touches both write adapters and the cursor mapping.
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
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType;
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity;
import com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every DAO method takes a Continuation, so callers see it as a Kotlin suspend function. The
 * returned Object is whatever CoroutinesRoom.execute yields, which may be the coroutine suspension
 * marker rather than the final value.
 */
public final class NotificationConfigurationDao_Impl implements NotificationConfigurationDao {
    /**
     * Database that every adapter and query runs against; it also supplies the begin, success and
     * end transaction calls used in insert, update and delete.
     */
    public final RoomDatabase __db;
    /**
     * Deletes by primary key only: its bind reads just getId, so the other fields of the passed
     * entity have no effect on which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<NotificationConfigurationEntity> __deletionAdapterOfNotificationConfigurationEntity;
    /**
     * Writes with INSERT OR REPLACE, so inserting an entity whose id already exists replaces that
     * row instead of failing with a constraint error.
     */
    public final EntityInsertionAdapter<NotificationConfigurationEntity> __insertionAdapterOfNotificationConfigurationEntity;
    /**
     * Binds the same 22 values as the insertion adapter, then the id again as parameter 23 for the
     * WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<NotificationConfigurationEntity> __updateAdapterOfNotificationConfigurationEntity;
    /**
     * Converts the action item list to and from its single text column; both write adapters and
     * getConfiguration use this one instance.
     */
    public final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

    /**
     * Reports no type converter classes that must be supplied from outside; the only converter
     * used here, __dBTypeConverters, is created by this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wires the three adapters to the given database. Each adapter's createQuery SQL and its bind
     * method must agree on column order and on the number of placeholders.
     */
    public NotificationConfigurationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter flattens the entity into 22 parameters in the exact column order
        // of the INSERT statement below.
        this.__insertionAdapterOfNotificationConfigurationEntity = new EntityInsertionAdapter<NotificationConfigurationEntity>(__db) {
            @Override
            public String createQuery() {
                // Twenty-two columns and twenty-two placeholders: placeholder n receives whatever
                // bind puts at index n, so adding a column means extending this list and bind
                // together.
                return "INSERT OR REPLACE INTO `notification_configuration` (`id`,`disabled`,`action_item_list`,`show_settings`,`background_color`,`app_icon_url`,`header_text`,`search_bar_id`,`search_bar_icon_url`,`search_bar_text_description`,`search_bar_deep_link`,`search_bar_show_on_lock_screen`,`standard_view_type`,`standard_view_search_icon_url`,`standard_view_search_text`,`standard_view_onboarding_icon_url`,`standard_view_search_engine_icon_url`,`focused_view_type`,`focused_view_search_icon_url`,`focused_view_search_text`,`focused_view_onboarding_icon_url`,`focused_view_search_engine_icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationConfigurationEntity value) {
                // SQLite parameter indexes start at 1; the id goes to index 1 to match the first
                // column in the list.
                stmt.bindLong(1, value.getId());
                // Booleans are stored as integers, so true becomes 1 and false becomes 0;
                // getConfiguration reads any nonzero value back as true.
                stmt.bindLong(2, value.getDisabled() ? 1L : 0L);
                // The list is stored as one text value. A null result from the converter is
                // written as SQL NULL instead of being passed to bindString.
                String _tmp = NotificationConfigurationDao_Impl.this.__dBTypeConverters.fromActionItemListToString(value.getActionItemList());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // Same 1/0 encoding as disabled; show_settings is never NULL because the getter
                // returns a primitive boolean.
                stmt.bindLong(4, value.getShowSettings() ? 1L : 0L);
                // Each nullable string is checked first, so a null goes through bindNull and only
                // non-null text reaches bindString.
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBackgroundColor());
                }
                if (value.getAppIconUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppIconUrl());
                }
                if (value.getHeaderText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHeaderText());
                }
                // A null search bar becomes five NULL columns (8 to 12). A present one always
                // writes 0 or 1 into column 12, so its stored group is never all NULL and
                // getConfiguration rebuilds it as non-null.
                SearchBarEntity _tmpSearchBar = value.getSearchBar();
                if (_tmpSearchBar != null) {
                    if (_tmpSearchBar.getId() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSearchBar.getId());
                    }
                    if (_tmpSearchBar.getIconUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSearchBar.getIconUrl());
                    }
                    if (_tmpSearchBar.getTextDescription() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpSearchBar.getTextDescription());
                    }
                    if (_tmpSearchBar.getDeepLink() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpSearchBar.getDeepLink());
                    }
                    // Written even when the four strings above are all null, which is what keeps a
                    // stored search bar recognisable on read.
                    stmt.bindLong(12, _tmpSearchBar.getShowOnLockScreen() ? 1L : 0L);
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                // The standard view fills columns 13 to 17, and its type is stored in text form.
                // Example: a view whose five fields are all null leaves 13 to 17 all NULL, and
                // getConfiguration then returns null for it rather than an empty view.
                CollapsedViewEntity _tmpStandardView = value.getStandardView();
                if (_tmpStandardView != null) {
                    if (_tmpStandardView.getType() == null) {
                        stmt.bindNull(13);
                    } else {
                        // Example: CollapsedViewType.STANDARD is stored as the string STANDARD;
                        // the helper throws for any other constant it does not handle.
                        stmt.bindString(13, NotificationConfigurationDao_Impl.collapsedViewTypeToString(NotificationConfigurationDao_Impl.this, _tmpStandardView.getType()));
                    }
                    if (_tmpStandardView.getSearchIconUrl() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpStandardView.getSearchIconUrl());
                    }
                    if (_tmpStandardView.getSearchText() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpStandardView.getSearchText());
                    }
                    if (_tmpStandardView.getOnboardingIconUrl() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpStandardView.getOnboardingIconUrl());
                    }
                    if (_tmpStandardView.getSearchEngineIconUrl() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpStandardView.getSearchEngineIconUrl());
                    }
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // The focused view uses columns 18 to 22 in the same layout as the standard view.
                // Both branches for its last field return at once, so the NULL bindings after this
                // block run only when the focused view itself is null.
                CollapsedViewEntity _tmpFocusedView = value.getFocusedView();
                if (_tmpFocusedView != null) {
                    if (_tmpFocusedView.getType() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, NotificationConfigurationDao_Impl.collapsedViewTypeToString(NotificationConfigurationDao_Impl.this, _tmpFocusedView.getType()));
                    }
                    if (_tmpFocusedView.getSearchIconUrl() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpFocusedView.getSearchIconUrl());
                    }
                    if (_tmpFocusedView.getSearchText() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpFocusedView.getSearchText());
                    }
                    if (_tmpFocusedView.getOnboardingIconUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpFocusedView.getOnboardingIconUrl());
                    }
                    if (_tmpFocusedView.getSearchEngineIconUrl() == null) {
                        stmt.bindNull(22);
                        return;
                    } else {
                        stmt.bindString(22, _tmpFocusedView.getSearchEngineIconUrl());
                        return;
                    }
                }
                // Reached only when getFocusedView returned null; it clears the whole focused
                // group.
                stmt.bindNull(18);
                stmt.bindNull(19);
                stmt.bindNull(20);
                stmt.bindNull(21);
                stmt.bindNull(22);
            }
        };
        this.__deletionAdapterOfNotificationConfigurationEntity = new EntityDeletionOrUpdateAdapter<NotificationConfigurationEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes the row whose id matches the entity; if no row matches, nothing is
                // deleted and no error is raised.
                return "DELETE FROM `notification_configuration` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationConfigurationEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNotificationConfigurationEntity = new EntityDeletionOrUpdateAdapter<NotificationConfigurationEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // conflict. An entity whose id matches no row updates nothing.
                return "UPDATE OR ABORT `notification_configuration` SET `id` = ?,`disabled` = ?,`action_item_list` = ?,`show_settings` = ?,`background_color` = ?,`app_icon_url` = ?,`header_text` = ?,`search_bar_id` = ?,`search_bar_icon_url` = ?,`search_bar_text_description` = ?,`search_bar_deep_link` = ?,`search_bar_show_on_lock_screen` = ?,`standard_view_type` = ?,`standard_view_search_icon_url` = ?,`standard_view_search_text` = ?,`standard_view_onboarding_icon_url` = ?,`standard_view_search_engine_icon_url` = ?,`focused_view_type` = ?,`focused_view_search_icon_url` = ?,`focused_view_search_text` = ?,`focused_view_onboarding_icon_url` = ?,`focused_view_search_engine_icon_url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationConfigurationEntity value) {
                // Parameters 1 to 22 mirror the insertion adapter's bind step by step; only index
                // 23 is added.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDisabled() ? 1L : 0L);
                String _tmp = NotificationConfigurationDao_Impl.this.__dBTypeConverters.fromActionItemListToString(value.getActionItemList());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.getShowSettings() ? 1L : 0L);
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBackgroundColor());
                }
                if (value.getAppIconUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppIconUrl());
                }
                if (value.getHeaderText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHeaderText());
                }
                SearchBarEntity _tmpSearchBar = value.getSearchBar();
                if (_tmpSearchBar != null) {
                    if (_tmpSearchBar.getId() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSearchBar.getId());
                    }
                    if (_tmpSearchBar.getIconUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSearchBar.getIconUrl());
                    }
                    if (_tmpSearchBar.getTextDescription() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpSearchBar.getTextDescription());
                    }
                    if (_tmpSearchBar.getDeepLink() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpSearchBar.getDeepLink());
                    }
                    stmt.bindLong(12, _tmpSearchBar.getShowOnLockScreen() ? 1L : 0L);
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                CollapsedViewEntity _tmpStandardView = value.getStandardView();
                if (_tmpStandardView != null) {
                    if (_tmpStandardView.getType() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, NotificationConfigurationDao_Impl.collapsedViewTypeToString(NotificationConfigurationDao_Impl.this, _tmpStandardView.getType()));
                    }
                    if (_tmpStandardView.getSearchIconUrl() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpStandardView.getSearchIconUrl());
                    }
                    if (_tmpStandardView.getSearchText() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpStandardView.getSearchText());
                    }
                    if (_tmpStandardView.getOnboardingIconUrl() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpStandardView.getOnboardingIconUrl());
                    }
                    if (_tmpStandardView.getSearchEngineIconUrl() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpStandardView.getSearchEngineIconUrl());
                    }
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                CollapsedViewEntity _tmpFocusedView = value.getFocusedView();
                if (_tmpFocusedView != null) {
                    if (_tmpFocusedView.getType() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, NotificationConfigurationDao_Impl.collapsedViewTypeToString(NotificationConfigurationDao_Impl.this, _tmpFocusedView.getType()));
                    }
                    if (_tmpFocusedView.getSearchIconUrl() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpFocusedView.getSearchIconUrl());
                    }
                    if (_tmpFocusedView.getSearchText() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpFocusedView.getSearchText());
                    }
                    if (_tmpFocusedView.getOnboardingIconUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpFocusedView.getOnboardingIconUrl());
                    }
                    if (_tmpFocusedView.getSearchEngineIconUrl() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpFocusedView.getSearchEngineIconUrl());
                    }
                } else {
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
                // Parameter 23 feeds WHERE id = ?. Because the same id is also bound at index 1,
                // the row's key is set to its own value, so this method cannot change a row's id.
                stmt.bindLong(23, value.getId());
            }
        };
    }

    /**
     * Runs the insertion on the CoroutinesRoom write path (inTransaction true) inside an explicit
     * transaction. setTransactionSuccessful is reached only after insert returns, so an exception
     * skips it and endTransaction rolls the change back.
     */
    @Override
    public Object insert(final NotificationConfigurationEntity notificationConfiguration, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction begins before the adapter call and ends in finally, so a failure
                // never leaves it open.
                NotificationConfigurationDao_Impl.this.__db.beginTransaction();
                try {
                    // Uses the REPLACE conflict rule from the insertion adapter's SQL, so a second
                    // insert with the same id overwrites the first.
                    NotificationConfigurationDao_Impl.this.__insertionAdapterOfNotificationConfigurationEntity.insert(notificationConfiguration);
                    NotificationConfigurationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationConfigurationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Follows the same transaction pattern as insert. handle returns the number of deleted rows,
     * but that count is dropped and Unit is returned.
     */
    @Override
    public Object delete(final NotificationConfigurationEntity notificationConfigurationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NotificationConfigurationDao_Impl.this.__db.beginTransaction();
                try {
                    // Only the entity's id is bound, so a stale copy of the entity still deletes
                    // the current row with that id.
                    NotificationConfigurationDao_Impl.this.__deletionAdapterOfNotificationConfigurationEntity.handle(notificationConfigurationEntity);
                    NotificationConfigurationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationConfigurationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Follows the same transaction pattern as insert. The affected-row count from handle is
     * dropped, so callers cannot tell whether a row with the entity's id existed.
     */
    @Override
    public Object update(final NotificationConfigurationEntity notificationConfigurationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NotificationConfigurationDao_Impl.this.__db.beginTransaction();
                try {
                    NotificationConfigurationDao_Impl.this.__updateAdapterOfNotificationConfigurationEntity.handle(notificationConfigurationEntity);
                    NotificationConfigurationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationConfigurationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads the table outside a transaction and maps at most one row; an empty table yields null.
     */
    @Override
    public Object getConfiguration(Continuation<? super NotificationConfigurationEntity> continuation) {
        // The query takes no arguments. The pooled RoomSQLiteQuery is released in the finally
        // block below and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_configuration", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false tells CoroutinesRoom not to treat this as a transactional write; the cancellation
        // signal is passed along with the callable.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<NotificationConfigurationEntity>() {
            @Override
            public NotificationConfigurationEntity call() throws Exception {
                NotificationConfigurationEntity _result;
                Cursor _cursor = DBUtil.query(NotificationConfigurationDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read, so a
                    // missing column fails here instead of producing a wrongly mapped entity.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
                    int _cursorIndexOfActionItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "action_item_list");
                    int _cursorIndexOfShowSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "show_settings");
                    int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                    int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_url");
                    int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_text");
                    // Names ending in 2 belong to the search bar and focused view groups whose
                    // field names clash with earlier ones; for example _cursorIndexOfId2 points at
                    // search_bar_id, not id.
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "search_bar_id");
                    int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "search_bar_icon_url");
                    int _cursorIndexOfTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "search_bar_text_description");
                    int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "search_bar_deep_link");
                    int _cursorIndexOfShowOnLockScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "search_bar_show_on_lock_screen");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_view_type");
                    int _cursorIndexOfSearchIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_view_search_icon_url");
                    int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_view_search_text");
                    int _cursorIndexOfOnboardingIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_view_onboarding_icon_url");
                    int _cursorIndexOfSearchEngineIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_view_search_engine_icon_url");
                    int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_view_type");
                    int _cursorIndexOfSearchIconUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_view_search_icon_url");
                    int _cursorIndexOfSearchText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_view_search_text");
                    int _cursorIndexOfOnboardingIconUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_view_onboarding_icon_url");
                    int _cursorIndexOfSearchEngineIconUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "focused_view_search_engine_icon_url");
                    // Only the first row is mapped; any further rows in the table are ignored, and
                    // with no rows the result is null.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        boolean _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled) != 0;
                        // The raw text, or null for a NULL column, is passed to the converter
                        // unchanged, mirroring how bind stored it.
                        String _tmp = _cursor.isNull(_cursorIndexOfActionItemList) ? null : _cursor.getString(_cursorIndexOfActionItemList);
                        List<ActionItemEntity> _tmpActionItemList = NotificationConfigurationDao_Impl.this.__dBTypeConverters.fromActionItemStringToList(_tmp);
                        boolean _tmpShowSettings = _cursor.getInt(_cursorIndexOfShowSettings) != 0;
                        String _tmpBackgroundColor = _cursor.isNull(_cursorIndexOfBackgroundColor) ? null : _cursor.getString(_cursorIndexOfBackgroundColor);
                        String _tmpAppIconUrl = _cursor.isNull(_cursorIndexOfAppIconUrl) ? null : _cursor.getString(_cursorIndexOfAppIconUrl);
                        String _tmpHeaderText = _cursor.isNull(_cursorIndexOfHeaderText) ? null : _cursor.getString(_cursorIndexOfHeaderText);
                        SearchBarEntity _tmpSearchBar = null;
                        // The search bar is rebuilt when at least one of its five columns is
                        // non-null; all five NULL means it was stored as null. Example: a row with
                        // only search_bar_show_on_lock_screen = 0 yields a SearchBarEntity with
                        // four null strings and showOnLockScreen false.
                        if (!_cursor.isNull(_cursorIndexOfId2) || !_cursor.isNull(_cursorIndexOfIconUrl) || !_cursor.isNull(_cursorIndexOfTextDescription) || !_cursor.isNull(_cursorIndexOfDeepLink) || !_cursor.isNull(_cursorIndexOfShowOnLockScreen)) {
                            String _tmpId2 = _cursor.isNull(_cursorIndexOfId2) ? null : _cursor.getString(_cursorIndexOfId2);
                            String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
                            String _tmpTextDescription = _cursor.isNull(_cursorIndexOfTextDescription) ? null : _cursor.getString(_cursorIndexOfTextDescription);
                            String _tmpDeepLink = _cursor.isNull(_cursorIndexOfDeepLink) ? null : _cursor.getString(_cursorIndexOfDeepLink);
                            boolean _tmpShowOnLockScreen = _cursor.getInt(_cursorIndexOfShowOnLockScreen) != 0;
                            _tmpSearchBar = new SearchBarEntity(_tmpId2, _tmpIconUrl, _tmpTextDescription, _tmpDeepLink, _tmpShowOnLockScreen);
                        }
                        CollapsedViewEntity _tmpStandardView = null;
                        // The same rule applies to the standard view: it exists only if at least
                        // one of columns 13 to 17 is non-null.
                        if (!_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfSearchIconUrl) || !_cursor.isNull(_cursorIndexOfSearchText) || !_cursor.isNull(_cursorIndexOfOnboardingIconUrl) || !_cursor.isNull(_cursorIndexOfSearchEngineIconUrl)) {
                            // The type column is read without an isNull check. Whatever getString
                            // yields goes to stringToCollapsedViewType, which maps null to null
                            // and throws on any text other than STANDARD or FOCUSED.
                            CollapsedViewType _tmpType = NotificationConfigurationDao_Impl.stringToCollapsedViewType(NotificationConfigurationDao_Impl.this, _cursor.getString(_cursorIndexOfType));
                            String _tmpSearchIconUrl = _cursor.isNull(_cursorIndexOfSearchIconUrl) ? null : _cursor.getString(_cursorIndexOfSearchIconUrl);
                            String _tmpSearchText = _cursor.isNull(_cursorIndexOfSearchText) ? null : _cursor.getString(_cursorIndexOfSearchText);
                            String _tmpOnboardingIconUrl = _cursor.isNull(_cursorIndexOfOnboardingIconUrl) ? null : _cursor.getString(_cursorIndexOfOnboardingIconUrl);
                            String _tmpSearchEngineIconUrl = _cursor.isNull(_cursorIndexOfSearchEngineIconUrl) ? null : _cursor.getString(_cursorIndexOfSearchEngineIconUrl);
                            _tmpStandardView = new CollapsedViewEntity(_tmpType, _tmpSearchIconUrl, _tmpSearchText, _tmpOnboardingIconUrl, _tmpSearchEngineIconUrl);
                        }
                        CollapsedViewEntity _tmpFocusedView = null;
                        // The focused view follows the same rule over columns 18 to 22 and uses
                        // the second set of indexes.
                        if (!_cursor.isNull(_cursorIndexOfType2) || !_cursor.isNull(_cursorIndexOfSearchIconUrl2) || !_cursor.isNull(_cursorIndexOfSearchText2) || !_cursor.isNull(_cursorIndexOfOnboardingIconUrl2) || !_cursor.isNull(_cursorIndexOfSearchEngineIconUrl2)) {
                            CollapsedViewType _tmpType2 = NotificationConfigurationDao_Impl.stringToCollapsedViewType(NotificationConfigurationDao_Impl.this, _cursor.getString(_cursorIndexOfType2));
                            String _tmpSearchIconUrl2 = _cursor.isNull(_cursorIndexOfSearchIconUrl2) ? null : _cursor.getString(_cursorIndexOfSearchIconUrl2);
                            String _tmpSearchText2 = _cursor.isNull(_cursorIndexOfSearchText2) ? null : _cursor.getString(_cursorIndexOfSearchText2);
                            String _tmpOnboardingIconUrl2 = _cursor.isNull(_cursorIndexOfOnboardingIconUrl2) ? null : _cursor.getString(_cursorIndexOfOnboardingIconUrl2);
                            String _tmpSearchEngineIconUrl2 = _cursor.isNull(_cursorIndexOfSearchEngineIconUrl2) ? null : _cursor.getString(_cursorIndexOfSearchEngineIconUrl2);
                            _tmpFocusedView = new CollapsedViewEntity(_tmpType2, _tmpSearchIconUrl2, _tmpSearchText2, _tmpOnboardingIconUrl2, _tmpSearchEngineIconUrl2);
                        }
                        // The constructor's argument order differs from the column order:
                        // searchBar comes third, and appIconUrl and headerText come last. Match
                        // arguments by meaning, not by column position.
                        _result = new NotificationConfigurationEntity(_tmpId, _tmpDisabled, _tmpSearchBar, _tmpActionItemList, _tmpShowSettings, _tmpBackgroundColor, _tmpStandardView, _tmpFocusedView, _tmpAppIconUrl, _tmpHeaderText);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released on every path, including
                    // exceptions thrown by the converters or the enum mapping.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Maps the enum to the fixed text stored in the *_view_type columns, and null passes through
     * as null. Example: FOCUSED gives the string FOCUSED, which stringToCollapsedViewType turns
     * back into FOCUSED.
     */
    public static String collapsedViewTypeToString(NotificationConfigurationDao_Impl __dao, CollapsedViewType value) {
        // Dereferencing __dao makes a null dao argument throw NullPointerException; the dao is not
        // used otherwise.
        __dao.getClass();
        if (value == null) {
            return null;
        }
        switch (value) {
            case STANDARD:
                return "STANDARD";
            case FOCUSED:
                return "FOCUSED";
            default:
                // Reached only for an enum constant other than the two handled, and it throws
                // instead of storing text the reader could not map back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverses collapsedViewTypeToString. Matching is exact and case-sensitive, so a stored value
     * such as lowercase focused throws.
     */
    public static CollapsedViewType stringToCollapsedViewType(NotificationConfigurationDao_Impl __dao, String value) {
        // The same null check on the dao as in collapsedViewTypeToString.
        __dao.getClass();
        if (value == null) {
            return null;
        }
        if (value.equals("FOCUSED")) {
            return CollapsedViewType.FOCUSED;
        }
        if (value.equals("STANDARD")) {
            return CollapsedViewType.STANDARD;
        }
        // An unrecognised stored value escapes from getConfiguration's callable, so the whole read
        // fails with this exception rather than returning a partial entity.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
}
