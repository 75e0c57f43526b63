// Replacement for DBFlow 3's From and Where (not served here): runs a SELECT on the table's
// database with the condition's values bound as arguments, and loads rows into new models
// through the table's ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final String columns;
    private final Class<T> table;
    private SQLCondition condition;

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public From<T> where(SQLCondition condition) {
        this.condition = condition;
        return this;
    }

    public List<T> queryList() {
        return load("");
    }

    public T querySingle() {
        List<T> models = load(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper, columns, "");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> load(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        Cursor cursor = query(FlowManager.getDatabaseForTable(table).getWritableDatabase(), columns, limit);
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private Cursor query(DatabaseWrapper wrapper, String selected, String limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(selected)
                .append(" FROM ").append(FlowManager.getTableName(table));
        List<String> args = new ArrayList<>();
        if (condition != null) {
            sql.append(" WHERE ");
            condition.appendConditionToQuery(sql, args);
        }
        // Condition values are bound here as query arguments, whereas DBFlow writes them into the
        // SQL text itself.
        return wrapper.rawQuery(sql.append(limit).toString(), args.toArray(new String[0]));
    }
}
