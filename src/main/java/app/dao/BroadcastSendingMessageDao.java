/*
 * Declares storing a BroadcastSendingMessage by id and reactively looking one up.
 */
package app.dao;

import io.reactivex.Single;

public interface BroadcastSendingMessageDao {
  void insert(final BroadcastSendingMessage broadcastSendingMessage);

  Single<BroadcastSendingMessage> findById(final String messageId);
}
