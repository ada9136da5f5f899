/*
 * Opens and describes the Room SQLite database that records shown pushes in one table,
 * `ShowedPush`, whose only column is a non-null text `id`. The open helper built in
 * `createOpenHelper` creates, drops, validates and opens that schema at version 2, and the
 * invalidation tracker watches the same table. `showedPushDao` hands out one lazily built DAO per
 * database instance, and `clearAllTables` empties the table inside a transaction. On open, the
 * database handle is stored and the tracker is initialised before any registered callback runs.
 */
package io.jaldafen.android.data.db;

import androidx.room.InvalidationTracker;

import app.dao.ShowedPushDao;
import app.dao.ShowedPushDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PushDB_Impl extends PushDB {
  /**
   * Holds the single DAO instance; it is volatile so the unlocked read in `showedPushDao` sees a
   * fully built object once another thread has published it.
   */
  private volatile ShowedPushDao database;

  @Override
  public ShowedPushDao showedPushDao() {
    if (database != null) {
      return database;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads that both saw null on the fast path still
        // create only one DAO.
        if(database == null) {
          database = new ShowedPushDaoImpl(this);
        }
        return database;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views, so
    // `ShowedPush` is the only table whose changes are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShowedPush");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version. The two hash strings after the delegate
    // let Room compare the schema it expects with the identity stored in the master table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table keeps exactly one row, keyed 42, which holds the identity hash. INSERT
        // OR REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da5c59bfcb9f97692583faf45ae9db9e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when data is thrown away on a destructive migration. Callbacks are told only after
        // the table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `ShowedPush`");
        if (PushDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PushDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PushDB_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PushDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PushDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PushDB_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the tracker is initialised and before callbacks run, so
        // that both work against the opened database.
        PushDB_Impl.this.mDatabase = _db;
        PushDB_Impl.this.internalInitInvalidationTracker(_db);
        if (PushDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PushDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PushDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before a migration changes tables. This schema
        // defines none, so the call has nothing to drop here.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsShowedPush = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        // The column is named `id` with type TEXT. The arguments mark it not-null, first in the
        // primary key and without a default value.
        _columnsShowedPush.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysShowedPush = new HashSet(0);
        final HashSet _indicesShowedPush = new HashSet(0);
        final androidx.room.util.TableInfo _infoShowedPush = new androidx.room.util.TableInfo("ShowedPush", _columnsShowedPush, _foreignKeysShowedPush, _indicesShowedPush);
        final androidx.room.util.TableInfo _existingShowedPush = androidx.room.util.TableInfo.read(_db, "ShowedPush");
        // Any difference between the expected table and the table read from disk fails validation.
        // The message prints both forms so the drift can be seen.
        if (! _infoShowedPush.equals(_existingShowedPush)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).\n"
                  + " Expected:\n" + _infoShowedPush + "\n"
                  + " Found:\n" + _existingShowedPush);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "da5c59bfcb9f97692583faf45ae9db9e", "8d342da188d826927a9a4de67bc2cecd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The caller-supplied factory builds the real helper from the database name and this callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(
      Map specs) {
    // No automatic migrations are declared, so moving between versions relies on what the
    // configuration supplies.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it reports needing.
    _typeConvertersMap.put(ShowedPushDao.class, ShowedPushDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
      // Refuses to run on the main thread. The delete runs in a transaction, and `endTransaction`
      // in finally rolls it back if `execSQL` throws before success is marked.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
          super.beginTransaction();
          _db.execSQL("DELETE FROM `ShowedPush`");
          super.setTransactionSuccessful();
      } finally {
          super.endTransaction();
      }
  }
}
