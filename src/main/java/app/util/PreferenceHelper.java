/*
 * Wraps one private SharedPreferences file, "yzgkj_sp", behind a lazily created singleton. Each
 * typed put goes through putValue, which picks the editor method from the value's runtime type and
 * writes with commit; remove uses apply instead. Reads pass straight to SharedPreferences with the
 * caller's default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    // Sharedpreference数据库引用
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static PreferenceHelper instance;
 
    public PreferenceHelper(Context context) {
        super();
        preferences = context.getSharedPreferences("yzgkj_sp", Context.MODE_PRIVATE);

    }
 
    /**
     * Double-checked creation, so only the first caller's context opens the file and later
     * contexts are ignored.
     */
    public static PreferenceHelper getInstance(Context context) {
    	if (instance == null) {
			synchronized (PreferenceHelper.class) {
				if (instance == null) {
					instance = new PreferenceHelper(context);
				}
			}
    	}
        return instance;
    }
 
    /**
     * 
     * 删除一个preference
     * 
     * @param key
     *            key
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
 
    /**
     * 
     * Save value to the preference by the key
     * 
     * @param key
     *            key
     * @param value
     *            value
     */
    public void putValue(String key, Object value) {
        // A null value writes nothing and leaves any earlier value in place; use remove to delete
        // a key.
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, which can be read back only through
            // getString.
            editor.putString(key, value.toString());
        }
        // commit blocks the caller until the write reaches disk, unlike the apply used by remove.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        putValue(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putValue(key, value);
    }

    public void putLong(String key, long value) {
        putValue(key, value);
    }

    public long getLong(String key, long defaultvalue) {
        return preferences.getLong(key, defaultvalue);
    }

    public void putString(String key, String value) {
        putValue(key, value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
