// Stand-in for the chat SDK's REST client and the chat server behind it (neither is served): an in-memory chat
// server on this machine, fed only by the app's own requests (conversations it opens, messages it sends, files it
// uploads), answering with the SDK's response models.
package api;

import com.google.gson.JsonObject;

import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.base.Meta;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessageMetaData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.jaldafen.android.lib.network.responses.messages.ReplyFileResponse;
import io.jaldafen.android.core.util.files.download_files.FileDownloadApi;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public final ChatApi api = new ChatApi();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public ChatApi getApi() {
        return api;
    }

    private final Component component = new Component();

    public Component getComponent() {
        return component;
    }

    /** The SDK's parts reached through the client: its file downloads, from the chat server. */
    public final class Component {
        public FileDownloadApi getFileDownloader() {
            return url -> api.download(url);
        }
    }

    /** The chat server's endpoints the app calls. */
    public static final class ChatApi {
        static final int PAGE = 20;
        private final Map<String, DataConversation> conversations = new LinkedHashMap<>();
        private final Map<String, List<MessageData>> messages = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new LinkedHashMap<>();
        private long nextId = 1;

        public synchronized Observable<NetworkResponse<DataConversation>> createConversation() {
            DataConversation conversation = new DataConversation();
            conversation.setId(String.valueOf(nextId++));
            conversation.setLastUpdate(String.valueOf(System.currentTimeMillis() / 1000));
            conversations.put(conversation.getId(), conversation);
            messages.put(conversation.getId(), new ArrayList<>());
            NetworkResponse<DataConversation> response = new NetworkResponse<>();
            response.setMeta(meta(200, null));
            response.setData(conversation);
            return Observable.just(response);
        }

        public synchronized Observable<NetworkResponse<ArrayList<DataConversation>>> getConversations() {
            NetworkResponse<ArrayList<DataConversation>> response = new NetworkResponse<>();
            response.setMeta(meta(200, null));
            response.setData(new ArrayList<>(conversations.values()));
            return Observable.just(response);
        }

        public synchronized Observable<ConversationResponse> getConversation(String conversationId) {
            ConversationResponse response = new ConversationResponse();
            DataConversation conversation = conversations.get(conversationId);
            response.setMeta(conversation == null ? meta(404, "conversation not found") : meta(200, null));
            response.setData(conversation);
            return Observable.just(response);
        }

        /** Keeps a user's text message; the answer is the message as the server stored it, under its own id. */
        public synchronized Observable<NetworkResponse<MessageData>> sendMessage(String conversationId, String body, String randomId) {
            NetworkResponse<MessageData> response = new NetworkResponse<>();
            List<MessageData> list = messages.get(conversationId);
            if (list == null) {
                response.setMeta(meta(404, "conversation not found"));
                return Observable.just(response);
            }
            MessageData stored = new MessageData();
            stored.setId(String.valueOf(nextId++));
            stored.setRandomId(randomId);
            stored.setConversation(conversationId);
            stored.setBody(body);
            stored.setCreated(String.valueOf(System.currentTimeMillis() / 1000));
            stored.setDirection("u2a");
            stored.setType("reply_user");
            stored.setSentVia("sdk_android");
            stored.setRead(Boolean.FALSE);
            stored.setStatus("");
            Admin user = new Admin();
            user.setType("user");
            stored.setMessageFrom(user);
            list.add(stored);
            DataConversation conversation = conversations.get(conversationId);
            conversation.setPartLast(stored);
            conversation.setLastUpdate(stored.getCreated());
            conversation.setPartsCount(list.size());
            response.setMeta(meta(200, null));
            response.setData(stored);
            return Observable.just(response);
        }

        public Observable<MessagesResponse> getMessages(String conversationId) {
            return getMessages(conversationId, "");
        }

        /** A page of the conversation's messages after the given id ("" from the start), with the next cursor. */
        public synchronized Observable<MessagesResponse> getMessages(String conversationId, String after) {
            MessagesResponse response = new MessagesResponse();
            List<MessageData> list = messages.get(conversationId);
            if (list == null) {
                response.setMeta(meta(404, "conversation not found"));
                return Observable.just(response);
            }
            int from = 0;
            if (after != null && !after.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    if (after.equals(list.get(i).getId())) {
                        from = i + 1;
                    }
                }
            }
            int to = Math.min(list.size(), from + PAGE);
            Meta meta = meta(200, null);
            if (to < list.size()) {
                meta.setNextAfter(list.get(to - 1).getId());
            }
            response.setMeta(meta);
            response.setData(new ArrayList<>(list.subList(from, to)));
            return Observable.just(response);
        }

        public synchronized Observable<ReplyFileResponse> uploadFile(String conversationId, File file, String fromId, String timestamp) {
            ReplyFileResponse response = new ReplyFileResponse();
            if (!messages.containsKey(conversationId) || !file.isFile()) {
                response.setMeta(meta(400, !file.isFile() ? "no file " + file : "conversation not found"));
                return Observable.just(response);
            }
            Attachment attachment = new Attachment();
            attachment.setFilename(file.getName());
            attachment.setUrl("chat-files/" + conversationId + "/" + timestamp + "/" + file.getName());
            try {
                files.put(attachment.getUrl(), java.nio.file.Files.readAllBytes(file.toPath()));
            } catch (java.io.IOException e) {
                response.setMeta(meta(500, "upload failed: " + e.getMessage()));
                return Observable.just(response);
            }
            ReplyFileResponse.ReplyFile data = new ReplyFileResponse.ReplyFile();
            data.setAttachment(attachment);
            response.setMeta(meta(200, null));
            response.setData(data);
            return Observable.just(response);
        }

        /** Marks the conversation's messages read. */
        public synchronized Observable<NetworkResponse<Object>> readConversation(String conversationId) {
            NetworkResponse<Object> response = new NetworkResponse<>();
            List<MessageData> list = messages.get(conversationId);
            if (list == null) {
                response.setMeta(meta(404, "conversation not found"));
            } else {
                for (MessageData message : list) {
                    message.setRead(Boolean.TRUE);
                }
                conversations.get(conversationId).setUnreadPartsCount(0);
                response.setMeta(meta(200, null));
            }
            return Observable.just(response);
        }

        /** Changes a message's meta data (the properties sent, e.g. {"replied": true}); the message as changed. */
        public synchronized Observable<NetworkResponse<MessageData>> updateMessage(String messageId, JsonObject changes) {
            NetworkResponse<MessageData> response = new NetworkResponse<>();
            response.setMeta(meta(404, "message not found"));
            for (List<MessageData> list : messages.values()) {
                for (MessageData message : list) {
                    if (messageId.equals(message.getId())) {
                        if (message.getMessageMetaData() == null) {
                            message.setMessageMetaData(new MessageMetaData());
                        }
                        if (changes.has("replied")) {
                            message.getMessageMetaData().setReplied(changes.get("replied").getAsBoolean());
                        }
                        response.setMeta(meta(200, null));
                        response.setData(message);
                    }
                }
            }
            return Observable.just(response);
        }

        /** A file uploaded to a conversation, by its attachment's url. */
        public synchronized Observable<ResponseBody> download(String url) {
            byte[] bytes = files.get(url);
            if (bytes == null) {
                return Observable.error(new java.io.FileNotFoundException(url));
            }
            return Observable.just(ResponseBody.create(bytes, null));
        }

        private static Meta meta(int status, String error) {
            Meta meta = new Meta();
            meta.setStatus(status);
            meta.setError(error);
            return meta;
        }
    }
}
