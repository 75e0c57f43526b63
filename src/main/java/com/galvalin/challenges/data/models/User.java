/*
 * Stores the device's player profile as a single row, looked up by a shared static id, and lets
 * callers add earned stars to that row's running total.
 */
package com.galvalin.challenges.data.models;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * User information per current device and player.
 *
 */
public class User extends BaseModel {

    /**
     * Because this is static, it is shared by all User objects and selects which row fetchFromDb
     * reads; it starts at 1.
     */
    public static int id = 1;

    public String email;

    public String name;

    public String imageUri;

    public int cumulativeStars;

    public String gamesId;

    @SerializedName("subscribed_to_newsletter")
    public boolean isSubscribedToNewsletter;

    public User(String email, String name, String imageUri, String id) {
        this.email = email;
        this.name = name;
        this.imageUri = imageUri;
        this.gamesId = id;
    }

    public User(String name, String imageUri, String id) {
        this.name = name;
        this.imageUri = imageUri;
        this.gamesId = id;
    }

    public User() {
    }

    public static User fetchFromDb() {
        return SQLite.select()
                .from(User.class)
                .where(User_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Reads the row, adds stars to its total and saves it back; a negative stars value lowers the
     * total.
     */
    public static void updateCumulativeStars(int stars) {
        User user = User.fetchFromDb();
        user.cumulativeStars += stars;
        user.save();
    }
}
