/*
 * Pins the Stage arithmetic that the stage screens use. The first test checks that the question
 * count is the quiz count minus one. It then redeems a range of point totals on stored stage 1 and
 * checks, after each, the stars, the points left and the stored cumulative stars. The second test
 * maps cumulative star totals on both sides of each boundary to label string resources.
 */
package com.galvalin.challenges.data.models;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the stage screens rest on: how many questions, stars from points, star labels. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {

    @Test public void questionCountSetsTheStarsThatPointsEarn() {
        Stage stage = new Stage();
        // Each pair is a quiz count and the expected question count: 11 gives 10, 10 gives 9, 3
        // gives 2.
        for (int[] expected : new int[][] {{11, 10}, {10, 9}, {3, 2}}) {
            // nCopies repeats one Quiz instance, since only the list size counts here.
            stage.setQuizzes(new ArrayList<>(Collections.nCopies(expected[0], new Quiz())));
            assertEquals(expected[0] + " quizzes", expected[1], stage.getQuestionCount());
        }

        // A stored stage of 3 quizzes: 2 questions of 10000 points at most.
        AppDriver.awaitStartLoad();
        stage = stored();
        // Boundaries: 1 point earns nothing, 3999 earns 1, each further 4000 adds a star, and
        // 16000 and above give 5.
        int[][] pointsAndStars = {{1, 0}, {3999, 1}, {4000, 2}, {7999, 2}, {8000, 3}, {11999, 3},
                {12000, 4}, {15999, 4}, {16000, 5}, {20000, 5}};
        int cumulative = 0;
        for (int[] expected : pointsAndStars) {
            stage.setPoints(expected[0]);
            // redeemPoints runs on the queried object, while the cumulative check reads a new
            // query, so redeeming must save the stage.
            stage.redeemPoints();
            cumulative += expected[1];
            assertEquals(expected[0] + " points", expected[1], stage.getStars());
            // Points are cleared only when a star is earned; 1 point stays as 1.
            assertEquals(expected[1] == 0 ? expected[0] : 0, stage.getPoints());
            // cumulative sums each row's stars; after the first three rows it is 0+1+2=3.
            assertEquals(cumulative, stored().getCumulativeStars());
        }

        // A stage of one quiz asks no question and earns no star.
        stage = new Stage();
        stage.setQuizzes(new ArrayList<>(Collections.nCopies(1, new Quiz())));
        stage.redeemPoints();
        assertEquals(0, stage.getStars());
    }

    @Test public void cumulativeStarsNameTheLevel() {
        // Labels change every 20 stars, at 20, 40, 60 and 80; 500 shows that 80 and above stay
        // connoisseur.
        int[][] starsAndLabels = {{0, R.string.rookie_label}, {19, R.string.rookie_label},
                {20, R.string.amateur_label}, {39, R.string.amateur_label}, {40, R.string.expert_label},
                {59, R.string.expert_label}, {60, R.string.genius_label}, {79, R.string.genius_label},
                {80, R.string.connoisseur_label}, {500, R.string.connoisseur_label}};
        Stage stage = new Stage();
        for (int[] expected : starsAndLabels) {
            stage.setCumulativeStars(expected[0]);
            assertEquals(expected[0] + " stars", expected[1], stage.getCumulativeStarsDescription());
        }
    }

    /**
     * Stage 1 is read anew each time, so the assertions see the stored row and not an object in
     * memory.
     */
    private static Stage stored() {
        return SQLite.select().from(Stage.class).where(Stage_Table.number.eq(1)).querySingle();
    }
}
