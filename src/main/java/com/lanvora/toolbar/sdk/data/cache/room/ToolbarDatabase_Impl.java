/*
 * Defines the schema and lifecycle of the toolbar's local SQLite cache and hands out its
 * data-access objects. createOpenHelper wraps a RoomOpenHelper around a delegate that, at schema
 * version 5, creates, drops and validates eight tables; the library runs those hooks while
 * opening, creating or migrating the file. onOpen stores the opened database in the inherited
 * mDatabase and starts invalidation tracking before any registered callback runs. The same eight
 * table names are listed in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added to one list must be added to all
 * five. The four DAO getters share the instance lock and each builds its DAO lazily, at most once.
 */
package com.lanvora.toolbar.sdk.data.cache.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvora.toolbar.sdk.data.cache.room.dao.AnalyticsEventsDao;
import com.lanvora.toolbar.sdk.data.cache.room.dao.AnalyticsEventsDao_Impl;
import com.lanvora.toolbar.sdk.data.cache.room.dao.NotificationConfigurationDao;
import com.lanvora.toolbar.sdk.data.cache.room.dao.NotificationConfigurationDao_Impl;
import com.lanvora.toolbar.sdk.data.cache.room.dao.OnboardingConfigurationDao;
import com.lanvora.toolbar.sdk.data.cache.room.dao.OnboardingConfigurationDao_Impl;
import com.lanvora.toolbar.sdk.data.cache.room.dao.SettingsConfigurationDao;
import com.lanvora.toolbar.sdk.data.cache.room.dao.SettingsConfigurationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete ToolbarDatabase: each table name, column, type and NOT NULL flag below is written
 * twice, once as CREATE TABLE SQL and once as an expected TableInfo, and the two copies must stay
 * identical or validation rejects a freshly created file.
 */
public final class ToolbarDatabase_Impl extends ToolbarDatabase {
  /**
   * Volatile so the unlocked null check in getAnalyticsEventsDao sees a fully constructed object
   * published by another thread; stays null until the getter is first called.
   */
  public volatile AnalyticsEventsDao analyticsEventsDao;

  /**
   * Lazily filled by getNotificationConfigurationDao under the same double-checked pattern;
   * volatile for the same reason.
   */
  public volatile NotificationConfigurationDao notificationConfigurationDao;

  /**
   * Lazily filled by getOnboardingConfigurationDao; volatile so the unlocked read is safe to trust
   * once non-null.
   */
  public volatile OnboardingConfigurationDao onboardingConfigurationDao;

  /**
   * Lazily filled by getSettingsConfigurationDao; volatile for the unlocked first read.
   */
  public volatile SettingsConfigurationDao settingsConfigurationDao;

  /**
   * Builds the helper that opens the cache file; nothing is opened here, the file is only touched
   * when the helper's first readable or writable database is requested.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version stored in the file; when the stored version differs,
    // RoomOpenHelper runs migrations (or drops and recreates through dropAllTables and
    // createAllTables when destructive fallback is allowed). The two hash strings passed after the
    // delegate are the current identity hash, which must equal the one written into
    // room_master_table, and a legacy hash that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a brand-new file before onCreate; IF NOT EXISTS makes a repeat after dropAllTables
      // harmless.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per integer id; the search bar and the standard and focused views are flattened
        // into prefixed columns here, even though search_bar also exists as its own table, so
        // changing one does not change the other. Booleans are INTEGER and every column is NOT
        // NULL, so an entity field that may be null cannot be written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_configuration` (`id` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `action_item_list` TEXT NOT NULL, `show_settings` INTEGER NOT NULL, `background_color` TEXT NOT NULL, `app_icon_url` TEXT NOT NULL, `header_text` TEXT NOT NULL, `search_bar_id` TEXT NOT NULL, `search_bar_icon_url` TEXT NOT NULL, `search_bar_text_description` TEXT NOT NULL, `search_bar_deep_link` TEXT NOT NULL, `search_bar_show_on_lock_screen` INTEGER NOT NULL, `standard_view_type` TEXT NOT NULL, `standard_view_search_icon_url` TEXT NOT NULL, `standard_view_search_text` TEXT NOT NULL, `standard_view_onboarding_icon_url` TEXT NOT NULL, `standard_view_search_engine_icon_url` TEXT NOT NULL, `focused_view_type` TEXT NOT NULL, `focused_view_search_icon_url` TEXT NOT NULL, `focused_view_search_text` TEXT NOT NULL, `focused_view_onboarding_icon_url` TEXT NOT NULL, `focused_view_search_engine_icon_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a text id, so inserting an item whose id already exists collides with the
        // stored row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_item` (`id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `label` TEXT NOT NULL, `param` TEXT NOT NULL, `show_on_lock_screen` INTEGER NOT NULL, `action_target` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as the search_bar_ columns of notification_configuration, but stored
        // independently with its own text key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_bar` (`id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `text_description` TEXT NOT NULL, `deep_link` TEXT NOT NULL, `show_on_lock_screen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A single integer id keys the row; the customize view's standard and focused options are
        // flattened into customize_view_standard_ and customize_view_focused_ columns, with
        // is_checked held as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings_configuration` (`id` INTEGER NOT NULL, `settings_link_list` TEXT NOT NULL, `toolbar_label` TEXT NOT NULL, `toolbar_preview_url` TEXT NOT NULL, `customize_view_id` INTEGER NOT NULL, `customize_view_standard_id` TEXT NOT NULL, `customize_view_standard_image_url` TEXT NOT NULL, `customize_view_standard_title` TEXT NOT NULL, `customize_view_standard_description` TEXT NOT NULL, `customize_view_standard_is_checked` INTEGER NOT NULL, `customize_view_focused_id` TEXT NOT NULL, `customize_view_focused_image_url` TEXT NOT NULL, `customize_view_focused_title` TEXT NOT NULL, `customize_view_focused_description` TEXT NOT NULL, `customize_view_focused_is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The timestamp is the primary key, so two events with the same timestamp value cannot
        // both be stored; a second insert fails or replaces, depending on the conflict strategy of
        // the insert that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`timestamp` INTEGER NOT NULL, `event_json` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        // rotating_image_urls and check_items are single TEXT columns, so whatever list they carry
        // must be encoded into one string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_screen_configuration` (`id` TEXT NOT NULL, `rotating_image_urls` TEXT NOT NULL, `header_label` TEXT NOT NULL, `check_items` TEXT NOT NULL, `right_action_label` TEXT NOT NULL, `left_action_label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by onboarding_id rather than id, and the column is spelled show_on_lockscreen here
        // but show_on_lock_screen in other tables; validation compares names exactly, so renaming
        // either needs a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_notification_configuration` (`onboarding_id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `display_label` TEXT NOT NULL, `show_on_lockscreen` INTEGER NOT NULL, `dismiss_label` TEXT NOT NULL, `explore_label` TEXT NOT NULL, `background_color` TEXT NOT NULL, PRIMARY KEY(`onboarding_id`))");
        // Holds the onboarding customize screen with its standard and focused options flattened
        // into prefixed columns, keyed by a text id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_customize_screen_info` (`id` TEXT NOT NULL, `header_label` TEXT NOT NULL, `right_action_label` TEXT NOT NULL, `left_action_label` TEXT NOT NULL, `standard_id` TEXT NOT NULL, `standard_image_url` TEXT NOT NULL, `standard_title` TEXT NOT NULL, `standard_description` TEXT NOT NULL, `standard_is_checked` INTEGER NOT NULL, `focused_id` TEXT NOT NULL, `focused_image_url` TEXT NOT NULL, `focused_title` TEXT NOT NULL, `focused_description` TEXT NOT NULL, `focused_is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table the library reads on every open to confirm the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses a fixed row id, so INSERT OR REPLACE always overwrites the one row instead of
        // adding another; the hash must equal the identity hash passed to RoomOpenHelper or
        // opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f9c7fb4e6b988f26b53187ed96f5c6e')");
      }

      // Used for destructive migration: drops the eight data tables but leaves room_master_table,
      // whose hash createAllTables then overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notification_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `action_item`");
        _db.execSQL("DROP TABLE IF EXISTS `search_bar`");
        _db.execSQL("DROP TABLE IF EXISTS `settings_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `analytics_events`");
        _db.execSQL("DROP TABLE IF EXISTS `onboarding_screen_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `onboarding_notification_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `onboarding_customize_screen_info`");
        // mCallbacks is null when no callbacks were registered with the database builder; the
        // index loop notifies each in registration order after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, letting registered callbacks seed data into the
      // empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase must be set before tracker initialization and before callbacks
      // run, so anything they do through this database finds the open connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up change tracking on this connection so observers of the table names listed in
        // createInvalidationTracker are notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; removes triggers whose names mark them as full-text-search
      // sync triggers so they cannot fire while migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no full-text-search tables or views are declared here, so nothing has to be
      // rebuilt after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the actual shape from the file and compares
      // them table by table; the first mismatch returns an invalid result whose text shows both
      // shapes, and RoomOpenHelper turns that into an exception that stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 22 equals the column count. Each Column takes the name, declared type, NOT NULL
        // flag, primary key position (1 for the sole key column, 0 for the rest) and a null
        // default value.
        final HashMap<String, TableInfo.Column> _columnsNotificationConfiguration = new HashMap<String, TableInfo.Column>(22);
        _columnsNotificationConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("action_item_list", new TableInfo.Column("action_item_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("show_settings", new TableInfo.Column("show_settings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("app_icon_url", new TableInfo.Column("app_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("header_text", new TableInfo.Column("header_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("search_bar_id", new TableInfo.Column("search_bar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("search_bar_icon_url", new TableInfo.Column("search_bar_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("search_bar_text_description", new TableInfo.Column("search_bar_text_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("search_bar_deep_link", new TableInfo.Column("search_bar_deep_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("search_bar_show_on_lock_screen", new TableInfo.Column("search_bar_show_on_lock_screen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("standard_view_type", new TableInfo.Column("standard_view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("standard_view_search_icon_url", new TableInfo.Column("standard_view_search_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("standard_view_search_text", new TableInfo.Column("standard_view_search_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("standard_view_onboarding_icon_url", new TableInfo.Column("standard_view_onboarding_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("standard_view_search_engine_icon_url", new TableInfo.Column("standard_view_search_engine_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("focused_view_type", new TableInfo.Column("focused_view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("focused_view_search_icon_url", new TableInfo.Column("focused_view_search_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("focused_view_search_text", new TableInfo.Column("focused_view_search_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("focused_view_onboarding_icon_url", new TableInfo.Column("focused_view_onboarding_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationConfiguration.put("focused_view_search_engine_icon_url", new TableInfo.Column("focused_view_search_engine_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so an index or foreign key present in the file but not declared
        // here also makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationConfiguration = new TableInfo("notification_configuration", _columnsNotificationConfiguration, _foreignKeysNotificationConfiguration, _indicesNotificationConfiguration);
        // Reads the live column, key and index layout of the table; a table missing from the file
        // reads back with no columns and so does not match.
        final TableInfo _existingNotificationConfiguration = TableInfo.read(_db, "notification_configuration");
        // Returns on the first table that differs; tables later in this method are not checked in
        // that call.
        if (!_infoNotificationConfiguration.equals(_existingNotificationConfiguration)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts for comparing side by side.
          return new RoomOpenHelper.ValidationResult(false, "notification_configuration(com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity).\n"
                  + " Expected:\n" + _infoNotificationConfiguration + "\n"
                  + " Found:\n" + _existingNotificationConfiguration);
        }
        // Six text or integer columns with the text id at primary key position 1, matching the
        // CREATE statement for action_item.
        final HashMap<String, TableInfo.Column> _columnsActionItem = new HashMap<String, TableInfo.Column>(6);
        _columnsActionItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionItem.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionItem.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionItem.put("param", new TableInfo.Column("param", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionItem.put("show_on_lock_screen", new TableInfo.Column("show_on_lock_screen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionItem.put("action_target", new TableInfo.Column("action_target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionItem = new TableInfo("action_item", _columnsActionItem, _foreignKeysActionItem, _indicesActionItem);
        final TableInfo _existingActionItem = TableInfo.read(_db, "action_item");
        if (!_infoActionItem.equals(_existingActionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "action_item(com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity).\n"
                  + " Expected:\n" + _infoActionItem + "\n"
                  + " Found:\n" + _existingActionItem);
        }
        // Five columns; only show_on_lock_screen is INTEGER, the rest TEXT, with id as key.
        final HashMap<String, TableInfo.Column> _columnsSearchBar = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchBar.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchBar.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchBar.put("text_description", new TableInfo.Column("text_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchBar.put("deep_link", new TableInfo.Column("deep_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchBar.put("show_on_lock_screen", new TableInfo.Column("show_on_lock_screen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchBar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchBar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchBar = new TableInfo("search_bar", _columnsSearchBar, _foreignKeysSearchBar, _indicesSearchBar);
        final TableInfo _existingSearchBar = TableInfo.read(_db, "search_bar");
        if (!_infoSearchBar.equals(_existingSearchBar)) {
          return new RoomOpenHelper.ValidationResult(false, "search_bar(com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity).\n"
                  + " Expected:\n" + _infoSearchBar + "\n"
                  + " Found:\n" + _existingSearchBar);
        }
        // Fifteen columns; id and customize_view_id are both INTEGER, but only id carries primary
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsSettingsConfiguration = new HashMap<String, TableInfo.Column>(15);
        _columnsSettingsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("settings_link_list", new TableInfo.Column("settings_link_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("toolbar_label", new TableInfo.Column("toolbar_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("toolbar_preview_url", new TableInfo.Column("toolbar_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_id", new TableInfo.Column("customize_view_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_standard_id", new TableInfo.Column("customize_view_standard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_standard_image_url", new TableInfo.Column("customize_view_standard_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_standard_title", new TableInfo.Column("customize_view_standard_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_standard_description", new TableInfo.Column("customize_view_standard_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_standard_is_checked", new TableInfo.Column("customize_view_standard_is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_focused_id", new TableInfo.Column("customize_view_focused_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_focused_image_url", new TableInfo.Column("customize_view_focused_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_focused_title", new TableInfo.Column("customize_view_focused_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_focused_description", new TableInfo.Column("customize_view_focused_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsConfiguration.put("customize_view_focused_is_checked", new TableInfo.Column("customize_view_focused_is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsConfiguration = new TableInfo("settings_configuration", _columnsSettingsConfiguration, _foreignKeysSettingsConfiguration, _indicesSettingsConfiguration);
        final TableInfo _existingSettingsConfiguration = TableInfo.read(_db, "settings_configuration");
        if (!_infoSettingsConfiguration.equals(_existingSettingsConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "settings_configuration(com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity).\n"
                  + " Expected:\n" + _infoSettingsConfiguration + "\n"
                  + " Found:\n" + _existingSettingsConfiguration);
        }
        // Two columns: the INTEGER timestamp as the key and the TEXT event payload.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEvents = new HashMap<String, TableInfo.Column>(2);
        _columnsAnalyticsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEvents.put("event_json", new TableInfo.Column("event_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEvents = new TableInfo("analytics_events", _columnsAnalyticsEvents, _foreignKeysAnalyticsEvents, _indicesAnalyticsEvents);
        final TableInfo _existingAnalyticsEvents = TableInfo.read(_db, "analytics_events");
        if (!_infoAnalyticsEvents.equals(_existingAnalyticsEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_events(com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity).\n"
                  + " Expected:\n" + _infoAnalyticsEvents + "\n"
                  + " Found:\n" + _existingAnalyticsEvents);
        }
        // Six text columns keyed by id, matching onboarding_screen_configuration exactly.
        final HashMap<String, TableInfo.Column> _columnsOnboardingScreenConfiguration = new HashMap<String, TableInfo.Column>(6);
        _columnsOnboardingScreenConfiguration.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingScreenConfiguration.put("rotating_image_urls", new TableInfo.Column("rotating_image_urls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingScreenConfiguration.put("header_label", new TableInfo.Column("header_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingScreenConfiguration.put("check_items", new TableInfo.Column("check_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingScreenConfiguration.put("right_action_label", new TableInfo.Column("right_action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingScreenConfiguration.put("left_action_label", new TableInfo.Column("left_action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingScreenConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingScreenConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingScreenConfiguration = new TableInfo("onboarding_screen_configuration", _columnsOnboardingScreenConfiguration, _foreignKeysOnboardingScreenConfiguration, _indicesOnboardingScreenConfiguration);
        final TableInfo _existingOnboardingScreenConfiguration = TableInfo.read(_db, "onboarding_screen_configuration");
        if (!_infoOnboardingScreenConfiguration.equals(_existingOnboardingScreenConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "onboarding_screen_configuration(com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity).\n"
                  + " Expected:\n" + _infoOnboardingScreenConfiguration + "\n"
                  + " Found:\n" + _existingOnboardingScreenConfiguration);
        }
        // Seven columns keyed by onboarding_id; the expected name show_on_lockscreen must match
        // the CREATE statement spelling.
        final HashMap<String, TableInfo.Column> _columnsOnboardingNotificationConfiguration = new HashMap<String, TableInfo.Column>(7);
        _columnsOnboardingNotificationConfiguration.put("onboarding_id", new TableInfo.Column("onboarding_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("display_label", new TableInfo.Column("display_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("show_on_lockscreen", new TableInfo.Column("show_on_lockscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("dismiss_label", new TableInfo.Column("dismiss_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("explore_label", new TableInfo.Column("explore_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingNotificationConfiguration.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingNotificationConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingNotificationConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingNotificationConfiguration = new TableInfo("onboarding_notification_configuration", _columnsOnboardingNotificationConfiguration, _foreignKeysOnboardingNotificationConfiguration, _indicesOnboardingNotificationConfiguration);
        final TableInfo _existingOnboardingNotificationConfiguration = TableInfo.read(_db, "onboarding_notification_configuration");
        if (!_infoOnboardingNotificationConfiguration.equals(_existingOnboardingNotificationConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "onboarding_notification_configuration(com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity).\n"
                  + " Expected:\n" + _infoOnboardingNotificationConfiguration + "\n"
                  + " Found:\n" + _existingOnboardingNotificationConfiguration);
        }
        // Fourteen columns keyed by the text id, with standard_is_checked and focused_is_checked
        // as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOnboardingCustomizeScreenInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsOnboardingCustomizeScreenInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("header_label", new TableInfo.Column("header_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("right_action_label", new TableInfo.Column("right_action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("left_action_label", new TableInfo.Column("left_action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("standard_id", new TableInfo.Column("standard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("standard_image_url", new TableInfo.Column("standard_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("standard_title", new TableInfo.Column("standard_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("standard_description", new TableInfo.Column("standard_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("standard_is_checked", new TableInfo.Column("standard_is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("focused_id", new TableInfo.Column("focused_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("focused_image_url", new TableInfo.Column("focused_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("focused_title", new TableInfo.Column("focused_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("focused_description", new TableInfo.Column("focused_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingCustomizeScreenInfo.put("focused_is_checked", new TableInfo.Column("focused_is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingCustomizeScreenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingCustomizeScreenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingCustomizeScreenInfo = new TableInfo("onboarding_customize_screen_info", _columnsOnboardingCustomizeScreenInfo, _foreignKeysOnboardingCustomizeScreenInfo, _indicesOnboardingCustomizeScreenInfo);
        final TableInfo _existingOnboardingCustomizeScreenInfo = TableInfo.read(_db, "onboarding_customize_screen_info");
        if (!_infoOnboardingCustomizeScreenInfo.equals(_existingOnboardingCustomizeScreenInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "onboarding_customize_screen_info(com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity).\n"
                  + " Expected:\n" + _infoOnboardingCustomizeScreenInfo + "\n"
                  + " Found:\n" + _existingOnboardingCustomizeScreenInfo);
        }
        // Reached only when all eight tables matched; a null message accompanies a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f9c7fb4e6b988f26b53187ed96f5c6e", "5e2469da594575597a7eabb31415fdea");
    // A null configuration name yields an in-memory database instead of a file, under the
    // SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the database configuration decides which SQLite implementation backs
    // the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty because no full-text-search shadow tables or views exist; the listed names
   * are the only tables observers can register for, so a new table must be added here too.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_configuration","action_item","search_bar","settings_configuration","analytics_events","onboarding_screen_configuration","onboarding_notification_configuration","onboarding_customize_screen_info");
  }

  /**
   * Deletes every row from the eight data tables in one transaction, keeping the tables themselves
   * and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was configured to allow main-thread queries,
    // since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the RoomDatabase transaction methods, so ending the transaction lets the
      // invalidation tracker see the deletions.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_configuration`");
      _db.execSQL("DELETE FROM `action_item`");
      _db.execSQL("DELETE FROM `search_bar`");
      _db.execSQL("DELETE FROM `settings_configuration`");
      _db.execSQL("DELETE FROM `analytics_events`");
      _db.execSQL("DELETE FROM `onboarding_screen_configuration`");
      _db.execSQL("DELETE FROM `onboarding_notification_configuration`");
      _db.execSQL("DELETE FROM `onboarding_customize_screen_info`");
      // Without this mark, endTransaction rolls back every delete above, which is what happens
      // when any DELETE throws.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM below run in finally, so they run even when a delete failed and
      // the transaction was rolled back.
      super.endTransaction();
      // Copies the write-ahead log into the main file so VACUUM can shrink it; the returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call was made while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs; the
   * library uses the map to check that those converters were supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SettingsConfigurationDao.class, SettingsConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationConfigurationDao.class, NotificationConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsEventsDao.class, AnalyticsEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingConfigurationDao.class, OnboardingConfigurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read returns quickly once the DAO exists, and the lock is
   * taken only while it may still be null.
   */
  @Override
  public AnalyticsEventsDao getAnalyticsEventsDao() {
    if (analyticsEventsDao != null) {
      return analyticsEventsDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // unlocked check and entering the block; without it two instances could be built.
        if(analyticsEventsDao == null) {
          // Receives this database, so its queries run on the connection and transactions managed
          // here.
          analyticsEventsDao = new AnalyticsEventsDao_Impl(this);
        }
        return analyticsEventsDao;
      }
    }
  }

  /**
   * Same double-checked pattern on the same monitor as the other getters, so building one DAO
   * briefly blocks a thread building another.
   */
  @Override
  public NotificationConfigurationDao getNotificationConfigurationDao() {
    if (notificationConfigurationDao != null) {
      return notificationConfigurationDao;
    } else {
      synchronized(this) {
        // Rechecked inside the lock so at most one instance is ever assigned to the field.
        if(notificationConfigurationDao == null) {
          notificationConfigurationDao = new NotificationConfigurationDao_Impl(this);
        }
        return notificationConfigurationDao;
      }
    }
  }

  /**
   * Returns the single onboarding DAO for this database, building it on the first call.
   */
  @Override
  public OnboardingConfigurationDao getOnboardingConfigurationDao() {
    if (onboardingConfigurationDao != null) {
      return onboardingConfigurationDao;
    } else {
      synchronized(this) {
        // Second null check keeps concurrent first calls from each creating an instance.
        if(onboardingConfigurationDao == null) {
          onboardingConfigurationDao = new OnboardingConfigurationDao_Impl(this);
        }
        return onboardingConfigurationDao;
      }
    }
  }

  /**
   * Returns the single settings DAO, built lazily under the instance lock like the other three.
   */
  @Override
  public SettingsConfigurationDao getSettingsConfigurationDao() {
    if (settingsConfigurationDao != null) {
      return settingsConfigurationDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock; the instance assigned here is returned to every later caller.
        if(settingsConfigurationDao == null) {
          settingsConfigurationDao = new SettingsConfigurationDao_Impl(this);
        }
        return settingsConfigurationDao;
      }
    }
  }
}
