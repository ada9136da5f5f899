package app.dao;

import java.util.Collections;
import java.util.List;

/**
 * Base DAO for the ShowedPush table.
 */
public abstract class ShowedPushDaoBase implements ShowedPushDao {
  public ShowedPushDaoBase() {
  }

  /**
   * No type converters are needed, because the only column is a string id.
   */
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
