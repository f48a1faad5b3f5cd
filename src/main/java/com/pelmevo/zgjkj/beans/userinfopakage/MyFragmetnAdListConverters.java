/*
 * Lets Room store a list of MyFragmentBannerBean in one text column, converting it to and from
 * JSON with Gson.
 */
package com.pelmevo.zgjkj.beans.userinfopakage;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MyFragmetnAdListConverters {
    @TypeConverter
    public List<MyFragmentBannerBean> stringToObject(String data) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // MyFragmentBannerBean objects rather than generic maps.
        Type listType = new TypeToken<List<MyFragmentBannerBean>>(){}.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public String objectToString(List<MyFragmentBannerBean> someObjects) {
        return new Gson().toJson(someObjects);
    }
}
