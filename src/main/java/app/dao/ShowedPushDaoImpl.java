package app.dao;

import android.database.Cursor;

import e2.t_2;

import java.util.Collections;
import java.util.List;

/**
 * Access to the ShowedPush table, which holds only an id. Unlike the Single-based lookups,
 * findById here blocks the caller and returns null.
 */
@SuppressWarnings("unchecked")
public final class ShowedPushDaoImpl implements ShowedPushDao {
  private final e2.q_2 __db;

  private final e2.i_2 __insertionAdapterOfShowedPush;

  public ShowedPushDaoImpl(final e2.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowedPush = new e2.i_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `ShowedPush` (`id`) VALUES (?)";
      }

      @Override
      protected void i(k2.k_2 stmt, Object value) {
        bind(stmt, (ShowedPush) value);
      }

      protected void bind(k2.k_2 stmt, ShowedPush value) {
        // The id is read through getId() rather than the field. A null id binds SQL NULL.
        if (value.getId() == null) {
          stmt.w0(1);
        } else {
          stmt.s(1, value.getId());
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final ShowedPush showedPush) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfShowedPush.k(showedPush);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public ShowedPush findById(final String id) {
    final String _sql = "SELECT * FROM showedpush WHERE id = ?";
    final t_2 _statement = t_2.c(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.s(_argIndex, id);
    }
    __db.d();
    final Cursor _cursor = g2.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = g2.a_2.d(_cursor, "id");
      final ShowedPush _result;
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
      // The statement is released right after the single query, since it is not reused.
      _statement.g();
    }
  }
}
