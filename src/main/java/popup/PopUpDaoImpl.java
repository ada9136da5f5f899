/*
 * Holds the Room database it is built over and adds no queries; getRequiredConverters returns an
 * empty list.
 */
package popup;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PopUpDaoImpl implements PopUpDao {
  private final RoomDatabase __db;

  public PopUpDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
