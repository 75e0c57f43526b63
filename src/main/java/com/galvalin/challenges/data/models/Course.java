package com.galvalin.challenges.data.models;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A course of the catalogue in course.json and its row in the database. Stage rows refer to it by
 * number.
 */
public class Course extends BaseModel {

    @Expose
    List<Stage> stages = new ArrayList<>();
    @Expose
    private String title;
    /**
     * A colour string such as "#3366CC", parsed with Color.parseColor for the stage cards.
     */
    @Expose
    private String color;
    @Expose
    private int number;
    private int cumulativeStars = 0;

    public Course() {
    }

    /**
     * Queries the database only when the list is null or empty and caches the result, as
     * Stage.loadStageQuizzes does for quizzes.
     */
    public List<Stage> loadCourseStages() {
        if (stages == null || stages.isEmpty()) {
            this.stages = SQLite.select().from(Stage.class)
                    .where(Stage_Table.courseForeignKeyContainer_number.eq(
                            this.number)).queryList();
        }
        return stages;
    }

    /**
     * Returns null when no course row has this number.
     */
    private static Course fetchFromDb(int number) {
        return SQLite.select().from(Course.class).where(Course_Table.number.eq(number)).querySingle();
    }

    /**
     * Copies the stored cumulative stars onto this course, so a course read again from
     * course.json keeps them. Without a stored row nothing changes.
     */
    public void updateFromDb() {
        Course course = fetchFromDb(this.number);
        if (course != null) {
            this.cumulativeStars = course.cumulativeStars;
        }
    }

    /**
     * Adds the stage's stars to the stored total of the stage's course and saves it. Assumes the
     * stage is linked to a course row that exists.
     */
    public static void updateCumulativeStars(Stage stage) {
        Course course = fetchFromDb(stage.courseForeignKeyContainer.getIntValue("number"));
        course.cumulativeStars += stage.getStars();
        course.save();
    }

    public List<Stage> getStages() {
        return stages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCumulativeStars() {
        return cumulativeStars;
    }

    public void setCumulativeStars(int cumulativeStars) {
        this.cumulativeStars = cumulativeStars;
    }
}
