package app.dao;

/**
 * Row of the FailSendingMessage table: a message kept on the device until the chat server has it.
 * The columns follow FailSendingMessageDaoImpl.
 */
public class FailSendingMessage {
  public String id;
  public String randomId;
  public String conversationId;
  public String created;
  public String body;
  public String bodyJson;
  public Boolean read;
  public String type;
  public String sentVia;
  public Boolean first;
  public String direction;
  public String status;
  public String replyType;
  public String messageFrom;
  public String attachPath;
  /**
   * May be null. The DAO sets it by message id with an int flag.
   */
  public Boolean inSendingProcess;

  /**
   * Only the id is set here, and every other column stays null until assigned.
   */
  public FailSendingMessage(String id) {
    this.id = id;
  }
}
