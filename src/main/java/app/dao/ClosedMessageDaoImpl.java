/*
 * Keeps the Room database it is given and adds no queries; getRequiredConverters answers an empty
 * list.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ClosedMessageDaoImpl implements ClosedMessageDao {
  private final RoomDatabase __db;

  public ClosedMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
