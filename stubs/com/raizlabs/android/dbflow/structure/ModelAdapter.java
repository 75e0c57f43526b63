// Replacement for DBFlow 3's ModelAdapter (not served here): the generated _Adapter subclasses
// supply the table's SQL, bindings and keys; this base writes rows with them. save updates the
// row that exists() finds, or inserts one; every value is bound as an argument.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<T> {
    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String name);

    public boolean exists(T model) {
        return exists(model, database());
    }

    /**
     * This stub runs an UPDATE by primary key and inserts only when it changed no row, without
     * calling exists(); DBFlow's save checks exists() first and also sends change notifications,
     * which this stub never does.
     */
    public void save(T model) {
        if (updateRow(model) == 0) {
            insertRow(model);
        }
    }

    public void insert(T model) {
        insertRow(model);
    }

    public void update(T model) {
        updateRow(model);
    }

    public void delete(T model) {
        List<String> args = new ArrayList<>();
        String where = primaryCondition(model, args);
        database().delete(getTableName(), where, args.toArray(new String[0]));
    }

    private void insertRow(T model) {
        DatabaseStatement statement = database().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            // The row id that executeInsert returns is dropped in this stub, while DBFlow hands it
            // to updateAutoIncrement so an autoincrement key is set on the model.
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private int updateRow(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = primaryCondition(model, args);
        return database().update(getTableName(), values, where, args.toArray(new String[0]));
    }

    private String primaryCondition(T model, List<String> args) {
        StringBuilder where = new StringBuilder();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        return where.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
