/*
 * Wraps Gson so callers get null instead of an exception on empty input, null arguments or
 * malformed JSON. Each call builds a fresh Gson with complex map-key serialization, and reading
 * also parses dates in the "yyyy-MM-dd HH:mm:ss" pattern. toMap runs toJson and then flattens the
 * top-level fields into strings.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GsonUtils {

	public static <T> T fromJson(String value, Class<T> classOfT) {
		T result = null;
		if (!TextUtils.isEmpty(value) && classOfT != null) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").enableComplexMapKeySerialization().create();
			try {
				// JsonSyntaxException is a JsonParseException, so malformed text falls to the
				// empty catch and null is returned.
				result = gson.fromJson(value, classOfT);
			} catch (JsonParseException ignored) {
			}
		}
		return result;
	}

	public static <T> String toJson(T t) {
		String result = null;

		// Null input gives null, not the text "null" that Gson would write.
		if (t == null) {
			result = null;
		} else {
			Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
			try {
				result = gson.toJson(t);
			} catch (JsonIOException ignored) {
			}
		}
		return result;
	}

	public static <T> T fromJson(JSONObject value, Class<T> classOfT) {
		T result = null;
		if (value != null && classOfT != null) {
			result = fromJson(value.toString(), classOfT);
		}
		return result;
	}

	public static <T> List<T> fromJsonList(String value, TypeToken<List<T>> typeToken) {
		List<T> result = null;
		if (!TextUtils.isEmpty(value) && typeToken != null) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").enableComplexMapKeySerialization().create();
			try {
                // The TypeToken carries the element type, which a plain Class cannot express for a
                // List.
                result = gson.fromJson(value, typeToken.getType());
            } catch (JsonParseException ignored) {
			}
		}
		return result;
	}

	public static Map<String, String> toMap(Object value) {
		Map<String, String> result = null;
		if (value == null) {
			result = null;
		} else {
			String json = toJson(value);
			if (TextUtils.isEmpty(json)) {
				result = null;
			} else {
				JsonParser parser = new JsonParser();
				// The map is created before parsing, so a parse failure returns an empty or partly
				// filled map rather than null.
				result = new HashMap<String, String>();
				try {
					JsonObject obj = parser.parse(json).getAsJsonObject();
					Set<Map.Entry<String, JsonElement>> set = obj.entrySet();
					for (Map.Entry<String, JsonElement> entry : set) {
						// Nested objects are kept as JSON text: {"a":1,"b":{"c":2}} gives a="1"
						// and b="{\"c\":2}".
						if (entry.getValue() instanceof JsonObject) {
							result.put(entry.getKey(), entry.getValue().toString());
						} else {
							result.put(entry.getKey(), entry.getValue().getAsString());
						}
					}
				} catch (JsonParseException ignored) {
				}
			}
		}
		return result;
	}
}
