/*
 * Holds one Gson instance, configured with custom deserializers for specific network response
 * types.
 */
package app.carrot.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.jaldafen.android.data.network.ClosedConversationDeserializer;
import io.jaldafen.android.data.network.MessageEventDeserializer;
import io.jaldafen.android.data.network.MetaDeserializer;
import io.jaldafen.android.data.network.ResponseMeta;
import io.jaldafen.android.data.network.StoryDeserializer;
import io.jaldafen.android.data.network.wss_responses.ClosedConversationResponse;
import io.jaldafen.android.data.network.wss_responses.MessageResponse;
import io.jaldafen.android.data.network.wss_responses.PopUpMessage;

public class GsonModule {

    private Gson gson;

    public GsonModule() {
        // Built once per module. Only these four types get custom parsing: fromJson(json,
        // MessageResponse.class) runs MessageEventDeserializer, and every other type uses Gson's
        // default reflection.
        gson = new GsonBuilder()
                .registerTypeAdapter(ResponseMeta.class, new MetaDeserializer())
                .registerTypeAdapter(ClosedConversationResponse.class, new ClosedConversationDeserializer())
                .registerTypeAdapter(MessageResponse.class, new MessageEventDeserializer())
                .registerTypeAdapter(PopUpMessage.class, new StoryDeserializer())
                .create();
    }

    public Gson getGson() {
        return gson;
    }
}
