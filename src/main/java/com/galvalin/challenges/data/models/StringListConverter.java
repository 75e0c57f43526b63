package com.galvalin.challenges.data.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of strings in one TEXT column as a JSON array, so values that hold commas,
 * quotes or brackets come back unchanged. An empty list is stored as "[]".
 */
public class StringListConverter extends TypeConverter<String, List<String>> {
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    @Override
    public String getDBValue(List<String> model) {
        return GSON.toJson(model, LIST_TYPE);
    }

    @Override
    public List<String> getModelValue(String data) {
        return GSON.fromJson(data, LIST_TYPE);
    }
}
