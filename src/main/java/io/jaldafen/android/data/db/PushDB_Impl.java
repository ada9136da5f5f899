package io.jaldafen.android.data.db;

import androidx.room.InvalidationTracker;

import app.dao.ShowedPushDao;
import app.dao.ShowedPushDaoImpl;

import e2.q_2;
import e2.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.g_2;
import k2.h_2;

/**
 * Room database holding one table, ShowedPush, keyed by a text id; the DAO is created lazily on
 * first use.
 */
public final class PushDB_Impl extends PushDB {
  private volatile ShowedPushDao database;

  @Override
  public ShowedPushDao showedPushDao() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built DAO,
    // and the locked recheck keeps two threads from creating two instances.
    if (database != null) {
      return database;
    } else {
      synchronized(this) {
        if(database == null) {
          database = new ShowedPushDaoImpl(this);
        }
        return database;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ShowedPush is tracked for invalidation; a new entity table must be added here too or
    // observers of it will not be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShowedPush");
  }

  @Override
  protected h_2 h(e2.f_2 configuration) {
    // The 2 passed here is the schema version; changing the table without raising it and updating
    // both hashes below makes the identity check fail on existing installs.
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2) {
      @Override
      public void a(g_2 _db) {
        _db.r("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must match the first hash passed to the callback below, since Room
        // compares them when opening an existing database.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da5c59bfcb9f97692583faf45ae9db9e')");
      }

      @Override
      public void b(g_2 _db) {
        // Dropping the table loses every stored push id, so pushes already shown may be treated as
        // new afterwards.
        _db.r("DROP TABLE IF EXISTS `ShowedPush`");
        if (PushDB_Impl.this.h != null) {
          for (int _i = 0, _size = PushDB_Impl.this.h.size(); _i < _size; _i++) {
            ((q_2.b_2) PushDB_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (PushDB_Impl.this.h != null) {
          for (int _i = 0, _size = PushDB_Impl.this.h.size(); _i < _size; _i++) {
            ((q_2.b_2) PushDB_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The open database is stored before the registered callbacks run, so they can already use
        // it.
        PushDB_Impl.this.a = _db;
        PushDB_Impl.this.v(_db);
        if (PushDB_Impl.this.h != null) {
          for (int _i = 0, _size = PushDB_Impl.this.h.size(); _i < _size; _i++) {
            ((q_2.b_2) PushDB_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        g2.b_2.a(_db);
      }

      @Override
      public s_2.c_2 g(g_2 _db) {
        final HashMap<String, g2.d_2.a_2> _columnsShowedPush = new HashMap<String, g2.d_2.a_2>(1);
        _columnsShowedPush.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysShowedPush = new HashSet(0);
        final HashSet _indicesShowedPush = new HashSet(0);
        final g2.d_2 _infoShowedPush = new g2.d_2("ShowedPush", _columnsShowedPush, _foreignKeysShowedPush, _indicesShowedPush);
        final g2.d_2 _existingShowedPush = g2.d_2.a(_db, "ShowedPush");
        // A mismatch between the expected and the on-disk schema is reported as invalid with both
        // descriptions, rather than used as is.
        if (! _infoShowedPush.equals(_existingShowedPush)) {
          return new s_2.c_2(false, "ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).\n"
                  + " Expected:\n" + _infoShowedPush + "\n"
                  + " Found:\n" + _existingShowedPush);
        }
        return new s_2.c_2(true, null);
      }
    }, "da5c59bfcb9f97692583faf45ae9db9e", "8d342da188d826927a9a4de67bc2cecd");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List j(
      Map specs) {
    // No automatic migrations are supplied, so a version change needs a migration added elsewhere.
    return new ArrayList();
  }

  @Override
  public Set o() {
    return new HashSet();
  }

  @Override
  protected Map p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShowedPushDao.class, ShowedPushDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
