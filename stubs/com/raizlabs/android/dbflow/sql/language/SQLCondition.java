// Replacement for DBFlow 3's SQLCondition (not served here): a WHERE term that writes its SQL
// with placeholders and adds the values to bind, in order.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
