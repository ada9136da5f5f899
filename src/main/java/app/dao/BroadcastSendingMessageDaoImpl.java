package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import e2.t_2;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The entity is BroadcastSendingMessage, but the table is named SendingMessageToBroadcastReceiver,
 * and both the SQL here and findById use that table name.
 */
@SuppressWarnings("unchecked")
public final class BroadcastSendingMessageDaoImpl implements BroadcastSendingMessageDao {
  private final e2.q_2 __db;

  private final e2.i_2 __insertionAdapterOfBroadcastSendingMessage;

  public BroadcastSendingMessageDaoImpl(final e2.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBroadcastSendingMessage = new e2.i_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `SendingMessageToBroadcastReceiver` (`id`) VALUES (?)";
      }

      @Override
      protected void i(k2.k_2 stmt, Object value) {
        bind(stmt, (BroadcastSendingMessage) value);
      }

      protected void bind(k2.k_2 stmt, BroadcastSendingMessage value) {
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
  public void insert(final BroadcastSendingMessage broadcastSendingMessage) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfBroadcastSendingMessage.k(broadcastSendingMessage);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public Single<BroadcastSendingMessage> findById(final String messageId) {
    final String _sql = "SELECT * FROM SendingMessageToBroadcastReceiver WHERE id = ?";
    final t_2 _statement = t_2.c(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.s(_argIndex, messageId);
    }
    // The bound statement is shared across subscriptions and released only in finalize.
    return androidx.room.e_2.c(new Callable<BroadcastSendingMessage>() {
      @Override
      public BroadcastSendingMessage call() {
        final Cursor _cursor = g2.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = g2.a_2.d(_cursor, "id");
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
          if (_result == null) {
            // Empty results are signalled as an error, because a Single cannot emit null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.g();
      }
    });
  }
}
