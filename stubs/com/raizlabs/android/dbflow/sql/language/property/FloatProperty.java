// Replacement for DBFlow 3's FloatProperty (not served here): a REAL column.
package com.raizlabs.android.dbflow.sql.language.property;

public class FloatProperty extends BaseProperty {
    public FloatProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
