/*
 * Holds one stage of a course as a DBFlow table row that can also be passed between Android
 * components as a Parcelable, and runs a round of play over its quizzes. A round starts with
 * prepareNewQuiz, which shuffles the quizzes and their options and resets progress and the correct
 * count. Progress then indexes the current quiz until it reaches getQuestionCount. Points gathered
 * during the round become stars in redeemPoints, which adds them to the running star total and
 * writes the row back. Quizzes come from the Gson-exposed fields or, when that list is empty, from
 * the Quiz table keyed by this stage's number.
 */
package com.galvalin.challenges.data.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.annotation.NotNull;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.galvalin.challenges.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stage extends BaseModel implements Parcelable {

    /**
     * Rebuilds stages through the protected constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Stage> CREATOR = new Parcelable.Creator<Stage>() {
        @Override
        public Stage createFromParcel(Parcel source) {
            return new Stage(source);
        }

        @Override
        public Stage[] newArray(int size) {
            return new Stage[size];
        }
    };
    /**
     * Starts empty, so loadStageQuizzes treats a fresh instance as not yet loaded and queries the
     * Quiz table.
     */
    @Expose
    List<Quiz> quizzes = new ArrayList<>();
    /**
     * Links the stage to its course by the course's number. It is set by associateCourse or from
     * the stored row, and it is not carried through the Parcel.
     */
    @NotNull
    public ForeignKeyContainer<Course> courseForeignKeyContainer;
    public String courseName;
    /**
     * Index of the current quiz, kept as a float. It is -1 until prepareNewQuiz sets it to 0.
     */
    private float progress = -1f;
    private int correctAnswers = 0;
    private int cumulativeStars = 0;
    private int points = 0;
    private int stars = 0;
    /**
     * Color int taken from the course's color string in associateCourse.
     */
    private int cardColor;
    @Expose
    private String title;
    @Expose
    private int number;
    @Expose
    private String description;
    @Expose
    private String webUrl;

    public Stage() {
    }

    /**
     * The course link is not read, so a stage rebuilt from a Parcel has a null
     * courseForeignKeyContainer.
     */
    protected Stage(Parcel in) {
        this.title = in.readString();
        this.number = in.readInt();
        this.quizzes = in.createTypedArrayList(Quiz.CREATOR);
        this.description = in.readString();
        this.webUrl = in.readString();
        this.progress = in.readFloat();
        this.correctAnswers = in.readInt();
        this.cumulativeStars = in.readInt();
        this.points = in.readInt();
        this.stars = in.readInt();
        this.cardColor = in.readInt();
        this.courseName = in.readString();
    }

    public void associateCourse(Course course) {
        // The container keeps only the course's key, which the adapter writes to the
        // courseForeignKeyContainer_number column. Color.parseColor throws
        // IllegalArgumentException if the course color string cannot be parsed.
        courseForeignKeyContainer = FlowManager.getContainerAdapter(Course.class).toForeignKeyContainer(course);
        cardColor = Color.parseColor(course.getColor());
    }

    public List<Quiz> loadStageQuizzes() {
        // A null or empty list counts as not loaded. In that case the quizzes whose stage key
        // column equals this stage's number are queried and stored in the field, so later calls
        // return the cached list.
        if (quizzes == null || quizzes.isEmpty()) {
            this.quizzes = SQLite.select().from(Quiz.class)
                    .where(Quiz_Table.stageForeignKeyContainer_number.eq(
                            this.number)).queryList();
        }
        return quizzes;
    }

    public void incrementPoints(int value) {
        points += value;
    }

    /**
     * Returns the quiz at the truncated progress while progress is below the question count, e.g.
     * progress 2.0 gives index 2. Otherwise it returns null, which isQuizComplete avoids
     * dereferencing by testing the same bound first.
     */
    public Quiz getCurrentQuiz() {
        if (getProgress() < getQuestionCount()) {
            return getQuizzes().get(((int) getProgress()));
        }
        return null;
    }

    /**
     * Caps a round at 10 questions. A list of 10 or fewer yields one less than its size, e.g. 4
     * quizzes give 3 questions, while 11 or more give 10.
     */
    public int getQuestionCount() {
        int questionsCount;
        if (getQuizzes().size() <= 10) {
            questionsCount = getQuizzes().size() - 1;
        } else {
            questionsCount = 10;
        }
        return questionsCount;
    }

    /**
     * Shuffles the cached list in place, so its stored order changes, then restarts the round at
     * progress 0.
     */
    public void prepareNewQuiz() {
        Collections.shuffle(getQuizzes());
        for (Quiz quiz : getQuizzes()) {
            Collections.shuffle(quiz.getOptions());
        }
        setProgress(0f);
        setCorrectAnswers(0);
    }

    public void redeemPoints() {
        // Each question is worth 10000 points in this scale. With 10 questions the divisor is
        // 100000, so 45000 points gives 4500000 / 100000 = 45 percent, which is 4 stars. The
        // division is integer division, so Math.round sees an already truncated value. A stage of
        // one quiz has no questions, and so 0 percent.
        int maxPoints = getQuestionCount() * 10000;

        int percent = maxPoints == 0 ? 0 : Math.round(points * 100 / maxPoints);
        // Stars start at 0, so a percent of 0 leaves the stage with none and skips the block. A
        // percent above 100 still enters the block, adding 0 stars while clearing points and
        // saving.
        stars = 0;
        if (percent > 0) {
            if (percent < 20) {
                stars = 1;
            } else if (percent < 40) {
                stars = 2;
            } else if (percent < 60) {
                stars = 3;
            } else if (percent < 80) {
                stars = 4;
            } else if (percent <= 100) {
                stars = 5;
            }
            cumulativeStars += stars;
            points = 0;
            // Copies the stored course link onto this instance before writing. A copy rebuilt from
            // a Parcel, whose link is null, therefore keeps its course in the row.
            updateStageCourseFromDb();
        }
    }

    /**
     * Maps the running star total to a rank label: below 20 is rookie, 20 to 39 amateur, 40 to 59
     * expert, 60 to 79 genius, and 80 and up connoisseur. For example, 45 gives expert.
     */
    public int getCumulativeStarsDescription() {
        int descriptionId = R.string.rookie_label;
        if (cumulativeStars >= 20) {
            if (cumulativeStars < 40) {
                descriptionId = R.string.amateur_label;
            } else if (cumulativeStars < 60) {
                descriptionId = R.string.expert_label;
            } else if (cumulativeStars < 80) {
                descriptionId = R.string.genius_label;
            } else if (cumulativeStars >= 80) {
                descriptionId = R.string.connoisseur_label;
            }
        }
        return descriptionId;
    }

    /**
     * Maps one round's stars to the same labels. Each of 2 to 5 picks a rank, while 0, 1 and any
     * value outside 0 to 5 fall back to rookie.
     */
    public static int getStarDescription(int stars) {
        int descriptionId = R.string.rookie_label;
        if (stars >= 2) {
            if (stars == 2) {
                descriptionId = R.string.amateur_label;
            } else if (stars == 3) {
                descriptionId = R.string.expert_label;
            } else if (stars == 4) {
                descriptionId = R.string.genius_label;
            } else if (stars == 5) {
                descriptionId = R.string.connoisseur_label;
            }
        }
        return descriptionId;
    }

    public boolean isQuizComplete() {
        // Tests the bound first, so getCurrentQuiz is only dereferenced when it returns a quiz.
        return (getProgress() >= getQuestionCount()) || getCurrentQuiz().isComplete();
    }

    public boolean wasQuizSkipped() {
        return getCurrentQuiz().wasSkipped();
    }

    /**
     * Post-increment: returns the count before adding one.
     */
    public int incrementCorrect() {
        return correctAnswers++;
    }

    /**
     * Post-increment: returns the progress before adding one.
     */
    public float incrementProgress() {
        return progress++;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public List<Quiz> getQuizzes() {
        return quizzes;
    }

    public void setQuizzes(ArrayList<Quiz> quizzes) {
        this.quizzes = quizzes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public int getCumulativeStars() {
        return cumulativeStars;
    }

    public void setCumulativeStars(int cumulativeStars) {
        this.cumulativeStars = cumulativeStars;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    /**
     * Overload taking a primitive. The cursor.getInt calls in loadFromCursor pick this one rather
     * than the Integer version.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getCardColor() {
        return cardColor;
    }

    public void setCardColor(int cardColor) {
        this.cardColor = cardColor;
    }

    public Stage updateStageFromDb() {
        // Reloads the stored row by number and copies over its stars, points, star total and
        // course link. Progress, correct answers, quizzes and text fields keep their in-memory
        // values. The stored row is returned as well.
        Stage stage = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(this.number)).querySingle();
        this.stars = stage.stars;
        this.points = stage.points;
        this.cumulativeStars = stage.cumulativeStars;
        this.courseForeignKeyContainer = stage.courseForeignKeyContainer;
        return stage;
    }

    public Stage updateStageCourseFromDb() {
        // Takes only the course link from the stored row, then writes the whole instance. The
        // write includes its quizzes through the adapter's update.
        Stage stage = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(this.number)).querySingle();
        this.courseForeignKeyContainer = stage.courseForeignKeyContainer;
        update();
        return stage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.number);
        dest.writeTypedList(this.quizzes);
        dest.writeString(this.description);
        dest.writeString(this.webUrl);
        dest.writeFloat(this.progress);
        dest.writeInt(this.correctAnswers);
        dest.writeInt(this.cumulativeStars);
        dest.writeInt(this.points);
        dest.writeInt(this.stars);
        dest.writeInt(this.cardColor);
        dest.writeString(this.courseName);
    }
}
