/*
 * Maps a Stage, held as a ModelContainer of named column values, to and from rows of the Stage
 * table. The constructor registers each column's Java type in columnMap. bindToInsertValues and
 * bindToInsertStatement copy those values out in one fixed column order, loadFromCursor reads a
 * row back into the container, and toModel turns a container into a Stage. The column number is
 * the primary key used by exists and getPrimaryConditionClause, and the linked Course is stored
 * only as its own number in courseForeignKeyContainer_number.
 */
package com.galvalin.challenges.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Stage_Container extends ModelContainerAdapter<Stage> {

  /**
   * The keys registered here are the same names the bind and load methods use with getStringValue,
   * getIntValue, put and putDefault, so renaming a column means changing it in every one of them.
   * The holder argument is not read.
   */
  public Stage_Container(DatabaseHolder holder) {
    columnMap.put("title", String.class);
    columnMap.put("number", int.class);
    columnMap.put("description", String.class);
    columnMap.put("webUrl", String.class);
    columnMap.put("progress", float.class);
    columnMap.put("correctAnswers", int.class);
    columnMap.put("cumulativeStars", int.class);
    columnMap.put("points", int.class);
    columnMap.put("stars", int.class);
    columnMap.put("cardColor", int.class);
    // The course link is typed as a ForeignKeyContainer, not as a Course; in the table it becomes
    // the single integer column courseForeignKeyContainer_number.
    columnMap.put("courseForeignKeyContainer", ForeignKeyContainer.class);
  }

  @Override
  public final Class<Stage> getModelClass() {
    return Stage.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, the same quoting Stage_Table.getProperty
    // compares against.
    return "`Stage`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<Stage, ?> model) {
    String title = model.getStringValue("title");
    if (title != null) {
      values.put(Stage_Table.title.getCursorKey(), title);
    } else {
      values.putNull(Stage_Table.title.getCursorKey());
    }

    values.put(Stage_Table.number.getCursorKey(), model.getIntValue("number"));

    String description = model.getStringValue("description");
    if (description != null) {
      values.put(Stage_Table.description.getCursorKey(), description);
    } else {
      values.putNull(Stage_Table.description.getCursorKey());
    }

    String webUrl = model.getStringValue("webUrl");
    if (webUrl != null) {
      values.put(Stage_Table.webUrl.getCursorKey(), webUrl);
    } else {
      values.putNull(Stage_Table.webUrl.getCursorKey());
    }

    values.put(Stage_Table.progress.getCursorKey(), model.getFltValue("progress"));
    values.put(Stage_Table.correctAnswers.getCursorKey(), model.getIntValue("correctAnswers"));
    values.put(Stage_Table.cumulativeStars.getCursorKey(), model.getIntValue("cumulativeStars"));
    values.put(Stage_Table.points.getCursorKey(), model.getIntValue("points"));
    values.put(Stage_Table.stars.getCursorKey(), model.getIntValue("stars"));
    values.put(Stage_Table.cardColor.getCursorKey(), model.getIntValue("cardColor"));
    // The stored course value is viewed as a Course container and only its number is written, so a
    // Stage row keeps a link to its Course but none of the Course's other fields; with no course
    // the link column is set to NULL.
    ModelContainer<Course, ?> courseForeignKeyContainer = model.getInstance(model.getValue("courseForeignKeyContainer"), Course.class);
    if (courseForeignKeyContainer != null) {
      values.put(Stage_Table.courseForeignKeyContainer_number.getCursorKey(), courseForeignKeyContainer.getIntValue("number"));
    } else {
      values.putNull("`courseForeignKeyContainer_number`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<Stage, ?> model) {
    // Both kinds of ContentValues carry the same eleven columns, primary key included, so one
    // binding serves both.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ModelContainer<Stage, ?> model, int start) {
    String title = model.getStringValue("title");
    if (title != null) {
      sqLiteStatement.bindString(start + 1, title);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }

    sqLiteStatement.bindLong(start + 2, model.getIntValue("number"));

    String description = model.getStringValue("description");
    if (description != null) {
      sqLiteStatement.bindString(start + 3, description);
    } else {
      sqLiteStatement.bindNull(start + 3);
    }

    String webUrl = model.getStringValue("webUrl");
    if (webUrl != null) {
      sqLiteStatement.bindString(start + 4, webUrl);
    } else {
      sqLiteStatement.bindNull(start + 4);
    }

    // The float progress is widened to a double for binding.
    sqLiteStatement.bindDouble(start + 5, model.getFltValue("progress"));
    sqLiteStatement.bindLong(start + 6, model.getIntValue("correctAnswers"));
    sqLiteStatement.bindLong(start + 7, model.getIntValue("cumulativeStars"));
    sqLiteStatement.bindLong(start + 8, model.getIntValue("points"));
    sqLiteStatement.bindLong(start + 9, model.getIntValue("stars"));
    sqLiteStatement.bindLong(start + 10, model.getIntValue("cardColor"));
    ModelContainer<Course, ?> courseForeignKeyContainer = model.getInstance(model.getValue("courseForeignKeyContainer"), Course.class);
    if (courseForeignKeyContainer != null) {
      sqLiteStatement.bindLong(start + 11, courseForeignKeyContainer.getIntValue("number"));
    } else {
      sqLiteStatement.bindNull(start + 11);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ModelContainer<Stage, ?> model) {
    // Offset 0 puts the eleven values at indexes 1 to 11.
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<Stage, ?> model, DatabaseWrapper wrapper) {
    // Counts rows whose number equals the container's number and is true when at least one
    // matches; for example, a container with number 4 exists if any Stage row has number 4.
    return new Select(Method.count())
    .from(Stage.class).where(getPrimaryConditionClause(model))
    .count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<Stage, ?> model) {
    // Only number takes part in the key, so two Stages with different titles but the same number
    // count as the same row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Stage_Table.number.eq(model.getIntValue("number")));
    return clause;
  }

  @Override
  public final Stage toModel(ModelContainer<Stage, ?> model) {
    Stage newModel = new Stage();
    newModel.setTitle(model.getStringValue("title"));
    newModel.setNumber(model.getIntValue("number"));
    newModel.setDescription(model.getStringValue("description"));
    newModel.setWebUrl(model.getStringValue("webUrl"));
    newModel.setProgress(model.getFltValue("progress"));
    newModel.setCorrectAnswers(model.getIntValue("correctAnswers"));
    newModel.setCumulativeStars(model.getIntValue("cumulativeStars"));
    newModel.setPoints(model.getIntValue("points"));
    newModel.setStars(model.getIntValue("stars"));
    newModel.setCardColor(model.getIntValue("cardColor"));
    ModelContainer<Course, ?> courseForeignKeyContainer = model.getInstance(model.getValue("courseForeignKeyContainer"), Course.class);
    if (courseForeignKeyContainer != null) {
      newModel.courseForeignKeyContainer = new ForeignKeyContainer<Course>(courseForeignKeyContainer);
    }

    return newModel;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<Stage, ?> model) {
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.put("title", cursor.getString(index_title));
    } else {
      model.putDefault("title");
    }

    int index_number = cursor.getColumnIndex("number");
    if (index_number != -1 && !cursor.isNull(index_number)) {
      model.put("number", cursor.getInt(index_number));
    } else {
      model.putDefault("number");
    }

    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.put("description", cursor.getString(index_description));
    } else {
      model.putDefault("description");
    }

    int index_webUrl = cursor.getColumnIndex("webUrl");
    if (index_webUrl != -1 && !cursor.isNull(index_webUrl)) {
      model.put("webUrl", cursor.getString(index_webUrl));
    } else {
      model.putDefault("webUrl");
    }

    int index_progress = cursor.getColumnIndex("progress");
    if (index_progress != -1 && !cursor.isNull(index_progress)) {
      model.put("progress", cursor.getFloat(index_progress));
    } else {
      model.putDefault("progress");
    }

    int index_correctAnswers = cursor.getColumnIndex("correctAnswers");
    if (index_correctAnswers != -1 && !cursor.isNull(index_correctAnswers)) {
      model.put("correctAnswers", cursor.getInt(index_correctAnswers));
    } else {
      model.putDefault("correctAnswers");
    }

    int index_cumulativeStars = cursor.getColumnIndex("cumulativeStars");
    if (index_cumulativeStars != -1 && !cursor.isNull(index_cumulativeStars)) {
      model.put("cumulativeStars", cursor.getInt(index_cumulativeStars));
    } else {
      model.putDefault("cumulativeStars");
    }

    int index_points = cursor.getColumnIndex("points");
    if (index_points != -1 && !cursor.isNull(index_points)) {
      model.put("points", cursor.getInt(index_points));
    } else {
      model.putDefault("points");
    }

    int index_stars = cursor.getColumnIndex("stars");
    if (index_stars != -1 && !cursor.isNull(index_stars)) {
      model.put("stars", cursor.getInt(index_stars));
    } else {
      model.putDefault("stars");
    }

    int index_cardColor = cursor.getColumnIndex("cardColor");
    if (index_cardColor != -1 && !cursor.isNull(index_cardColor)) {
      model.put("cardColor", cursor.getInt(index_cardColor));
    } else {
      model.putDefault("cardColor");
    }

    // A non-NULL course number becomes a new Course container holding only that number; a missing
    // or NULL column takes the container default instead.
    int index_courseForeignKeyContainer_number = cursor.getColumnIndex("courseForeignKeyContainer_number");
    if (index_courseForeignKeyContainer_number != -1 && !cursor.isNull(index_courseForeignKeyContainer_number)) {
      ForeignKeyContainer<Course> courseForeignKeyContainer = new ForeignKeyContainer<Course>(Course.class);
      courseForeignKeyContainer.put("number", cursor.getInt(index_courseForeignKeyContainer_number));
      model.put("courseForeignKeyContainer", courseForeignKeyContainer);
    } else {
      model.putDefault("courseForeignKeyContainer");
    }
  }

  @Override
  public final ForeignKeyContainer<Stage> toForeignKeyContainer(Stage model) {
    ForeignKeyContainer<Stage> foreignKeyContainer = new ForeignKeyContainer<>(Stage.class);
    foreignKeyContainer.put(Stage_Table.number, model.getNumber());
    return foreignKeyContainer;
  }
}
