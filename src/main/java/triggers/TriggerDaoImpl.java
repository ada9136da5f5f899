/*
 * Implements TriggerDao over the Room database it is given, and declares an empty list of required
 * type converters.
 */
package triggers;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class TriggerDaoImpl implements TriggerDao {
  private final RoomDatabase __db;

  public TriggerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
