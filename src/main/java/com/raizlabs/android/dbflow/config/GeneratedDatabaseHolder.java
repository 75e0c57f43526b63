package com.raizlabs.android.dbflow.config;

/**
 * Holds every database of the app; FlowManager.init loads it by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabaseth_challenges_Database(this);
  }
}
