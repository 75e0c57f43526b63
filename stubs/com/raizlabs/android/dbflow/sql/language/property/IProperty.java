// Replacement for DBFlow 3's IProperty (not served here): something a query can name, such as a
// column or a method like COUNT(*).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /**
     * The SQL text that names this property in a query.
     */
    String getQuery();
}
