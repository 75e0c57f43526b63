package com.galvalin.challenges.data.models;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TurnTest {
    private static String scores(Turn turn) {
        return turn.scoreP1 + " " + turn.scoreP2 + " " + turn.stageId;
    }

    /** What one player sends comes back to the other as it was; a score not made yet stays unset. */
    @Test public void turnDataRoundTrip() {
        Turn first = new Turn();
        first.stageId = 2;
        first.scoreP1 = 0;
        Turn back = Turn.unpersist(first.persist());
        assertEquals("0 " + Integer.MIN_VALUE + " 2", scores(back));
        back.scoreP2 = 5;
        assertEquals("0 5 2", scores(Turn.unpersist(back.persist())));
        assertEquals(Integer.MIN_VALUE + " " + Integer.MIN_VALUE + " 0", scores(Turn.unpersist(null)));
    }
}
