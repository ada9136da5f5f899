/*
 * Writes and reads single-column ReadMessage rows keyed by id through Room. insert runs the INSERT
 * OR REPLACE adapter inside a transaction, so an insert that conflicts with an existing row
 * replaces it. findById returns a Single that does no database work until it is subscribed. Each
 * subscription then queries the table and either emits the row or fails with
 * EmptyResultSetException.
 */
package app.dao;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ReadMessageDaoImpl implements ReadMessageDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfReadMessage;

  public ReadMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadMessage = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into replacing the old row, so inserting the same id
        // again raises no error.
        return "INSERT OR REPLACE INTO `ReadMessage` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ReadMessage) value);
      }

      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ReadMessage value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ReadMessage readMessage) {
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadMessage.insert(readMessage);
      // If the adapter throws before this line, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ReadMessage> findById(final String messageId) {
    // readmessage refers to the ReadMessage table, because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM readmessage WHERE id = ?";
    // The binding below is made once, when findById is called, and reused by every subscription.
    // The pooled statement is handed back only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    return androidx.room.RxRoom.createSingle(new Callable<ReadMessage>() {
      @Override
      public ReadMessage call() {
        // Runs again on each subscription, on the thread that subscribes.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ReadMessage _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result = new ReadMessage(_tmpId);
          } else {
            _result = null;
          }
          // A missing row, including any lookup with a null messageId since id = NULL matches
          // nothing, reaches subscribers as an error rather than as null.
          if (_result == null) {
            // _statement.getSql() yields the SQL text, which is put into the error message.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Garbage collection of the callable is what returns the statement to the pool.
        _statement.release();
      }
    });
  }
}
