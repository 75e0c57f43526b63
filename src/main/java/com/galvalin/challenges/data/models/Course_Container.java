/*
 * Maps Course rows to and from a ModelContainer, a key-value holder keyed by column name, instead
 * of a Course object. The insert and update paths read the four values by key and write them into
 * ContentValues or into numbered statement slots. loadFromCursor fills the container from a query
 * row, and toModel turns a filled container into a Course. A row is identified by its number
 * column alone, and getPrimaryConditionClause, exists and toForeignKeyContainer all rely on that.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

public final class Course_Container extends ModelContainerAdapter<Course> {

    /**
     * Registers each column name with its Java type. These keys must match the strings passed to
     * getStringValue, getIntValue and put below, and the holder argument is not used.
     */
    public Course_Container(DatabaseHolder holder) {
        columnMap.put("title", String.class);
        columnMap.put("color", String.class);
        columnMap.put("number", int.class);
        columnMap.put("cumulativeStars", int.class);
    }

    @Override
    public final Class<Course> getModelClass() {
        return Course.class;
    }

    @Override
    public final String getTableName() {
        return "`Course`";
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values, com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        // Nullable text columns are written as explicit NULLs rather than left out, so an update
        // clears a stored value when the container has none.
        java.lang.String title = locator.getStringValue("title");
        if (title != null) {
            values.put(Course_Table.title.getCursorKey(), title);
        } else {
            values.putNull(Course_Table.title.getCursorKey());
        }

        java.lang.String color = locator.getStringValue("color");
        if (color != null) {
            values.put(Course_Table.color.getCursorKey(), color);
        } else {
            values.putNull(Course_Table.color.getCursorKey());
        }

        // The integer columns are always written, because getIntValue yields a primitive int.
        values.put(Course_Table.number.getCursorKey(), locator.getIntValue("number"));
        values.put(Course_Table.cumulativeStars.getCursorKey(), locator.getIntValue("cumulativeStars"));
    }

    @Override
    public final void bindToContentValues(android.content.ContentValues values, com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        // Updates reuse the insert binding, so both write the same four columns.
        this.bindToInsertValues(values, locator);
    }

    /**
     * Binds in the fixed order title, color, number, cumulativeStars at slots start+1 to start+4.
     * With start 0 the slots are 1 to 4, and a statement whose column order differs would receive
     * values in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator, int start) {
        java.lang.String title = locator.getStringValue("title");
        if (title != null) {
            statement.bindString(start + 1, title);
        } else {
            statement.bindNull(start + 1);
        }

        java.lang.String color = locator.getStringValue("color");
        if (color != null) {
            statement.bindString(start + 2, color);
        } else {
            statement.bindNull(start + 2);
        }

        statement.bindLong(start + 3, locator.getIntValue("number"));
        statement.bindLong(start + 4, locator.getIntValue("cumulativeStars"));
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        // Offset 0 is used because the statement's first placeholder is slot 1.
        this.bindToInsertStatement(statement, locator, 0);
    }

    @Override
    public final boolean exists(com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        // Runs SELECT COUNT(*) on Course filtered by the primary-key clause, so any count above 0
        // means the row already exists.
        return new Select(Method.count()).from(Course.class).where(getPrimaryConditionClause(
            locator)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        ConditionGroup clause = ConditionGroup.clause();

        // Only number forms the key; title, color and the star count play no part in identifying a
        // row.
        clause.and(Course_Table.number.eq(locator.getIntValue("number")));
        return clause;
    }

    @Override
    public final Course toModel(com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        // Copies every container value into a new Course through its setters; nothing is read from
        // the database here.
        final Course ret = new Course();
        ret.setTitle(locator.getStringValue("title"));
        ret.setColor(locator.getStringValue("color"));
        ret.setNumber(locator.getIntValue("number"));
        ret.setCumulativeStars(locator.getIntValue("cumulativeStars"));
        return ret;
    }

    @Override
    public final void loadFromCursor(android.database.Cursor cursor, com.raizlabs.android.dbflow.structure.container.ModelContainer<Course, ?> locator) {
        {
            // Each block looks up its column by name. getColumnIndex returns -1 when the cursor
            // lacks the column, and both that case and a SQL NULL fall back to putDefault instead
            // of reading a value.
            int index = cursor.getColumnIndex("title");
            if (index != -1 && !cursor.isNull(index)) {
                locator.put("title", cursor.getString(index));
            } else {
                locator.putDefault("title");
            }
        }

        {
            int index = cursor.getColumnIndex("color");
            if (index != -1 && !cursor.isNull(index)) {
                locator.put("color", cursor.getString(index));
            } else {
                locator.putDefault("color");
            }
        }

        {
            int index = cursor.getColumnIndex("number");
            if (index != -1 && !cursor.isNull(index)) {
                locator.put("number", cursor.getInt(index));
            } else {
                locator.putDefault("number");
            }
        }

        {
            int index = cursor.getColumnIndex("cumulativeStars");
            if (index != -1 && !cursor.isNull(index)) {
                locator.put("cumulativeStars", cursor.getInt(index));
            } else {
                locator.putDefault("cumulativeStars");
            }
        }
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<Course> toForeignKeyContainer(Course model) {
        // Holds only the key column, so a referencing row stores just this course's number.
        com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<Course> foreignKeyContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<Course>(Course.class);
        foreignKeyContainer.put(Course_Table.number, model.getNumber());
        return foreignKeyContainer;
    }
}
