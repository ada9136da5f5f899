/*
 * DAO implementation for SavedFileDao: it keeps the Room database it is given and needs no type
 * converters.
 */
package files;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class SavedFileDaoImpl implements SavedFileDao {
  private final RoomDatabase __db;

  public SavedFileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
