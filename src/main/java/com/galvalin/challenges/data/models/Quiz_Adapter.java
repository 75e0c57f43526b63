/*
 * Saves and loads Quiz objects in the Quiz table. Each write path reads the model's getters and
 * fills ContentValues or numbered statement slots in the column order of the insert query. On the
 * way, it turns the three string lists into single text values through StringListConverter and the
 * status enum into its constant name. loadFromCursor reverses those conversions for a row. exists
 * and getPrimaryConditionClause identify a quiz by uuid, and the link to a Stage is kept as a
 * foreign-key container holding that stage's number.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

public final class Quiz_Adapter extends ModelAdapter<Quiz> {
  /**
   * One converter instance, created with the adapter, serves every list column in both directions.
   */
  private final StringListConverter stringListConverter;

  /**
   * Constructor that takes in the {@link com.raizlabs.android.dbflow.config.DatabaseHolder} reference.
   */
  public Quiz_Adapter(com.raizlabs.android.dbflow.config.DatabaseHolder holder) {
    // The database holder is not used; only the converter is set up.
    stringListConverter = new StringListConverter();
  }

  @Override
  public final Class<Quiz> getModelClass() {
    return Quiz.class;
  }

  @Override
  public final String getTableName() {
    return "`Quiz`";
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
    return Quiz_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(android.content.ContentValues values, Quiz model) {
    // Every column follows the same pattern: copy the getter's value, leave the local null if the
    // getter returns null, and write putNull so that an update also clears the stored column.
    java.lang.String _type = null;
    if (model.getType() != null) {
      _type = (model.getType());
    }
    if (_type != null) {
            values.put(Quiz_Table.type.getCursorKey(), _type);
          } else {
            values.putNull(Quiz_Table.type.getCursorKey());
          }

    java.lang.String _question = null;
    if (model.getQuestion() != null) {
      _question = (model.getQuestion());
    }
    if (_question != null) {
            values.put(Quiz_Table.question.getCursorKey(), _question);
          } else {
            values.putNull(Quiz_Table.question.getCursorKey());
          }

    java.lang.String _hint = null;
    if (model.getHint() != null) {
      _hint = (model.getHint());
    }
    if (_hint != null) {
            values.put(Quiz_Table.hint.getCursorKey(), _hint);
          } else {
            values.putNull(Quiz_Table.hint.getCursorKey());
          }

    java.lang.String _language = null;
    if (model.getLanguage() != null) {
      _language = (model.getLanguage());
    }
    if (_language != null) {
            values.put(Quiz_Table.language.getCursorKey(), _language);
          } else {
            values.putNull(Quiz_Table.language.getCursorKey());
          }

    java.lang.String _uuid = null;
    if (model.getUuid() != null) {
      _uuid = (model.getUuid());
    }
    if (_uuid != null) {
            values.put(Quiz_Table.uuid.getCursorKey(), _uuid);
          } else {
            values.putNull(Quiz_Table.uuid.getCursorKey());
          }

    // A list goes through getDBValue only when it is non-null, so a null list is stored as NULL
    // while an empty list is still handed to the converter.
    java.lang.String _options = null;
    java.util.List _optionsConv = null;
    if (model.getOptions() != null) {
      _optionsConv = (model.getOptions());
    }
    if (_optionsConv != null) {
      _options = stringListConverter.getDBValue(_optionsConv);
    }
    if (_options != null) {
            values.put(Quiz_Table.options.getCursorKey(), _options);
          } else {
            values.putNull(Quiz_Table.options.getCursorKey());
          }

    java.lang.String _answers = null;
    java.util.List _answersConv = null;
    if (model.getAnswers() != null) {
      _answersConv = (model.getAnswers());
    }
    if (_answersConv != null) {
      _answers = stringListConverter.getDBValue(_answersConv);
    }
    if (_answers != null) {
            values.put(Quiz_Table.answers.getCursorKey(), _answers);
          } else {
            values.putNull(Quiz_Table.answers.getCursorKey());
          }

    java.lang.String _userAnswers = null;
    java.util.List _userAnswersConv = null;
    if (model.getUserAnswers() != null) {
      _userAnswersConv = (model.getUserAnswers());
    }
    if (_userAnswersConv != null) {
      _userAnswers = stringListConverter.getDBValue(_userAnswersConv);
    }
    if (_userAnswers != null) {
            values.put(Quiz_Table.userAnswers.getCursorKey(), _userAnswers);
          } else {
            values.putNull(Quiz_Table.userAnswers.getCursorKey());
          }

    // The enum is stored by name(), for example CORRECT as the text CORRECT, which loadFromCursor
    // reads back with valueOf.
    java.lang.String _status = null;
    QuestionStatus _statusConv = null;
    if (model.getStatus() != null) {
      _statusConv = (model.getStatus());
    }
    if (_statusConv != null) {
      _status = (_statusConv.name());
    }
    if (_status != null) {
            values.put(Quiz_Table.status.getCursorKey(), _status);
          } else {
            values.putNull(Quiz_Table.status.getCursorKey());
          }

    // Only the stage's number is stored; when there is no container, the column is written as NULL
    // under its quoted name.
    if (model.stageForeignKeyContainer != null) {
            values.put(Quiz_Table.stageForeignKeyContainer_number.getCursorKey(), model.stageForeignKeyContainer.getIntValue("number"));
          } else {
            values.putNull("`stageForeignKeyContainer_number`");
          }

  }

  @Override
  public final void bindToContentValues(android.content.ContentValues values, Quiz model) {
    // Updates write the same ten columns as inserts.
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Quiz model, int start) {
    // Slot offsets 1 to 10 follow the column list of getInsertStatementQuery exactly, so adding or
    // reordering a column means changing both together.
    java.lang.String _type = null;
    if (model.getType() != null) {
      _type = (model.getType());
    }
    if (_type != null) {
            statement.bindString(start + 1 , _type);
          } else {
            statement.bindNull(start + 1);
          }

    java.lang.String _question = null;
    if (model.getQuestion() != null) {
      _question = (model.getQuestion());
    }
    if (_question != null) {
            statement.bindString(start + 2 , _question);
          } else {
            statement.bindNull(start + 2);
          }

    java.lang.String _hint = null;
    if (model.getHint() != null) {
      _hint = (model.getHint());
    }
    if (_hint != null) {
            statement.bindString(start + 3 , _hint);
          } else {
            statement.bindNull(start + 3);
          }

    java.lang.String _language = null;
    if (model.getLanguage() != null) {
      _language = (model.getLanguage());
    }
    if (_language != null) {
            statement.bindString(start + 4 , _language);
          } else {
            statement.bindNull(start + 4);
          }

    java.lang.String _uuid = null;
    if (model.getUuid() != null) {
      _uuid = (model.getUuid());
    }
    if (_uuid != null) {
            statement.bindString(start + 5 , _uuid);
          } else {
            statement.bindNull(start + 5);
          }

    java.lang.String _options = null;
    java.util.List _optionsConv = null;
    if (model.getOptions() != null) {
      _optionsConv = (model.getOptions());
    }
    if (_optionsConv != null) {
      _options = stringListConverter.getDBValue(_optionsConv);
    }
    if (_options != null) {
            statement.bindString(start + 6 , _options);
          } else {
            statement.bindNull(start + 6);
          }

    java.lang.String _answers = null;
    java.util.List _answersConv = null;
    if (model.getAnswers() != null) {
      _answersConv = (model.getAnswers());
    }
    if (_answersConv != null) {
      _answers = stringListConverter.getDBValue(_answersConv);
    }
    if (_answers != null) {
            statement.bindString(start + 7 , _answers);
          } else {
            statement.bindNull(start + 7);
          }

    java.lang.String _userAnswers = null;
    java.util.List _userAnswersConv = null;
    if (model.getUserAnswers() != null) {
      _userAnswersConv = (model.getUserAnswers());
    }
    if (_userAnswersConv != null) {
      _userAnswers = stringListConverter.getDBValue(_userAnswersConv);
    }
    if (_userAnswers != null) {
            statement.bindString(start + 8 , _userAnswers);
          } else {
            statement.bindNull(start + 8);
          }

    java.lang.String _status = null;
    QuestionStatus _statusConv = null;
    if (model.getStatus() != null) {
      _statusConv = (model.getStatus());
    }
    if (_statusConv != null) {
      _status = (_statusConv.name());
    }
    if (_status != null) {
            statement.bindString(start + 9 , _status);
          } else {
            statement.bindNull(start + 9);
          }

    if (model.stageForeignKeyContainer != null) {
            // The stage key is an int in the container and is bound as a long, matching the
            // INTEGER column.
            statement.bindLong(start + 10 , model.stageForeignKeyContainer.getIntValue("number"));
          } else {
            statement.bindNull(start + 10);
          }

  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Quiz model) {
    // Start 0 makes the first bound slot 1, which is the first SQL placeholder.
    this.bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has ten placeholders, in the same order as the slots bound by bindToInsertStatement.
    return "INSERT INTO `Quiz`(`type`,`question`,`hint`,`language`,`uuid`,`options`,`answers`,`userAnswers`,`status`,`stageForeignKeyContainer_number`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so both statement paths bind identically.
    return "INSERT INTO `Quiz`(`type`,`question`,`hint`,`language`,`uuid`,`options`,`answers`,`userAnswers`,`status`,`stageForeignKeyContainer_number`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // uuid is the primary key. stageForeignKeyContainer_number refers to the number column of the
    // Stage table, whose name is looked up at run time. The list columns are TEXT because they
    // hold converted strings.
    return "CREATE TABLE IF NOT EXISTS `Quiz`(`type` TEXT,`question` TEXT,`hint` TEXT,`language` TEXT,`uuid` TEXT,`options` TEXT,`answers` TEXT,`userAnswers` TEXT,`status` null,`stageForeignKeyContainer_number` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`stageForeignKeyContainer_number`) REFERENCES " + FlowManager.getTableName(Stage.class) + "(`number`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(android.database.Cursor cursor, Quiz model) {
    {
      // A missing column (index -1) and a SQL NULL both set the field to null.
      int columnIndex = cursor.getColumnIndex("type");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setType(cursor.getString(columnIndex));
      } else {
        model.setType(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("question");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setQuestion(cursor.getString(columnIndex));
      } else {
        model.setQuestion(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("hint");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setHint(cursor.getString(columnIndex));
      } else {
        model.setHint(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("language");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setLanguage(cursor.getString(columnIndex));
      } else {
        model.setLanguage(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("uuid");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setUuid(cursor.getString(columnIndex));
      } else {
        model.setUuid(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("options");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        // The stored text is turned back into a list by the same converter that wrote it.
        model.setOptions(stringListConverter.getModelValue(cursor.getString(columnIndex)));
      } else {
        model.setOptions(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("answers");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setAnswers(stringListConverter.getModelValue(cursor.getString(columnIndex)));
      } else {
        model.setAnswers(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("userAnswers");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.setUserAnswers(stringListConverter.getModelValue(cursor.getString(columnIndex)));
      } else {
        model.setUserAnswers(null);
      }
    }

    {
      int columnIndex = cursor.getColumnIndex("status");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        // valueOf throws IllegalArgumentException if the stored text is not exactly one of the
        // constant names.
        model.setStatus(QuestionStatus.valueOf(cursor.getString(columnIndex)));
      } else {
        model.setStatus(null);
      }
    }

    {
      // Unlike the other columns, a missing or NULL stage key leaves the model's existing
      // container untouched instead of clearing it. Otherwise a fresh container is made that holds
      // just the stage number.
      int columnIndex = cursor.getColumnIndex("stageForeignKeyContainer_number");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
        model.stageForeignKeyContainer = new ForeignKeyContainer<Stage>(Stage.class);
                model.stageForeignKeyContainer.put("number", cursor.getInt(columnIndex));
      }
    }

  }

  @Override
  public final boolean exists(Quiz model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Counts rows whose uuid equals the model's; any count above 0 means the quiz is already
    // stored.
    return new Select(Method.count()).from(Quiz.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Quiz model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause compares uuid only; no other field takes part.
    clause.and(Quiz_Table.uuid.eq(model.getUuid()));
    return clause;
  }

  @Override
  public final Quiz newInstance() {
    // Returns a blank Quiz for loadFromCursor to fill.
    return new Quiz();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
    // Delegates to the table class, which throws for unknown names.
    return Quiz_Table.getProperty(columnName);
  }
}
