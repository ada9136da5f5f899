package app.dao;

/**
 * Row of the BroadcastSendingMessage table: the message id only.
 */
public class BroadcastSendingMessage {
  /**
   * The message id, the row's only value.
   */
  public String id;

  public BroadcastSendingMessage(String id) {
    this.id = id;
  }
}
