/*
 * Extracts the `meta` object from a response and maps it to `ResponseMeta` with a new Gson
 * instance. Any failure instead yields a meta with status 400 and the exception text, so this
 * method does not throw.
 */
package io.jaldafen.android.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class MetaDeserializer implements JsonDeserializer<ResponseMeta> {

    @Override
    public ResponseMeta deserialize(
        JsonElement json,
        Type typeOfT,
        JsonDeserializationContext context
    ) {

        try {
            // If the response is not a JSON object, `getAsJsonObject` throws
            // `IllegalStateException`, which the first catch below handles.
            JsonElement metaJson = json.getAsJsonObject().get("meta");
            return new Gson().fromJson(metaJson, ResponseMeta.class);
        } catch (IllegalStateException ex) {
            ResponseMeta meta = new ResponseMeta();
            meta.errorText = ex.toString();
            meta.statusCode = 400;
            return meta;
        } catch (Exception ex) {
            ResponseMeta meta = new ResponseMeta();
            meta.errorText = ex.toString();
            meta.statusCode = 400;
            return meta;
        }

    }
}
