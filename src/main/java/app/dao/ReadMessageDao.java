/*
 * Declares saving a ReadMessage and reactively finding one by id.
 */
package app.dao;

import io.reactivex.Single;

public interface ReadMessageDao {
  void insert(final ReadMessage readMessage);

  Single<ReadMessage> findById(final String messageId);
}
