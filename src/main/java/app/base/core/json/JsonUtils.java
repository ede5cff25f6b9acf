/*
 * Holds one shared Gson with adapters that make org.json JSONObject values round-trip as their
 * JSON content. toJson serialises anything through it, and fromJson turns a parse failure into
 * null.
 */
package app.base.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/** Objects to JSON text and back with Gson; an org.json JSONObject goes as the JSON it holds. */
public final class JsonUtils {

    /**
     * Without these adapters Gson would reflect over JSONObject's fields. The serializer reparses
     * src.toString() into a JsonElement, so a nested JSONObject embeds as plain JSON.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (src, type, context) ->
                    JsonParser.parseString(src.toString()))
            .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, type, context) -> {
                try {
                    return new JSONObject(json.toString());
                } catch (JSONException e) {
                    // Rethrown as JsonParseException so that fromJson's catch also covers a
                    // JSONObject that fails to build.
                    throw new JsonParseException(e);
                }
            })
            .create();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Gives null when the text is not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
