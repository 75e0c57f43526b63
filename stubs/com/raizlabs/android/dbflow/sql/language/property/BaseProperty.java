// Replacement for DBFlow 3's BaseProperty (not served here): a table's column, named quoted in
// SQL and in ContentValues (cursor key), and plain in model containers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {
    private final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public String getCursorKey() {
        return getQuery();
    }

    public String getContainerKey() {
        return columnName;
    }
}
