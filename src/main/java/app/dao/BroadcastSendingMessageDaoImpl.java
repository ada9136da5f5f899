/*
 * Stores and looks up single-column id rows in the SendingMessageToBroadcastReceiver table through
 * Room. The constructor builds one insertion adapter for the given database, and insert reuses it
 * inside a transaction. findById binds its argument into a pooled query when it is called, but
 * reads the table only when the returned Single is subscribed. It then emits the row or an error.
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
public final class BroadcastSendingMessageDaoImpl implements BroadcastSendingMessageDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfBroadcastSendingMessage;

  public BroadcastSendingMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an insert that conflicts with an existing row on a key constraint
    // replaces that row instead of failing.
    this.__insertionAdapterOfBroadcastSendingMessage = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SendingMessageToBroadcastReceiver` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (BroadcastSendingMessage) value);
      }

      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BroadcastSendingMessage value) {
        // A null id is bound as SQL NULL.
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
  public void insert(final BroadcastSendingMessage broadcastSendingMessage) {
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBroadcastSendingMessage.insert(broadcastSendingMessage);
      // If the adapter throws before this mark, endTransaction in the finally block rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<BroadcastSendingMessage> findById(final String messageId) {
    final String _sql = "SELECT * FROM SendingMessageToBroadcastReceiver WHERE id = ?";
    // The query comes from Room's shared pool and is handed back only by finalize below, so every
    // subscription reuses the binding made here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    return androidx.room.RxRoom.createSingle(new Callable<BroadcastSendingMessage>() {
      @Override
      public BroadcastSendingMessage call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final BroadcastSendingMessage _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result = new BroadcastSendingMessage(_tmpId);
          } else {
            _result = null;
          }
          // A missing row reaches subscribers as an error, not a null value. This includes a null
          // messageId, because id = NULL matches nothing.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
