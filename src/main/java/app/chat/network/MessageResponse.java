/*
 * Wraps a raw JSON string by handing it to NetworkResponse's constructor.
 */
package app.chat.network;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

public class MessageResponse extends NetworkResponse {
  public MessageResponse(String json) {
    super(json);
  }
}
