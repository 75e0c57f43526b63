/*
 * Drives the graph's CourseLoader and checks what it stores and what it publishes. setUp waits for
 * the start-up load, then subscribes to cachedCourses and sorts each later emission by the thread
 * it arrives on. reload calls reloadCourses and pumps the main looper until a new main-thread list
 * appears, and fails if any list came off the main thread. The catalogue test compares the
 * published lists and the database rows against course.json, then checks that stars saved for
 * stage 3 survive a reload. A separate test round-trips StringListConverter.
 */
package com.galvalin.challenges.data.models;

import android.app.Application;
import android.os.Looper;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.util.FileUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loads course.json through the graph's CourseLoader into the database. */
@RunWith(RobolectricTestRunner.class)
public class CourseLoaderTest {
    private Application app;
    private CourseLoader loader;
    /**
     * These are the lists received on and off the main thread. reload returns the newest from
     * onMain, and offMain must stay empty.
     */
    private final List<List<Course>> onMain = new ArrayList<>(), offMain = new ArrayList<>();

    @Before public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The graph's loader, which the application class already asked for a first load.
        loader = Treehouse.component(app).courseLoader();
        // If the start-up load were still running, its list could arrive after subscribing and be
        // taken for a reload.
        AppDriver.awaitStartLoad();
        // A one-element array lets the anonymous Action1 read a flag that this method changes
        // afterwards.
        final boolean[] subscribed = {false};
        loader.cachedCourses().subscribe(new Action1<List<Course>>() {
            @Override public void call(List<Course> courses) {
                // What the relay replays on subscribing is left out: only loads that end later count.
                if (subscribed[0]) (Looper.myLooper() == Looper.getMainLooper() ? onMain : offMain).add(courses);
            }
        });
        // The flag is set only after subscribe returns, so anything delivered during subscribe is
        // ignored.
        subscribed[0] = true;
    }

    @Test public void loadsTheCatalogueIntoLinkedRowsAndKeepsStoredStars() throws Exception {
        // The asset is read directly, so the expected values do not pass through the loader.
        JSONArray catalogue = new JSONArray(new FileUtil(app).readAsset("course.json").toBlocking().single());
        List<Course> courses = reload();
        // Courses are compared by index, so the loader must keep the order of course.json.
        assertEquals(catalogue.length(), courses.size());
        for (int c = 0; c < catalogue.length(); c++) {
            JSONObject json = catalogue.getJSONObject(c);
            assertEquals(json.getString("title"), courses.get(c).getTitle());
            // Colour and stage count are checked on the row queried by course number, which shows
            // they were written to the database.
            Course row = SQLite.select().from(Course.class)
                    .where(Course_Table.number.eq(json.getInt("number"))).querySingle();
            assertEquals(json.getString("color"), row.getColor());
            JSONArray stages = json.getJSONArray("stages");
            assertEquals(stages.length(), row.getStages().size());
            for (int s = 0; s < stages.length(); s++) {
                JSONObject stageJson = stages.getJSONObject(s);
                Stage stage = courses.get(c).getStages().get(s);
                assertEquals(stageJson.getString("web_url"), stage.getWebUrl());
                // A fresh Stage with only its number set is enough for loadStageQuizzes, so the
                // stored quizzes must be linked through that number.
                Stage byNumber = new Stage();
                byNumber.setNumber(stageJson.getInt("number"));
                JSONArray quizzes = stageJson.getJSONArray("quizzes");
                List<Quiz> stored = byNumber.loadStageQuizzes();
                assertEquals(quizzes.length(), stored.size());
                for (int q = 0; q < quizzes.length(); q++) {
                    // Quizzes are matched by uuid, so no stored order is assumed.
                    Quiz quiz = findByUuid(stored, quizzes.getJSONObject(q).getString("uuid"));
                    assertEquals(quizzes.getJSONObject(q).getJSONArray("answers").length(), quiz.getAnswers().size());
                }
            }
        }

        // Stars stored for a stage survive reading course.json again.
        Stage stage = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(3)).querySingle();
        stage.setStars(4);
        stage.setCumulativeStars(9);
        stage.async().save(); // queued behind the loader's own async saves
        // Polls up to 200 times 25 ms, about 5 s, until the async save is visible, so the reload
        // that follows starts from the saved stars.
        for (int i = 0; i < 200 && storedStage(3).getCumulativeStars() != 9; i++) Thread.sleep(25);
        courses = reload();
        // Published course 1, stage 0 must be stage number 3, the stage that was just given stars.
        Stage reloaded = courses.get(1).getStages().get(0);
        assertEquals(3, (int) reloaded.getNumber());
        assertEquals(4, reloaded.getStars());
        assertEquals(9, reloaded.getCumulativeStars());
        // The database row is checked too, to show that the reload did not overwrite what was
        // stored.
        assertEquals(9, storedStage(3).getCumulativeStars());
    }

    @Test public void stringListSurvivesItsSeparator() {
        StringListConverter converter = new StringListConverter();
        List<String> values = Arrays.asList("a,b", "\"c\"", "[d]", "");
        // The values hold a comma, quotes, brackets and an empty string, and all four must come
        // back equal and in order.
        assertEquals(values, converter.getModelValue(converter.getDBValue(values)));
    }

    /**
     * Counting before the reload lets even an identical list be noticed as new.
     */
    private List<Course> reload() throws InterruptedException {
        int before = onMain.size();
        loader.reloadCourses();
        // Runs up to 400 rounds of 25 ms, about 10 s. Each round idles the main looper so that
        // work posted to it runs.
        for (int i = 0; i < 400 && onMain.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no courses on the main thread", onMain.size() > before);
        assertTrue("courses published off the main thread", offMain.isEmpty());
        return onMain.get(onMain.size() - 1);
    }

    private static Stage storedStage(int number) {
        return SQLite.select().from(Stage.class).where(Stage_Table.number.eq(number)).querySingle();
    }

    /**
     * Failing with the missing uuid gives a clearer error than a null quiz later on.
     */
    private static Quiz findByUuid(List<Quiz> quizzes, String uuid) {
        for (Quiz quiz : quizzes) if (uuid.equals(quiz.getUuid())) return quiz;
        throw new AssertionError("no stored quiz " + uuid);
    }
}
