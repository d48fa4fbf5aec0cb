package app.util;

import android.content.SharedPreferences;

/**
 * The app's older SharedPreferences ("sharePreferences"), created once by LanguageUtils to read a
 * language chosen before the key-value store existed.
 */
public final class SharedPrefsHolder {
    public static SharedPrefsHolder instance;
    public SharedPreferences sharedPreferences;
}
