/*
 * Static put and get wrappers around one private SharedPreferences file, held in a static field
 * that init fills. Any call before init throws NullPointerException. Each put applies its edit, so
 * gets see the new value at once.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. init must run once at start (the Application does it).
 */
public class SpUtils {

    private static final String NAME = "factory_config";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context keeps the static field from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** Drops everything stored (logout). */
    public static void clear() {
        // After clear, every ConfigUtils getter returns its default, so usePhoto reads true again.
        preferences.edit().clear().apply();
    }
}
