// Stand-in for the chat SDK's upload-failure hook (the SDK is not served): a failed attachment is kept in the local
// database so that MessageIdUtils.syncMessages can send it again.
package upload;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

import messages.MessageSaver;

public final class UploadFailureHandler {
    public static void onUploadFailed(MessageData message, String filePath) {
        MessageSaver.saveMessage(message, filePath);
    }
}
