/*
 * Persists outgoing messages that failed to send in the FailSendingMessage table, and lets callers
 * claim, query and remove them through Room. The constructor prepares three reusable writes: an
 * INSERT OR REPLACE adapter for whole rows, a delete by id and an update of the inSendingProcess
 * flag. Each write fails on the main thread unless the database allows main-thread queries, and
 * runs in its own transaction, so a thrown error rolls it back. The two read methods run
 * synchronously on the calling thread and map every column of each matching row onto a new
 * FailSendingMessage. Both return only rows whose inSendingProcess column equals 0, so
 * setInSendingProcess decides which messages they can see.
 */
package app.dao;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FailSendingMessageDaoImpl implements FailSendingMessageDao {
  private final RoomDatabase __db;

  /**
   * The whole-row insert, built once in the constructor and shared by every insert call.
   */
  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfFailSendingMessage;

  /**
   * A reusable DELETE. acquire hands out the cached compiled statement when it is free, and
   * release gives it back after each deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * A reusable UPDATE of the inSendingProcess column. It follows the same acquire, bind, execute,
   * release sequence as the delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetInSendingProcess;

  public FailSendingMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFailSendingMessage = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are filled by bind below in exactly this column order. Adding
        // or moving a column means changing both this list and the indexes 1 to 16 together.
        return "INSERT OR REPLACE INTO `FailSendingMessage` (`id`,`randomId`,`conversationId`,`created`,`body`,`bodyJson`,`read`,`type`,`sentVia`,`first`,`direction`,`status`,`replyType`,`messageFrom`,`attachPath`,`inSendingProcess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object value) {
        // The entity arrives as Object; this cast routes it to the typed overload, so passing any
        // other type throws ClassCastException.
        bind(stmt, (FailSendingMessage) value);
      }

      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FailSendingMessage value) {
        // Each nullable String field is bound as SQL NULL when it is null and as text otherwise.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.randomId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.randomId);
        }
        if (value.conversationId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.conversationId);
        }
        if (value.created == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.created);
        }
        if (value.body == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.body);
        }
        if (value.bodyJson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bodyJson);
        }
        // Boolean fields are stored as integers with a three-way mapping: true becomes 1, false
        // becomes 0 and null stays NULL. For example, read = Boolean.TRUE binds 1 at index 7.
        final Integer _tmp;
        if(value.read == null) {
          _tmp = null;
        } else {
          _tmp = value.read ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          // bindLong takes a long, so the boxed Integer is unboxed and widened here.
          stmt.bindLong(7, _tmp);
        }
        if (value.type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.type);
        }
        if (value.sentVia == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.sentVia);
        }
        // first, at index 10, uses the same true/false/null to 1/0/NULL mapping.
        final Integer _tmp_1;
        if(value.first == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.first ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.direction == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.direction);
        }
        if (value.status == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.status);
        }
        if (value.replyType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.replyType);
        }
        if (value.messageFrom == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.messageFrom);
        }
        if (value.attachPath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.attachPath);
        }
        // inSendingProcess at index 16 is mapped the same way. A message inserted with false
        // stores 0 and is visible to both read queries. One inserted with null stores NULL and
        // matches neither, because NULL = 0 is not true in SQL.
        final Integer _tmp_2;
        if(value.inSendingProcess == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.inSendingProcess ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
      }
    };
    // SharedSQLiteStatement calls createQuery when it needs to compile the statement.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase name still refers to the FailSendingMessage table, because SQLite table
        // names are case-insensitive.
        final String _query = "DELETE FROM failsendingmessage WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetInSendingProcess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is the first placeholder and the id the second; setInSendingProcess binds them
        // in that order.
        final String _query = "UPDATE failsendingmessage SET inSendingProcess=? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, since every column is bound here as text or as an integer-mapped
   * Boolean without a type converter.
   */
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final FailSendingMessage failSendingMessage) {
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFailSendingMessage.insert(failSendingMessage);
      // Marks the transaction to commit; if the adapter throws first, endTransaction rolls the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotMainThread();
    // The statement is acquired before the try blocks, and the outer finally releases it on every
    // later path, including a failed execute.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and id = NULL matches no row, so deleteById(null) deletes nothing and
    // raises no error.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that is not present changes zero rows, which is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Giving the statement back lets the next deleteById reuse the compiled DELETE.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void setInSendingProcess(final String id, final int flag) {
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSetInSendingProcess.acquire();
    int _argIndex = 1;
    // flag is stored exactly as given. 0 makes the row visible to both read queries again. 1, or
    // any other non-zero value such as 2, hides it from them.
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    // With a null id the WHERE clause matches nothing, so no row changes.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Updating an unknown id changes zero rows and is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so a failed update still frees the statement.
      __preparedStmtOfSetInSendingProcess.release(_stmt);
    }
  }

  @Override
  public List<FailSendingMessage> getByConversationId(final String conversationId) {
    // Rows whose inSendingProcess is NULL or non-zero are skipped, so only unclaimed messages of
    // this conversation come back.
    final String _sql = "SELECT * FROM failsendingmessage WHERE conversationId = ? AND inSendingProcess = 0";
    // A pooled query object with one argument. The finally block releases it after closing the
    // cursor, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // Checked before the database is read; main-thread callers fail unless the database allows
    // main-thread queries.
    __db.assertNotMainThread();
    // The query runs immediately on the calling thread and blocks until the cursor is available.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws
      // IllegalArgumentException here instead of reading the wrong index later.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRandomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "randomId");
      final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bodyJson");
      final int _cursorIndexOfRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSentVia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sentVia");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplyType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "replyType");
      final int _cursorIndexOfMessageFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageFrom");
      final int _cursorIndexOfAttachPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachPath");
      final int _cursorIndexOfInSendingProcess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inSendingProcess");
      // Sized to the row count; when no rows match, the method returns an empty list, not null.
      final List<FailSendingMessage> _result = new ArrayList<FailSendingMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FailSendingMessage _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The id goes through the constructor; every other field is assigned afterwards.
        _item = new FailSendingMessage(_tmpId);
        final String _tmpRandomId;
        if (_cursor.isNull(_cursorIndexOfRandomId)) {
          _tmpRandomId = null;
        } else {
          _tmpRandomId = _cursor.getString(_cursorIndexOfRandomId);
        }
        // Each String column is copied as text, or as null when the stored value is NULL.
        _item.randomId = _tmpRandomId;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.conversationId = _tmpConversationId;
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.created = _tmpCreated;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.body = _tmpBody;
        final String _tmpBodyJson;
        if (_cursor.isNull(_cursorIndexOfBodyJson)) {
          _tmpBodyJson = null;
        } else {
          _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
        }
        _item.bodyJson = _tmpBodyJson;
        // Integer columns are turned back into Booleans: NULL stays null, 0 becomes false and any
        // other value becomes true. A stored 1 therefore gives read = true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRead);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.read = _tmp_1;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpSentVia;
        if (_cursor.isNull(_cursorIndexOfSentVia)) {
          _tmpSentVia = null;
        } else {
          _tmpSentVia = _cursor.getString(_cursorIndexOfSentVia);
        }
        _item.sentVia = _tmpSentVia;
        // first is decoded with the same NULL, zero and non-zero rule.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFirst)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFirst);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.first = _tmp_3;
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.direction = _tmpDirection;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = _tmpStatus;
        final String _tmpReplyType;
        if (_cursor.isNull(_cursorIndexOfReplyType)) {
          _tmpReplyType = null;
        } else {
          _tmpReplyType = _cursor.getString(_cursorIndexOfReplyType);
        }
        _item.replyType = _tmpReplyType;
        final String _tmpMessageFrom;
        if (_cursor.isNull(_cursorIndexOfMessageFrom)) {
          _tmpMessageFrom = null;
        } else {
          _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
        }
        _item.messageFrom = _tmpMessageFrom;
        final String _tmpAttachPath;
        if (_cursor.isNull(_cursorIndexOfAttachPath)) {
          _tmpAttachPath = null;
        } else {
          _tmpAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
        }
        _item.attachPath = _tmpAttachPath;
        // Because the query keeps only inSendingProcess = 0, this mapping yields false for the
        // rows returned here.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInSendingProcess)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfInSendingProcess);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.inSendingProcess = _tmp_5;
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping returns normally or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailSendingMessage> getNotInSendingProcess() {
    // Same filter as getByConversationId, without the conversation condition, so it returns every
    // unclaimed message in the table.
    final String _sql = "SELECT * FROM failsendingmessage WHERE inSendingProcess = 0";
    // The query has zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Main-thread callers fail here unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // This uses the same column lookup and row mapping as getByConversationId, so a schema
      // change must be mirrored in both methods and in the insert binding.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRandomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "randomId");
      final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bodyJson");
      final int _cursorIndexOfRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSentVia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sentVia");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplyType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "replyType");
      final int _cursorIndexOfMessageFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageFrom");
      final int _cursorIndexOfAttachPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachPath");
      final int _cursorIndexOfInSendingProcess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inSendingProcess");
      // An empty table, or one with no unclaimed rows, yields an empty list.
      final List<FailSendingMessage> _result = new ArrayList<FailSendingMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FailSendingMessage _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Each row becomes a new FailSendingMessage built from its id and then filled field by
        // field.
        _item = new FailSendingMessage(_tmpId);
        final String _tmpRandomId;
        if (_cursor.isNull(_cursorIndexOfRandomId)) {
          _tmpRandomId = null;
        } else {
          _tmpRandomId = _cursor.getString(_cursorIndexOfRandomId);
        }
        _item.randomId = _tmpRandomId;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.conversationId = _tmpConversationId;
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.created = _tmpCreated;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.body = _tmpBody;
        final String _tmpBodyJson;
        if (_cursor.isNull(_cursorIndexOfBodyJson)) {
          _tmpBodyJson = null;
        } else {
          _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
        }
        _item.bodyJson = _tmpBodyJson;
        // read: NULL stays null, 0 gives false and any other integer gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRead);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.read = _tmp_1;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpSentVia;
        if (_cursor.isNull(_cursorIndexOfSentVia)) {
          _tmpSentVia = null;
        } else {
          _tmpSentVia = _cursor.getString(_cursorIndexOfSentVia);
        }
        _item.sentVia = _tmpSentVia;
        // first follows the same integer-to-Boolean decoding.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFirst)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFirst);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.first = _tmp_3;
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.direction = _tmpDirection;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = _tmpStatus;
        final String _tmpReplyType;
        if (_cursor.isNull(_cursorIndexOfReplyType)) {
          _tmpReplyType = null;
        } else {
          _tmpReplyType = _cursor.getString(_cursorIndexOfReplyType);
        }
        _item.replyType = _tmpReplyType;
        final String _tmpMessageFrom;
        if (_cursor.isNull(_cursorIndexOfMessageFrom)) {
          _tmpMessageFrom = null;
        } else {
          _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
        }
        _item.messageFrom = _tmpMessageFrom;
        final String _tmpAttachPath;
        if (_cursor.isNull(_cursorIndexOfAttachPath)) {
          _tmpAttachPath = null;
        } else {
          _tmpAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
        }
        _item.attachPath = _tmpAttachPath;
        // inSendingProcess is decoded the same way; with the = 0 filter it comes back false for
        // these rows.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInSendingProcess)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfInSendingProcess);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.inSendingProcess = _tmp_5;
        _result.add(_item);
      }
      // The list is unordered, because the query has no ORDER BY.
      return _result;
    } finally {
      // Closing and releasing in the finally returns the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
