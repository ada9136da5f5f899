package mappers;

import com.google.gson.Gson;

import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;

import java.util.ArrayList;

/**
 * A messages answer as the chat keeps it: its meta, its messages, and their raw JSON (source data) to match each
 * message with by id.
 */
public abstract class MessagesResponseMapper {

    public static final MessagesResponse map(MessagesResponse response) {
        MessagesResponse mapped = new MessagesResponse();
        mapped.setMeta(response.getMeta());
        // A null data list becomes an empty one, so readers of the mapped answer need no null
        // check.
        ArrayList<MessageData> data = response.getData() != null ? response.getData() : new ArrayList<>();
        mapped.setData(data);
        // With no raw JSON from the server, it is rebuilt from the parsed messages with a default
        // Gson. It is then never null, but it holds only the fields the model keeps.
        mapped.setSourceData(response.getSourceData() != null ? response.getSourceData() : new Gson().toJsonTree(data));
        return mapped;
    }

    /** The same mapping, under the name the paging calls it by. */
    public static final MessagesResponse mapResponse(MessagesResponse response) {
        return map(response);
    }
}
