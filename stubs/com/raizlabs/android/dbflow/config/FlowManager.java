// Replacement for DBFlow 3's FlowManager (not served here): init loads the generated database
// holder, opens each database it defines, and then hands out the adapters and databases by
// model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

public final class FlowManager {
    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static volatile DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Opens every database afresh for this context; a previous init's databases are closed once
     * the work queued for them is done.
     */
    public static synchronized void init(Context context) {
        DatabaseHolder previous = holder;
        if (previous != null) {
            AsyncModel.awaitQueued();
            for (DatabaseDefinition definition : previous.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No generated database holder " + HOLDER, e);
        }
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.open(context.getApplicationContext());
        }
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException(table + " is not a table of any database");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).modelAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return getDatabaseForTable(table).modelContainerAdapters.get(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
