// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.messages;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

public class ReplyFileResponse extends NetworkResponse<ReplyFileResponse.ReplyFile> {

    /** The uploaded file as the chat server answers it. */
    public static class ReplyFile {
        private Attachment attachment;

        public Attachment getAttachment() { return attachment; }
        public void setAttachment(Attachment attachment) { this.attachment = attachment; }
    }
}
