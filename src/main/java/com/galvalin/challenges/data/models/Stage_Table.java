/*
 * Holds one static column descriptor per Stage column for building queries, and resolves column
 * names back to those descriptors. getProperty is the single name lookup, used directly and
 * through PROPERTY_CONVERTER.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Stage_Table {
  public static final Property<String> title = new Property<>(Stage.class, "title");

  public static final IntProperty number = new IntProperty(Stage.class, "number");

  public static final Property<String> description = new Property<>(Stage.class, "description");

  public static final Property<String> webUrl = new Property<>(Stage.class, "webUrl");

  public static final FloatProperty progress = new FloatProperty(Stage.class, "progress");

  public static final IntProperty correctAnswers = new IntProperty(Stage.class, "correctAnswers");

  public static final IntProperty cumulativeStars = new IntProperty(Stage.class, "cumulativeStars");

  public static final IntProperty points = new IntProperty(Stage.class, "points");

  public static final IntProperty stars = new IntProperty(Stage.class, "stars");

  public static final IntProperty cardColor = new IntProperty(Stage.class, "cardColor");

  /**
   * The course link is stored as the Course's number under this combined name, the same key
   * Stage_Container binds and reads.
   */
  public static final IntProperty courseForeignKeyContainer_number = new IntProperty(Stage.class, "courseForeignKeyContainer_number");

  /**
   * Returns a new array on each call, in the same order Stage_Container binds statement values:
   * title first, course number eleventh.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{title,number,description,webUrl,progress,correctAnswers,cumulativeStars,points,stars,cardColor,courseForeignKeyContainer_number};
  }

  /**
   * Lets a content provider turn a column name into a property by delegating to getProperty, so an
   * unknown name throws the same way.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return Stage_Table.getProperty(name);
    }

  };

  public static BaseProperty getProperty(String columnName) {
    // Names are compared in backtick-quoted form, so title becomes `title` before the switch.
    // Matching is case-sensitive: Title becomes `Title`, matches no case and reaches the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`number`": {
        return number;
      }
      case "`description`": {
        return description;
      }
      case "`webUrl`": {
        return webUrl;
      }
      case "`progress`": {
        return progress;
      }
      case "`correctAnswers`": {
        return correctAnswers;
      }
      case "`cumulativeStars`": {
        return cumulativeStars;
      }
      case "`points`": {
        return points;
      }
      case "`stars`": {
        return stars;
      }
      case "`cardColor`": {
        return cardColor;
      }
      case "`courseForeignKeyContainer_number`": {
        return courseForeignKeyContainer_number;
      }
      default: {
        // Any name outside the eleven columns fails with an exception instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
