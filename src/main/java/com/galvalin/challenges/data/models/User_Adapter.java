/*
 * Maps the User model to the SQLite `User` table for DBFlow. It writes the seven fields into
 * ContentValues or numbered statement slots, reads them back from a Cursor, supplies the table's
 * CREATE statement and checks whether a row exists by id. Column handles all come from User_Table,
 * so the column order in getAllColumnProperties, the INSERT column list and bind slots 1 to 7 must
 * stay aligned. bindToContentValues and bindToStatement delegate to the insert variants, so every
 * write path binds the same values.
 */
package com.galvalin.challenges.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class User_Adapter extends ModelAdapter<User> {

  public User_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return User_Table.getAllColumnProperties();
  }

  /**
   * Each of the seven keys is always put: a null string gets an explicit putNull instead of being
   * left out, so the ContentValues never lacks a column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    values.put(User_Table.id.getCursorKey(), model.id);
    if (model.email != null) {
      values.put(User_Table.email.getCursorKey(), model.email);
    } else {
      values.putNull(User_Table.email.getCursorKey());
    }
    if (model.name != null) {
      values.put(User_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(User_Table.name.getCursorKey());
    }
    if (model.imageUri != null) {
      values.put(User_Table.imageUri.getCursorKey(), model.imageUri);
    } else {
      values.putNull(User_Table.imageUri.getCursorKey());
    }
    if (model.gamesId != null) {
      values.put(User_Table.gamesId.getCursorKey(), model.gamesId);
    } else {
      values.putNull(User_Table.gamesId.getCursorKey());
    }
    values.put(User_Table.cumulativeStars.getCursorKey(), model.cumulativeStars);
    // SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
    values.put(User_Table.isSubscribedToNewsletter.getCursorKey(), model.isSubscribedToNewsletter ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, User model) {
    bindToInsertValues(values, model);
  }

  /**
   * Slot numbers are shifted by start: with start 0, id binds to parameter 1 and
   * isSubscribedToNewsletter to 7, while start 2 moves them to 3 and 9. The order must match the
   * column list in getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    statement.bindLong(1 + start, model.id);
    if (model.email != null) {
      statement.bindString(2 + start, model.email);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.name != null) {
      statement.bindString(3 + start, model.name);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.imageUri != null) {
      statement.bindString(4 + start, model.imageUri);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.gamesId != null) {
      statement.bindString(5 + start, model.gamesId);
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.cumulativeStars);
    statement.bindLong(7 + start, model.isSubscribedToNewsletter ? 1L : 0L);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, User model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Both insert queries name the columns in bind-slot order, so any column change must update
    // both strings and bindToInsertStatement together.
    return "INSERT INTO `User`(`id`,`email`,`name`,`imageUri`,`gamesId`,`cumulativeStars`,`isSubscribedToNewsletter`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`id`,`email`,`name`,`imageUri`,`gamesId`,`cumulativeStars`,`isSubscribedToNewsletter`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is declared both UNIQUE and the primary key; cumulativeStars and the newsletter flag are
    // INTEGER columns, matching the bindLong calls.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER UNIQUE,`email` TEXT,`name` TEXT,`imageUri` TEXT,`gamesId` TEXT,`cumulativeStars` INTEGER,`isSubscribedToNewsletter` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Columns are looked up by name, so a cursor with only some columns still loads. A missing
   * column (index -1) or an SQL NULL resets the field to 0, null or false instead of throwing, so
   * stale values on a reused model are cleared.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_email = cursor.getColumnIndex("email");
    if(index_email != -1 && !cursor.isNull(index_email)) {
      model.email = cursor.getString(index_email);
    } else {
      model.email = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_imageUri = cursor.getColumnIndex("imageUri");
    if(index_imageUri != -1 && !cursor.isNull(index_imageUri)) {
      model.imageUri = cursor.getString(index_imageUri);
    } else {
      model.imageUri = null;
    }
    int index_gamesId = cursor.getColumnIndex("gamesId");
    if(index_gamesId != -1 && !cursor.isNull(index_gamesId)) {
      model.gamesId = cursor.getString(index_gamesId);
    } else {
      model.gamesId = null;
    }
    int index_cumulativeStars = cursor.getColumnIndex("cumulativeStars");
    if(index_cumulativeStars != -1 && !cursor.isNull(index_cumulativeStars)) {
      model.cumulativeStars = cursor.getInt(index_cumulativeStars);
    } else {
      model.cumulativeStars = 0;
    }
    int index_isSubscribedToNewsletter = cursor.getColumnIndex("isSubscribedToNewsletter");
    if(index_isSubscribedToNewsletter != -1 && !cursor.isNull(index_isSubscribedToNewsletter)) {
      // Only a stored 1 reads as true; any other integer, for example 2, loads as false.
      model.isSubscribedToNewsletter = cursor.getInt(index_isSubscribedToNewsletter) == 1;
    } else {
      model.isSubscribedToNewsletter = false;
    }
  }

  /**
   * Counts rows matching the id clause below, so the result depends only on model.id and not on
   * the other fields.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    return new Select(Method.count())
    .from(User.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The key is id alone, and id is the table's primary key, so this clause matches at most one
   * row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(User model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(User_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to User_Table.getProperty, which throws IllegalArgumentException for a name that
    // is not one of the seven columns.
    return User_Table.getProperty(name);
  }
}
