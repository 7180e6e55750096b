/*
 * Reads typed values from an org.json JSONObject with a fallback. Every getter first checks
 * hasValue, so a null object, an empty key, a missing key or a JSON null yields the default
 * instead of an exception.
 */
package app.util;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static double getDouble(JSONObject json, String key) {
        return getDouble(json, key, 0.0);
    }

    public static double getDouble(JSONObject json, String key, double def) {
        if (hasValue(json, key)) {
            // optDouble coerces a numeric string such as "3.5" to 3.5 and returns def for text
            // that is not a number.
            return json.optDouble(key, def);
        }
        return def;
    }

    public static int getInt(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    public static int getInt(JSONObject json, String key, int def) {
        if (hasValue(json, key)) {
            // optInt truncates numbers and numeric strings, so 2.9 gives 2 and "12" gives 12.
            return json.optInt(key, def);
        }
        return def;
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        if (hasValue(json, key)) {
            return json.optJSONArray(key);
        }
        return null;
    }

    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String def) {
        if (hasValue(json, key)) {
            // optString converts non-string values to text, so the number 5 gives "5".
            return json.optString(key, def);
        }
        return def;
    }



    public static JSONObject parseJsonObject(String jsonStr) {
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean hasValue(JSONObject jsonObj, String key) {
        return jsonObj != null &&
                !TextUtils.isEmpty(key) &&
                jsonObj.has(key) &&
                !jsonObj.isNull(key);
    }
}
