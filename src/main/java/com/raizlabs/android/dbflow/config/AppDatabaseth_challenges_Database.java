/*
 * Registers the app's one database with the holder for the Course, Stage, Quiz and User tables and
 * fills in their adapters; its name and version are read from AppDatabase's constants.
 */
package com.raizlabs.android.dbflow.config;

import com.galvalin.challenges.data.db.AppDatabase;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.data.models.Course_Adapter;
import com.galvalin.challenges.data.models.Course_Container;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.data.models.Quiz_Adapter;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Adapter;
import com.galvalin.challenges.data.models.Stage_Container;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.data.models.User_Adapter;

/**
 * The database that AppDatabase defines. Tables are created in the order they are registered
 * here: Course, Stage, Quiz, User.
 */
public final class AppDatabaseth_challenges_Database extends DatabaseDefinition {
  public AppDatabaseth_challenges_Database(DatabaseHolder holder) {
    // Each table class is mapped back to this definition in the holder, so a lookup by model class
    // finds this database.
    holder.putDatabaseForTable(Course.class, this);
    holder.putDatabaseForTable(Stage.class, this);
    holder.putDatabaseForTable(Quiz.class, this);
    holder.putDatabaseForTable(User.class, this);
    // One model adapter per table, each built with the same holder the tables were registered in.
    modelAdapters.put(Course.class, new Course_Adapter(holder));
    modelAdapters.put(Stage.class, new Stage_Adapter(holder));
    modelAdapters.put(Quiz.class, new Quiz_Adapter(holder));
    modelAdapters.put(User.class, new User_Adapter(holder));
    // Only Course and Stage get container adapters; Quiz and User have none in this definition.
    modelContainerAdapters.put(Course.class, new Course_Container(holder));
    modelContainerAdapters.put(Stage.class, new Stage_Container(holder));
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
