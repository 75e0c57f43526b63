/*
 * Holds one question of a stage. It is filled from JSON through the @Expose fields, saved as a
 * database row linked to its stage, and passed between Android components as a Parcelable. The
 * student's reply is kept in userAnswers and its outcome in status, which isComplete and
 * wasSkipped read. The three studentAnswer overloads each replace userAnswers with a list built
 * from their argument. writeToParcel and the Parcel constructor must stay in step field by field,
 * and the stage link is not carried through a parcel.
 */
package com.galvalin.challenges.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One question of a stage. type is "multiplechoice", "fillintheblank" (the question marks each
 * blank with "$$$") or "reorder". answers holds the correct option, the blanks' answers in order,
 * or the options in their correct order.
 */
public class Quiz extends BaseModel implements Parcelable {

    /**
     * Unparcelling goes through the Parcel constructor, so the field read order there must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        // Called by the framework with a parcel positioned at the data writeToParcel wrote.
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Quiz[size];
        }
    };
    /**
     * Link to the owning stage row. associateStage sets it; after unparcelling it is null.
     */
    public ForeignKeyContainer<Stage> stageForeignKeyContainer;
    @Expose
    private String type;
    @Expose
    private String question;
    @Expose
    private String hint;
    @Expose
    private String language;
    @Expose
    private String uuid;
    @Expose
    private List<String> options = new ArrayList<>();
    @Expose
    private List<String> answers = new ArrayList<>();
    /**
     * Starts as an empty list, so a quiz that has not been answered reports no answers rather than
     * null. Each studentAnswer call replaces the whole list.
     */
    private List<String> userAnswers = new ArrayList<>();
    /**
     * Null until the question is answered or skipped.
     */
    private QuestionStatus status;

    public Quiz() {
    }

    /**
     * stageForeignKeyContainer is not parcelled, as in Stage.
     */
    protected Quiz(Parcel in) {
        // Reads follow the exact order of writeToParcel: five strings, then three string lists,
        // then the status name.
        this.type = in.readString();
        this.question = in.readString();
        this.hint = in.readString();
        this.language = in.readString();
        this.uuid = in.readString();
        this.options = in.createStringArrayList();
        this.answers = in.createStringArrayList();
        this.userAnswers = in.createStringArrayList();
        // Status travels as its enum name. A null name stands for an unanswered question and comes
        // back as null; a name missing from QuestionStatus makes valueOf throw
        // IllegalArgumentException.
        String statusName = in.readString();
        this.status = statusName == null ? null : QuestionStatus.valueOf(statusName);
    }

    public void associateStage(Stage stage) {
        // Wraps the stage in a DBFlow foreign key container and replaces any earlier link.
        stageForeignKeyContainer = FlowManager.getContainerAdapter(Stage.class).toForeignKeyContainer(stage);
    }

    public boolean isComplete() {
        // Both an answered and a skipped question count as complete; only a null status means the
        // question is still open.
        return status != null;
    }

    public boolean wasSkipped() {
        return status == QuestionStatus.SKIPPED;
    }

    /**
     * Records a multiple choice answer.
     */
    public void studentAnswer(String answer) {
        // Copies into an ArrayList because singletonList is immutable, so later changes to
        // userAnswers do not throw.
        this.userAnswers = new ArrayList<>(Collections.singletonList(answer));
    }

    /**
     * Records the blanks' answers in blank order.
     */
    public void studentAnswer(String[] answers) {
        // Arrays.asList is fixed-size and backed by the array. Copying it detaches userAnswers
        // from the caller's array.
        this.userAnswers = new ArrayList<>(Arrays.asList(answers));
    }

    /**
     * Records the options in the order the student put them.
     */
    public void studentAnswer(List<String> answers) {
        // Stores the caller's list itself, so later changes to that list show up in userAnswers.
        this.userAnswers = answers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public List<String> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<String> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public QuestionStatus getStatus() {
        return status;
    }

    public void setStatus(QuestionStatus status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the order of the reads in Quiz(Parcel). A new field has to
        // go in at the same point in both.
        dest.writeString(this.type);
        dest.writeString(this.question);
        dest.writeString(this.hint);
        dest.writeString(this.language);
        dest.writeString(this.uuid);
        dest.writeStringList(this.options);
        dest.writeStringList(this.answers);
        dest.writeStringList(this.userAnswers);
        // Writes the enum's name, or null while unanswered; the Parcel constructor turns it back
        // with valueOf.
        dest.writeString(this.status == null ? null : this.status.name());
    }
}
