/*
 * Section-header entry for the leaderboard list: adds a subtitle and two int values, collection
 * and timespan, to the inherited name. The constructor is private, so headers come only from the
 * nested builder. Each with* call sets one field and returns the same builder for chaining, and
 * build copies the current values into a new header. but() starts a fresh builder with the same
 * values, so a variant can be changed without touching the first builder.
 */
package com.galvalin.challenges.ui.views.leaderboard.header;

import com.galvalin.challenges.ui.views.leaderboard.LeaderboardListItem;

public class LeaderboardHeader extends LeaderboardListItem {

  public String subtitle;
  public int collection;
  public int timespan;

  private LeaderboardHeader(String name, String subtitle, int collection, int timespan) {
    super(name);
    this.subtitle = subtitle;
    this.collection = collection;
    this.timespan = timespan;
  }

  public static class LeaderboardHeaderBuilder {
    private String subtitle;
    private int collection;
    private int timespan;
    private String name;

    private LeaderboardHeaderBuilder() {
    }

    public static LeaderboardHeaderBuilder aLeaderboardHeader() {
      return new LeaderboardHeaderBuilder();
    }

    public LeaderboardHeaderBuilder withSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public LeaderboardHeaderBuilder withCollection(int collection) {
      this.collection = collection;
      return this;
    }

    public LeaderboardHeaderBuilder withTimespan(int timespan) {
      this.timespan = timespan;
      return this;
    }

    public LeaderboardHeaderBuilder withName(String name) {
      this.name = name;
      return this;
    }

    public LeaderboardHeaderBuilder but() {
      return aLeaderboardHeader().withSubtitle(subtitle).withCollection(collection).withTimespan(timespan).withName(name);
    }

    /**
     * Fields never set keep Java defaults: null for the strings and 0 for collection and timespan.
     */
    public LeaderboardHeader build() {
      return new LeaderboardHeader(name, subtitle, collection, timespan);
    }
  }
}
