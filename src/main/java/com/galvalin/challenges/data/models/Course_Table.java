/*
 * Exposes the Course columns as typed query properties and resolves a column name back to its
 * property, for building queries and for a content provider's converter.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Course_Table {
  /**
   * Lets a content provider turn a column name into a property by delegating to getProperty.
   */
  public static final com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter
      PROPERTY_CONVERTER = new com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter() {
    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final Property<String> title =
      new Property<String>(Course.class, "title");

  public static final Property<String> color =
      new Property<String>(Course.class, "color");

  public static final IntProperty number =
      new IntProperty(Course.class, "number");

  public static final IntProperty cumulativeStars =
      new IntProperty(Course.class, "cumulativeStars");

  /**
   * Returns a new array on every call, in the same column order the container binds them.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
    return new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {
      title,
      color,
      number,
      cumulativeStars};
  }

  public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // The name is quoted first, so a bare name such as number meets the case `number`. A name
        // outside the four cases throws IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`": {
            return title;
            }
            case "`color`": {
            return color;
            }
            case "`number`": {
            return number;
            }
            case "`cumulativeStars`": {
            return cumulativeStars;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
  }
}
