/*
 * Builds and checks the SQLite database behind TBADataBase, which holds one tb_analytics table
 * plus Room's master table. createOpenHelper wires a RoomOpenHelper delegate at schema version 1
 * whose callbacks create, drop, validate and open the schema; Room calls them while opening the
 * file named in the configuration. The invalidation tracker watches tb_analytics, and
 * clearAllTables empties it. getDao lazily creates the single TBADao_Impl that all callers share.
 */
package com.system.pro.toerax.trans.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TBADataBase_Impl extends TBADataBase {
  // The field is volatile so that the unsynchronized first read in getDao sees a fully constructed
  // instance published by another thread.
  public volatile TBADao _tBADao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or opening the database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_analytics` (`event_type` TEXT NOT NULL, `content` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash string is passed to RoomOpenHelper below, which compares it with the value
        // stored in this row when it opens an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09f7558e5e8f10481634dae528c75c2e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Registered callbacks are told about the destructive migration only after the table has
        // been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `tb_analytics`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before user callbacks
        // run, so those callbacks can already work through Room.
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
        // Full-text-search sync triggers are removed before a migration runs; this schema itself
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema has three columns, all non-null, with id at primary key position 1
        // and the other two at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTbAnalytics = new HashMap<String, TableInfo.Column>(3);
        _columnsTbAnalytics.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnalytics.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbAnalytics = new TableInfo("tb_analytics", _columnsTbAnalytics, _foreignKeysTbAnalytics, _indicesTbAnalytics);
        final TableInfo _existingTbAnalytics = TableInfo.read(_db, "tb_analytics");
        // TableInfo.equals compares columns, foreign keys and indices. On a mismatch the result is
        // a failure whose message prints both the expected and the found form, and Room refuses
        // the open.
        if (! _infoTbAnalytics.equals(_existingTbAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_analytics(com.system.pro.toerax.trans.database.TBAEvent).\n"
                  + " Expected:\n" + _infoTbAnalytics + "\n"
                  + " Found:\n" + _existingTbAnalytics);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09f7558e5e8f10481634dae528c75c2e", "fc22b100f475153b4ada23236f92ba34");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper implementation comes from the factory in the configuration; this method supplies
    // only the file name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are notified only of changes made directly
    // to tb_analytics.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_analytics");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, because the delete, the checkpoint and VACUUM all do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_analytics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, after endTransaction, even if the delete
      // failed. VACUUM is skipped while an outer transaction is still open, because SQLite refuses
      // to run it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TBADao needs no type converters, so its entry is an empty list.
    _typeConvertersMap.put(TBADao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The schema is at version 1 and has no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public TBADao getDao() {
    // Double-checked locking: once the DAO exists, the fast path skips synchronization. The second
    // check inside the lock stops two racing threads from each building their own instance.
    if (_tBADao != null) {
      return _tBADao;
    } else {
      synchronized(this) {
        if(_tBADao == null) {
          _tBADao = new TBADao_Impl(this);
        }
        return _tBADao;
      }
    }
  }
}
