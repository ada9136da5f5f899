package app.dao;

/**
 * Row of the ReadMessage table: the message id only.
 */
public class ReadMessage {
  /**
   * The message id, the row's only value.
   */
  public String id;

  public ReadMessage(String id) {
    this.id = id;
  }
}
