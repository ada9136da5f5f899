/*
 * Stores unsent messages, deletes one by id, sets its sending flag as an int, and lists messages
 * by conversation or those not flagged.
 */
package app.dao;

import java.util.List;

public interface FailSendingMessageDao {
  void insert(final FailSendingMessage failSendingMessage);

  void deleteById(final String id);

  void setInSendingProcess(final String id, final int flag);

  List<FailSendingMessage> getByConversationId(final String conversationId);

  List<FailSendingMessage> getNotInSendingProcess();
}
