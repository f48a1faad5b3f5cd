/*
 * Stores a list of carousel beans as one Gson JSON string under a key in a private
 * SharedPreferences file and reads it back.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.beans.WeishuoColumBean.CarouselBean;

import java.util.ArrayList;
import java.util.List;

public class ListPreferenceCache {

    private android.content.SharedPreferences prefs;
    private android.content.SharedPreferences.Editor editor;

    public ListPreferenceCache(Context context, String sp) {
        prefs = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * A null or empty list is ignored and leaves the earlier value stored. editor.clear() removes
     * every key in the file before the new one is written, so the file holds only the last key
     * saved; commit writes synchronously.
     */
    public <T> void saveList(String key, List<CarouselBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.clear();
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Returns a new empty list when the key was never saved.
     */
    public <T> List<CarouselBean> loadList(String key) {
        List<CarouselBean> emptyList = new ArrayList<>();
        String lastCacheJson = prefs.getString(key, null);
        if (lastCacheJson == null) {
            return emptyList;
        }
        Gson gson = new Gson();
        return gson.fromJson(lastCacheJson, new TypeToken<List<CarouselBean>>() {
        }.getType());
    }

}
