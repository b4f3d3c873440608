/*
 * Keeps string values per key in the private preferences file fav.pref, opened through the App
 * instance on each call. hasFav tests only whether the key is present, and removeToFav deletes the
 * key.
 */
package com.bradeza.mengjie.home.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradeza.mengjie.home.base.App;

public class FavArticleUtil {

    public static final String FAV = "fav.pref";

    private static SharedPreferences getPreferences(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    public static String getFav(String key) {
        SharedPreferences preferences = getPreferences(FAV);
        // A missing key reads as "-1", so a stored "-1" looks the same as no entry.
        String str = preferences.getString(key, "-1");
        return str;
    }

    public static void putToFav(String key, String value) {
        SharedPreferences preferences = getPreferences(FAV);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getFav already sees the value.
        editor.apply();
    }

    public static Boolean hasFav(String key) {
        SharedPreferences preferences = getPreferences(FAV);
        return preferences.contains(key);
    }

    public static void removeToFav(String key) {
        SharedPreferences preferences = getPreferences(FAV);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }


}
