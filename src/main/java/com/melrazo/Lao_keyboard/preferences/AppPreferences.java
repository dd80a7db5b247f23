/*
 * Gives one process-wide accessor for a private SharedPreferences file named by the app_pref_name
 * resource. The file is opened lazily on the first get or set call with any Context and then
 * cached in prefs, so the Context passed to later calls is ignored. Setters use commit, so the
 * value is written before they return.
 */
package com.melrazo.Lao_keyboard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class AppPreferences {

    /**
     * Created eagerly at class load; the private constructor blocks other instances.
     */
    private static AppPreferences sInstance = new AppPreferences();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private AppPreferences() {
        // Not allowed for public
    }

    public static AppPreferences getInstance() {
        return sInstance;
    }

    /**
     * Returns defValue when the key is missing; a value stored under that key with another type
     * makes SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defValue, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    public Boolean getBoolean(String key, boolean defValue, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    public void setBoolean(String key, Boolean value, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        // Each set call takes a fresh editor; the field only keeps the latest one.
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        editor.apply();

    }

    public void setInt(String key, int value, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        // commit returns whether the write succeeded; that result is not checked.
        editor.commit();

    }

    public void setString(String key, String value, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
