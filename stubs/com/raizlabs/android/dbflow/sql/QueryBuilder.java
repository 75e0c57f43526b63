// Replacement for DBFlow 3's QueryBuilder (not served here): only the identifier quoting that the
// generated _Table classes use.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Wraps a column or table name in backticks unless it is already wrapped.
     */
    public static String quoteIfNeeded(String name) {
        if (name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
