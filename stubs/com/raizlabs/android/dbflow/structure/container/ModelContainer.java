// Replacement for DBFlow 3's ModelContainer (not served here): a model's column values held by
// column name. A missing or default value reads as null, 0 or 0f.
package com.raizlabs.android.dbflow.structure.container;

import java.util.HashMap;
import java.util.Map;

public abstract class ModelContainer<T, DataClass> {
    final Class<T> table;
    final Map<String, Object> data = new HashMap<>();

    ModelContainer(Class<T> table) {
        this.table = table;
    }

    public void put(String columnName, Object value) {
        data.put(columnName, value);
    }

    public void putDefault(String columnName) {
        data.remove(columnName);
    }

    public Object getValue(String columnName) {
        return data.get(columnName);
    }

    public String getStringValue(String columnName) {
        Object value = getValue(columnName);
        return value == null ? null : String.valueOf(value);
    }

    public int getIntValue(String columnName) {
        Object value = getValue(columnName);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public float getFltValue(String columnName) {
        Object value = getValue(columnName);
        return value == null ? 0f : ((Number) value).floatValue();
    }

    /**
     * The container that a foreign key column holds, or null when it holds none.
     */
    @SuppressWarnings("unchecked")
    public <U> ModelContainer<U, ?> getInstance(Object value, Class<U> table) {
        return value instanceof ModelContainer ? (ModelContainer<U, ?>) value : null;
    }
}
