// Replacement for DBFlow 3's Condition (not served here): column = value, the value bound as an
// argument; a null value tests IS NULL.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

import java.util.List;

public class Condition implements SQLCondition {
    private final BaseProperty column;
    private final Object value;

    public Condition(BaseProperty column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column.getQuery());
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append(" = ?");
            args.add(String.valueOf(value));
        }
    }
}
