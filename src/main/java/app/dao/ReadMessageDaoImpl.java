package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import e2.t_2;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style access to the ReadMessage table. It stores only an id.
 */
@SuppressWarnings("unchecked")
public final class ReadMessageDaoImpl implements ReadMessageDao {
  private final e2.q_2 __db;

  private final e2.i_2 __insertionAdapterOfReadMessage;

  public ReadMessageDaoImpl(final e2.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadMessage = new e2.i_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `ReadMessage` (`id`) VALUES (?)";
      }

      @Override
      protected void i(k2.k_2 stmt, Object value) {
        bind(stmt, (ReadMessage) value);
      }

      protected void bind(k2.k_2 stmt, ReadMessage value) {
        if (value.id == null) {
          stmt.w0(1);
        } else {
          stmt.s(1, value.id);
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ReadMessage readMessage) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfReadMessage.k(readMessage);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public Single<ReadMessage> findById(final String messageId) {
    final String _sql = "SELECT * FROM readmessage WHERE id = ?";
    final t_2 _statement = t_2.c(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.s(_argIndex, messageId);
    }
    // The statement is bound once here and reused by every subscription, so it is released in
    // finalize rather than after each call.
    return androidx.room.e_2.c(new Callable<ReadMessage>() {
      @Override
      public ReadMessage call() {
        final Cursor _cursor = g2.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = g2.a_2.d(_cursor, "id");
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
          if (_result == null) {
            // _statement.a() yields the SQL text, which is put into the error message.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release happens only when the Callable is garbage-collected, because the query may run
        // any number of times before that.
        _statement.g();
      }
    });
  }
}
