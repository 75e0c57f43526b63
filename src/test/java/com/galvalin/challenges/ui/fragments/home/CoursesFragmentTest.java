/*
 * Tests the home screen's courses tab and a stage's overview. Tapping a course shows its stages in
 * place. Back, or leaving and returning to the tab, brings the course list back, and back from the
 * course list finishes the home screen. A stage card opens its overview, whose Begin starts that
 * stage's quiz and closes the overview.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Table;
import com.galvalin.challenges.ui.activities.MainActivity;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.activities.StageOverviewActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Courses tab and a stage's overview, as a player moves through them (course.json's cards). */
@RunWith(RobolectricTestRunner.class)
public class CoursesFragmentTest {
    /**
     * Tab labels, then pairs of course title and star count.
     */
    static final List<String> COURSES = Arrays.asList("Home", "Settings", "Java Basics", "0", "Python Basics", "0");
    private MainActivity main;

    @Before public void launch() {
        AppDriver.seedPlayers("Ada");
        AppDriver.awaitStartLoad(); // a test changes a stored stage
        main = (MainActivity) AppDriver.launch();
        AppDriver.idleFor(300);
    }

    @Test public void coursesOpenTheirStagesAndComeBackOnBackOrAnotherTab() {
        assertEquals(COURSES, AppDriver.screenText(main));
        tap("Java Basics");
        // The course's stages replace the list in the same screen, each with its own star count.
        assertEquals(Arrays.asList("Home", "Settings", "Variables", "0", "Conditionals", "0"), AppDriver.screenText(main));
        main.onBackPressed();
        AppDriver.idleFor(100);
        assertEquals(COURSES, AppDriver.screenText(main));
        // Back from a course's stages goes back to the course list without leaving the home
        // screen.
        assertFalse(main.isFinishing());

        tap("Python Basics");
        assertEquals(Arrays.asList("Home", "Settings", "Strings", "0", "Lists", "0"), AppDriver.screenText(main));
        // Leaving the tab and returning resets it from the stages to the course list.
        tapTab(1);
        tapTab(0);
        assertEquals(COURSES, AppDriver.screenText(main));
        main.onBackPressed(); // from the courses, back leaves
        AppDriver.idleFor(100);
        assertTrue(main.isFinishing());
    }

    @Test public void stageCardOpensItsOverviewWhoseBeginStartsItsQuiz() {
        // Stage 2 is stored with 25 cumulative stars before it is opened, so its overview shows
        // that count and the matching rank.
        Stage stored = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(2)).querySingle();
        stored.setCumulativeStars(25);
        stored.update();
        tap("Java Basics");
        tap("Conditionals");
        Activity overview = AppDriver.follow(main);
        assertTrue(overview instanceof StageOverviewActivity);
        assertEquals(Arrays.asList("Conditionals", "Choose what runs with if and else.", "25", "Amateur", "Begin"),
                AppDriver.screenText(overview));

        AppDriver.tap(overview, "Begin");
        // Begin opens the quiz and finishes the overview.
        assertTrue(AppDriver.follow(overview) instanceof QuizActivity);
        assertTrue(overview.isFinishing());
        // The quiz's static stage is stage 2, freshly started with all 3 of its questions.
        assertEquals(2, (int) QuizActivity.stage.getNumber());
        assertEquals(0, (int) QuizActivity.stage.getProgress());
        assertEquals(3, QuizActivity.stage.getQuizzes().size());
    }

    private void tap(String text) {
        AppDriver.tap(main, text);
        // Idles 100 ms so the tapped card's screen has loaded.
        AppDriver.idleFor(100);
    }

    private void tapTab(int position) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        AppDriver.drawFrames(main, 600); // the pager settles
        // The pager position confirms that the tap reached it.
        assertEquals(position, main.viewPager.getCurrentItem());
    }
}
