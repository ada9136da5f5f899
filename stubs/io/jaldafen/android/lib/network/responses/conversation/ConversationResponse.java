// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.conversation;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

public class ConversationResponse extends NetworkResponse<DataConversation> {
}
