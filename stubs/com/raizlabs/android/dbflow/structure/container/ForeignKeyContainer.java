// Replacement for DBFlow 3's ForeignKeyContainer (not served here): the key columns of the row
// that a foreign key refers to.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

import java.util.Map;

public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {
    public ForeignKeyContainer(Class<T> table) {
        super(table);
    }

    public ForeignKeyContainer(ModelContainer<T, ?> container) {
        super(container.table);
        data.putAll(container.data);
    }

    public void put(BaseProperty column, Object value) {
        put(column.getContainerKey(), value);
    }
}
