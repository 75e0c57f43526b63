/*
 * Defines the Quiz columns as typed query properties and maps a column name back to its property.
 * The three list columns are typed as List, although in the table they hold converted text. status
 * is typed as the enum, and the foreign-key column is an int property carrying the linked Stage's
 * number. Queries and the adapter use these fields, while getProperty and the converter serve
 * lookups by name.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Quiz_Table {
  public static final com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter
      PROPERTY_CONVERTER = new com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter() {
    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final Property<String> type =
      new Property<String>(Quiz.class, "type");

  public static final Property<String> question =
      new Property<String>(Quiz.class, "question");

  public static final Property<String> hint =
      new Property<String>(Quiz.class, "hint");

  public static final Property<String> language =
      new Property<String>(Quiz.class, "language");

  public static final Property<String> uuid =
      new Property<String>(Quiz.class, "uuid");

  /**
   * Typed as a raw List to match the model value; the adapter stores it as text through
   * StringListConverter.
   */
  public static final Property<java.util.List> options =
      new Property<java.util.List>(Quiz.class, "options");

  public static final Property<java.util.List> answers =
      new Property<java.util.List>(Quiz.class, "answers");

  public static final Property<java.util.List> userAnswers =
      new Property<java.util.List>(Quiz.class, "userAnswers");

  /**
   * Typed as the enum, while the stored value is the constant's name written by the adapter.
   */
  public static final Property<QuestionStatus> status =
      new Property<QuestionStatus>(Quiz.class, "status");

  /**
   * Holds the number of the linked Stage row, which is an int key.
   */
  public static final IntProperty stageForeignKeyContainer_number =
      new IntProperty(Quiz.class, "stageForeignKeyContainer_number");

  /**
   * Returns a new array on each call, in the same order as the adapter's insert columns, so
   * callers can change it without affecting others.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
    return new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {
      type,
      question,
      hint,
      language,
      uuid,
      options,
      answers,
      userAnswers,
      status,
      stageForeignKeyContainer_number};
  }

  public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // Quoting first lets a bare name such as uuid match the case `uuid`. Anything outside the
        // ten cases throws IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`type`": {
            return type;
            }
            case "`question`": {
            return question;
            }
            case "`hint`": {
            return hint;
            }
            case "`language`": {
            return language;
            }
            case "`uuid`": {
            return uuid;
            }
            case "`options`": {
            return options;
            }
            case "`answers`": {
            return answers;
            }
            case "`userAnswers`": {
            return userAnswers;
            }
            case "`status`": {
            return status;
            }
            case "`stageForeignKeyContainer_number`": {
            return stageForeignKeyContainer_number;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
  }
}
