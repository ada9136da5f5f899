package app.dao;

public interface ShowedPushDao {
  /**
   * Find ShowedPush by given primary key id.
   * @param id Value of primary key
   * @return ShowedPush data class, or null if entity doesn't exists
   */
  ShowedPush findById(final String id);

  /**
   * Add new ShowedPush to database.
   * @param showedPush Data class to store to database
   */
  void insert(final ShowedPush showedPush);
}
