/*
 * Declares the DBFlow database by name and schema version for the table classes to refer to.
 */
package com.galvalin.challenges.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "th_challenges";
    public static final int VERSION = 1;
}
