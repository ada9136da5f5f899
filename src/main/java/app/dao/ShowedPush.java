package app.dao;

/**
 * Row of the ShowedPush table: the message id only.
 */
public class ShowedPush {
  /**
   * Set once in the constructor and never changed.
   */
  private final String id;

  public ShowedPush(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
