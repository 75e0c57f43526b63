/*
 * Holds one DBFlow property handle per User column. These handles build typed conditions such as
 * id.eq(...) in User_Adapter. getAllColumnProperties returns them in table column order, and
 * getProperty resolves a column name to its handle. PROPERTY_CONVERTER exposes that same lookup to
 * BaseContentProvider.
 */
package com.galvalin.challenges.data.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class User_Table {
  /**
   * Routes content-provider column lookups through getProperty, so an unknown name throws here as
   * well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return User_Table.getProperty(columnName);
    }
  };

  public static final IntProperty id = new IntProperty(User.class, "id");

  public static final Property<String> email = new Property<String>(User.class, "email");

  public static final Property<String> name = new Property<String>(User.class, "name");

  public static final Property<String> imageUri = new Property<String>(User.class, "imageUri");

  public static final Property<String> gamesId = new Property<String>(User.class, "gamesId");

  public static final IntProperty cumulativeStars = new IntProperty(User.class, "cumulativeStars");

  public static final Property<Boolean> isSubscribedToNewsletter = new Property<Boolean>(User.class, "isSubscribedToNewsletter");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, in the same column order as the CREATE and INSERT
    // statements in User_Adapter.
    return new IProperty[]{id,email,name,imageUri,gamesId,cumulativeStars,isSubscribedToNewsletter};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is quoted first, so both id and `id` match the backtick-quoted case labels.
    // Matching is case-sensitive, so Id or any other name reaches the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`email`": {
        return email;
      }
      case "`name`": {
        return name;
      }
      case "`imageUri`": {
        return imageUri;
      }
      case "`gamesId`": {
        return gamesId;
      }
      case "`cumulativeStars`": {
        return cumulativeStars;
      }
      case "`isSubscribedToNewsletter`": {
        return isSubscribedToNewsletter;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
