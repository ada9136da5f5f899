/*
 * Records ShowedPush ids in the ShowedPush table through Room, using blocking calls. insert runs
 * the INSERT OR REPLACE adapter in a transaction. findById queries on the calling thread and maps
 * only the first matching row to a ShowedPush.
 */
package app.dao;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ShowedPushDaoImpl implements ShowedPushDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfShowedPush;

  public ShowedPushDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowedPush = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShowedPush` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ShowedPush) value);
      }

      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShowedPush value) {
        // The id is read through getId(), and a null id is stored as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ShowedPush showedPush) {
    // Main-thread calls fail unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowedPush.insert(showedPush);
      // Skipped when the adapter throws, so endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShowedPush findById(final String id) {
    // Unlike the Single-returning lookups, this runs the query immediately and blocks the caller
    // until the row is mapped.
    final String _sql = "SELECT * FROM showedpush WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ShowedPush _result;
      // Only the first row is mapped. A null id binds NULL, which id = NULL never matches, so that
      // lookup also yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new ShowedPush(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the pooled query back for reuse once the cursor is closed.
      _statement.release();
    }
  }
}
