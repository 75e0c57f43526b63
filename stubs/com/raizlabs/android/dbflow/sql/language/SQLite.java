// Replacement for DBFlow 3's SQLite entry point (not served here).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    public static Select select() {
        return new Select();
    }
}
