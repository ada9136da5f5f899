package json.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class JsonFieldUtils {
    /**
     * The element must be a JSON object, or Gson throws. A member holding JSON null counts as
     * absent.
     */
    public static boolean hasNonNullMember(JsonElement jsonElement, String fieldName) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        return jsonObject.has(fieldName) && !jsonObject.get(fieldName).isJsonNull();
    }

    public static boolean hasNonNullObjectMember(JsonObject jsonObject, String fieldName) {
        return jsonObject.has(fieldName) && !jsonObject.get(fieldName).isJsonNull();
    }

    /** hasNonNullMember, under the name the chat's event parsers call it by. */
    public static boolean hasField(JsonElement jsonElement, String fieldName) {
        return hasNonNullMember(jsonElement, fieldName);
    }

    /** hasNonNullObjectMember, under the name the chat's event parsers call it by. */
    public static boolean hasObjectField(JsonObject jsonObject, String fieldName) {
        return hasNonNullObjectMember(jsonObject, fieldName);
    }
}
