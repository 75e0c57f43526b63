/*
 * Maps Stage objects to and from the DBFlow table Stage. Its primary key is the stage number, and
 * it references the Course table through courseForeignKeyContainer_number. Writes go either
 * through ContentValues or through a prepared insert statement with eleven placeholders, both
 * bound in the same column order. Reads fill a Stage from a cursor and then load its quizzes.
 * Every save, insert, update or delete first applies the same operation to the stage's quizzes and
 * only then touches the stage row.
 */
package com.galvalin.challenges.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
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
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Stage_Adapter extends ModelAdapter<Stage> {

  /**
   * The holder is not used; the adapter needs nothing from it.
   */
  public Stage_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<Stage> getModelClass() {
    return Stage.class;
  }

  @Override
  public final String getTableName() {
    return "`Stage`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Stage_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Stage model) {

    if (model.getTitle() != null) {
      contentValues.put(Stage_Table.title.getCursorKey(), model.getTitle());
    } else {
      contentValues.putNull(Stage_Table.title.getCursorKey());
    }

    contentValues.put(Stage_Table.number.getCursorKey(), model.getNumber());

    if (model.getDescription() != null) {
      contentValues.put(Stage_Table.description.getCursorKey(), model.getDescription());
    } else {
      contentValues.putNull(Stage_Table.description.getCursorKey());
    }

    if (model.getWebUrl() != null) {
      contentValues.put(Stage_Table.webUrl.getCursorKey(), model.getWebUrl());
    } else {
      contentValues.putNull(Stage_Table.webUrl.getCursorKey());
    }

    contentValues.put(Stage_Table.progress.getCursorKey(), model.getProgress());
    contentValues.put(Stage_Table.correctAnswers.getCursorKey(), model.getCorrectAnswers());
    contentValues.put(Stage_Table.cumulativeStars.getCursorKey(), model.getCumulativeStars());
    contentValues.put(Stage_Table.points.getCursorKey(), model.getPoints());
    contentValues.put(Stage_Table.stars.getCursorKey(), model.getStars());
    contentValues.put(Stage_Table.cardColor.getCursorKey(), model.getCardColor());
    if (model.courseForeignKeyContainer != null) {
      contentValues.put(Stage_Table.courseForeignKeyContainer_number.getCursorKey(), model.courseForeignKeyContainer.getIntValue("number"));
    } else {
      contentValues.putNull("`courseForeignKeyContainer_number`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Stage model) {
     // Updates reuse the insert binding, so the primary key number is written as well.
     bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Stage model, int start) {

    if (model.getTitle() != null) {
      statement.bindString(start + 1, model.getTitle());
    } else {
      statement.bindNull(start + 1);
    }

    statement.bindLong(start + 2, model.getNumber());

    if (model.getDescription() != null) {
      statement.bindString(start + 3, model.getDescription());
    } else {
      statement.bindNull(start + 3);
    }

    if (model.getWebUrl() != null) {
      statement.bindString(start + 4, model.getWebUrl());
    } else {
      statement.bindNull(start + 4);
    }

    statement.bindDouble(start + 5, model.getProgress());
    statement.bindLong(start + 6, model.getCorrectAnswers());
    statement.bindLong(start + 7, model.getCumulativeStars());
    statement.bindLong(start + 8, model.getPoints());
    statement.bindLong(start + 9, model.getStars());
    statement.bindLong(start + 10, model.getCardColor());
    if (model.courseForeignKeyContainer != null) {
      statement.bindLong(start + 11, model.courseForeignKeyContainer.getIntValue("number"));
    } else {
      statement.bindNull(start + 11);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Stage model) {
    // Binds from offset 0, so the positions line up with the placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Stage`(`title`,`number`,`description`,`webUrl`,`progress`,`correctAnswers`,`cumulativeStars`,`points`,`stars`,`cardColor`,`courseForeignKeyContainer_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Stage`(`title`,`number`,`description`,`webUrl`,`progress`,`correctAnswers`,`cumulativeStars`,`points`,`stars`,`cardColor`,`courseForeignKeyContainer_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Each stage number identifies one row. ON UPDATE and ON DELETE NO ACTION mean that changes to
    // a course row are not carried over to its stages.
    return "CREATE TABLE IF NOT EXISTS `Stage`(`title` TEXT,`number` INTEGER,`description` TEXT,`webUrl` TEXT,`progress` REAL,`correctAnswers` INTEGER,`cumulativeStars` INTEGER,`points` INTEGER,`stars` INTEGER,`cardColor` INTEGER,`courseForeignKeyContainer_number` INTEGER, PRIMARY KEY(`number`), FOREIGN KEY(`courseForeignKeyContainer_number`) REFERENCES " + FlowManager.getTableName(Course.class) + "(`number`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Stage model) {

    // Each column is looked up by name. A missing column (-1) or SQL NULL resets the field to null
    // or 0, so progress loaded this way becomes 0 rather than the -1 default.
    int indextitle = cursor.getColumnIndex("title");
    if(indextitle != -1 && !cursor.isNull(indextitle)) {
      model.setTitle(cursor.getString(indextitle));
    } else {
      model.setTitle(null);
    }

    int indexnumber = cursor.getColumnIndex("number");
    if(indexnumber != -1 && !cursor.isNull(indexnumber)) {
      model.setNumber(cursor.getInt(indexnumber));
    } else {
      model.setNumber(0);
    }

    int indexdescription = cursor.getColumnIndex("description");
    if(indexdescription != -1 && !cursor.isNull(indexdescription)) {
      model.setDescription(cursor.getString(indexdescription));
    } else {
      model.setDescription(null);
    }

    int indexwebUrl = cursor.getColumnIndex("webUrl");
    if(indexwebUrl != -1 && !cursor.isNull(indexwebUrl)) {
      model.setWebUrl(cursor.getString(indexwebUrl));
    } else {
      model.setWebUrl(null);
    }

    int indexprogress = cursor.getColumnIndex("progress");
    if(indexprogress != -1 && !cursor.isNull(indexprogress)) {
      model.setProgress(cursor.getFloat(indexprogress));
    } else {
      model.setProgress(0);
    }

    int indexcorrectAnswers = cursor.getColumnIndex("correctAnswers");
    if(indexcorrectAnswers != -1 && !cursor.isNull(indexcorrectAnswers)) {
      model.setCorrectAnswers(cursor.getInt(indexcorrectAnswers));
    } else {
      model.setCorrectAnswers(0);
    }

    int indexcumulativeStars = cursor.getColumnIndex("cumulativeStars");
    if(indexcumulativeStars != -1 && !cursor.isNull(indexcumulativeStars)) {
      model.setCumulativeStars(cursor.getInt(indexcumulativeStars));
    } else {
      model.setCumulativeStars(0);
    }

    int indexpoints = cursor.getColumnIndex("points");
    if(indexpoints != -1 && !cursor.isNull(indexpoints)) {
      model.setPoints(cursor.getInt(indexpoints));
    } else {
      model.setPoints(0);
    }

    int indexstars = cursor.getColumnIndex("stars");
    if(indexstars != -1 && !cursor.isNull(indexstars)) {
      model.setStars(cursor.getInt(indexstars));
    } else {
      model.setStars(0);
    }

    int indexcardColor = cursor.getColumnIndex("cardColor");
    if(indexcardColor != -1 && !cursor.isNull(indexcardColor)) {
      model.setCardColor(cursor.getInt(indexcardColor));
    } else {
      model.setCardColor(0);
    }

    int indexcourseForeignKeyContainer_number = cursor.getColumnIndex("courseForeignKeyContainer_number");
    // Unlike the other columns, a missing or NULL course number leaves any existing link in place
    // instead of clearing it.
    if(indexcourseForeignKeyContainer_number != -1 && !cursor.isNull(indexcourseForeignKeyContainer_number)) {
      ForeignKeyContainer<Course> refcourseForeignKeyContainer = new ForeignKeyContainer<Course>(Course.class);
      refcourseForeignKeyContainer.put("number", cursor.getInt(indexcourseForeignKeyContainer_number));
      model.courseForeignKeyContainer = refcourseForeignKeyContainer;
    }
    // Runs after number has been set, since the quiz query filters by it. On a fresh instance the
    // empty list triggers one Quiz table query for each loaded stage.
    model.loadStageQuizzes();
  }

  @Override
  public final boolean exists(Stage model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary key clause; any count above zero means the stage is
    // stored.
    return new Select(Method.count()).from(Stage.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Stage model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Stage_Table.number.eq(model.getNumber()));
    return clause;
  }

  @Override
  public final void delete(Stage model) {
    // Quizzes are deleted before the stage row. Nulling the list afterwards makes a later
    // loadStageQuizzes query again instead of returning the deleted objects.
    new DeleteModelListTransaction<Quiz>(ProcessModelInfo.withModels(model.loadStageQuizzes())).onExecute();
    model.quizzes = null;
    super.delete(model);
  }

  @Override
  public final void save(Stage model) {
    // Quizzes are saved first, from the cached list or from the Quiz table when the list is empty.
    // onExecute is called directly here rather than queued.
    new SaveModelTransaction<Quiz>(ProcessModelInfo.withModels(model.loadStageQuizzes())).onExecute();
    super.save(model);
  }

  @Override
  public final void insert(Stage model) {
    // Inserts the quizzes first, then the stage row, in the same order as save.
    new InsertModelTransaction<Quiz>(ProcessModelInfo.withModels(model.loadStageQuizzes())).onExecute();
    super.insert(model);
  }

  @Override
  public final void update(Stage model) {
    // Updates the quizzes first, then the stage row. updateStageCourseFromDb reaches this path
    // through update().
    new UpdateModelListTransaction<Quiz>(ProcessModelInfo.withModels(model.loadStageQuizzes())).onExecute();
    super.update(model);
  }

  @Override
  public final Stage newInstance() {
    // Used for each cursor row. Its empty quizzes list is what makes loadFromCursor fetch the
    // quizzes.
    return new Stage();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Stage_Table.getProperty(name);
  }

}
