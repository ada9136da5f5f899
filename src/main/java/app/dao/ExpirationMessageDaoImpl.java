/*
 * Has the same shape as the closed-message DAO: it holds the database, implements no queries and
 * requires no converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ExpirationMessageDaoImpl implements ExpirationMessageDao {
  private final RoomDatabase __db;

  public ExpirationMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
