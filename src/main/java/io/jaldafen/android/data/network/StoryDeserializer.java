/*
 * Converts a pop-up story JSON object into a `PopUpMessage`. `blocks` is an array of arrays, and
 * the first element of each inner array is the array of items. Each item gives its `type` and its
 * `params.backgroundImage`. The top level adds `expiration_time`, `params.backgroundColor` and
 * `id`, and the raw JSON text is kept as well.
 */
package io.jaldafen.android.data.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.jaldafen.android.data.network.wss_responses.PopUpMessage;
import io.jaldafen.android.data.network.wss_responses.StoryBlock;
import io.jaldafen.android.data.network.wss_responses.StoryItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoryDeserializer implements JsonDeserializer<PopUpMessage> {

    @Override
    public PopUpMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject obj = json != null ? json.getAsJsonObject() : null;

        // Returns null rather than throwing when there is no input or it has no `blocks`.
        if (obj == null || !obj.has("blocks")) return null;

        JsonArray blocks = obj.get("blocks").getAsJsonArray();

        if(blocks != null) {
            List<StoryBlock> blocksList = new ArrayList<>();
            for (Iterator<JsonElement> iterator = blocks.iterator(); iterator.hasNext(); ) {
                JsonElement element = iterator.next();
                JsonArray blockArray = element.getAsJsonArray();
                if (blockArray != null) {

                    // Only the first element of each block is read, so each block needs at least
                    // one element. For example, `[[itemA,itemB], x]` gives one `StoryBlock` with
                    // two items, and `x` is ignored.
                    JsonArray items = blockArray.get(0).getAsJsonArray();
                    List<StoryItem> storyItemsList = new ArrayList<>();
                    if (items != null) {
                        for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); ) {
                            JsonElement elem = it.next();
                            // A missing `type` or background image becomes an empty string rather
                            // than null.
                            String type = elem.getAsJsonObject().has("type") ? elem.getAsJsonObject().get("type").getAsString() : "";
                            String backgroundImageUrl = "";
                            JsonObject params = elem.getAsJsonObject().has("params") ? elem.getAsJsonObject().get("params").getAsJsonObject() : null;
                            if (params != null && params.has("backgroundImage"))
                                backgroundImageUrl = params.get("backgroundImage").getAsString();

                            storyItemsList.add(new StoryItem(type, backgroundImageUrl));
                        }
                    }

                    blocksList.add(new StoryBlock(storyItemsList));
                }
            }

            // An absent or JSON-null expiration gives 0.
            long expirationTime = obj.has("expiration_time") && !obj.get("expiration_time").isJsonNull() ? obj.get("expiration_time").getAsLong() : 0L;
            String backgroundColor = "";
            if (obj.has("params")){
                    JsonObject params = obj.get("params").getAsJsonObject();
                    if (params.has("backgroundColor"))
                        backgroundColor = params.get("backgroundColor").getAsString();
            }

            // `id` must be present; every other top-level field has a default.
            String adminId = obj.get("id").getAsString();
            String sourceData = json.toString();
            return new PopUpMessage(adminId, sourceData, blocksList, expirationTime, backgroundColor);
        }
        return null;
    }
}
