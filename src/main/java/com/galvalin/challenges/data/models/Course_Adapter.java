/*
 * Maps Course models to the Course table for DBFlow. It binds fields to ContentValues and prepared
 * statements, reads them back from cursors, and identifies rows by the number primary key. Save,
 * insert, update and delete each process the course's stages in a transaction first and only then
 * act on the course row, so stage rows are written or removed together with their course.
 */
package com.galvalin.challenges.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.runtime.transaction.process.DeleteModelListTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelInfo;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.UpdateModelListTransaction;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Course_Adapter extends ModelAdapter<Course> {
  public Course_Adapter(DatabaseHolder holder) {}

  @Override
  public final Class<Course> getModelClass() {
    return Course.class;
  }

  @Override
  public final String getTableName() {
    return "`Course`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Course_Table.getAllColumnProperties();
  }

  /**
   * A null title or color is written as SQL NULL; number and cumulativeStars are written without a
   * null check.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Course model) {
    if (model.getTitle() != null) {
      contentValues.put(Course_Table.title.getCursorKey(), model.getTitle());
    } else {
      contentValues.putNull(Course_Table.title.getCursorKey());
    }
    if (model.getColor() != null) {
      contentValues.put(Course_Table.color.getCursorKey(), model.getColor());
    } else {
      contentValues.putNull(Course_Table.color.getCursorKey());
    }
    contentValues.put(Course_Table.number.getCursorKey(), model.getNumber());
    contentValues.put(Course_Table.cumulativeStars.getCursorKey(), model.getCumulativeStars());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Course model) {
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Course model, int start) {
    if (model.getTitle() != null) {
      statement.bindString(start + 1, model.getTitle());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getColor() != null) {
      statement.bindString(start + 2, model.getColor());
    } else {
      statement.bindNull(start + 2);
    }
    statement.bindLong(start + 3, model.getNumber());
    statement.bindLong(start + 4, model.getCumulativeStars());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Course model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column order here must match the bind order in bindToInsertStatement.
    return "INSERT INTO `Course`(`title`,`color`,`number`,`cumulativeStars`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Course`(`title`,`color`,`number`,`cumulativeStars`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // number is the primary key, so two courses with the same number map to one row.
    return "CREATE TABLE IF NOT EXISTS `Course`(`title` TEXT,`color` TEXT,`number` INTEGER,`cumulativeStars` INTEGER, PRIMARY KEY(`number`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Course model) {
    // getColumnIndex returns -1 when the cursor lacks the column; a missing or NULL column leaves
    // title and color null and the integers 0.
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }
    int index_color = cursor.getColumnIndex("color");
    if (index_color != -1 && !cursor.isNull(index_color)) {
      model.setColor(cursor.getString(index_color));
    } else {
      model.setColor(null);
    }
    int index_number = cursor.getColumnIndex("number");
    if (index_number != -1 && !cursor.isNull(index_number)) {
      model.setNumber(cursor.getInt(index_number));
    } else {
      model.setNumber(0);
    }
    int index_cumulativeStars = cursor.getColumnIndex("cumulativeStars");
    if (index_cumulativeStars != -1 && !cursor.isNull(index_cumulativeStars)) {
      model.setCumulativeStars(cursor.getInt(index_cumulativeStars));
    } else {
      model.setCumulativeStars(0);
    }
    // After the scalar fields are set, loadCourseStages is called, so each cursor read also
    // triggers the stage load.
    model.loadCourseStages();
  }

  @Override
  public final boolean exists(Course model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary clause; any count above zero means a course with this
    // number is already stored.
    return new Select(Method.count()).from(Course.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Course model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Course_Table.number.eq(model.getNumber()));
    return clause;
  }

  @Override
  public final void delete(Course model) {
    // Stages are deleted before the course row, and clearing the stages field drops the model's
    // reference to the deleted list.
    new DeleteModelListTransaction<Stage>(ProcessModelInfo.withModels(model.loadCourseStages())).onExecute();
    model.stages = null;
    super.delete(model);
  }

  @Override
  public final void save(Course model) {
    // The stage transaction runs synchronously through onExecute before the course row is saved.
    new SaveModelTransaction<Stage>(ProcessModelInfo.withModels(model.loadCourseStages())).onExecute();
    super.save(model);
  }

  @Override
  public final void insert(Course model) {
    new InsertModelTransaction<Stage>(ProcessModelInfo.withModels(model.loadCourseStages())).onExecute();
    super.insert(model);
  }

  @Override
  public final void update(Course model) {
    // Update follows the same stages-first order as save and insert.
    new UpdateModelListTransaction<Stage>(ProcessModelInfo.withModels(model.loadCourseStages())).onExecute();
    super.update(model);
  }

  @Override
  public final Course newInstance() {
    return new Course();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Course_Table.getProperty(name);
  }
}
