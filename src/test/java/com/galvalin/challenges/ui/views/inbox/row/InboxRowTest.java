/*
 * Builds one InboxRow per case from a TurnBasedMatch between Ada and Rival and a card type, hands
 * them all to an InboxAdapter, and checks the title, status text and button text of the view the
 * adapter gives for each position.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.InboxAdapter;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InboxRowTest {
    /**
     * A view missing from the card reads as "-", so the expected strings use it for cards with no
     * button.
     */
    private static String text(View card, int id) {
        TextView view = card.findViewById(id);
        return view == null ? "-" : view.getText().toString();
    }

    /** Each match and turn status, in the card type the inbox gives it, shows who, the status and the button. */
    @Test public void eachMatchAndTurnStatusHasItsCard() {
        // Each case holds the match status, the turn status, the card type passed to InboxRow and
        // the expected "title|status|button".
        Object[][] cases = {
                {MATCH_STATUS_ACTIVE, MATCH_TURN_STATUS_THEIR_TURN, 1, "You challenged Rival.|Challenge accepted|-"},
                {MATCH_STATUS_AUTO_MATCHING, MATCH_TURN_STATUS_THEIR_TURN, 1, "Players not found.|Finding an opponent|-"},
                {MATCH_STATUS_CANCELED, MATCH_TURN_STATUS_COMPLETE, 1, "|Cancelled|-"},
                {MATCH_STATUS_EXPIRED, MATCH_TURN_STATUS_COMPLETE, 1, "|Expired|-"},
                {MATCH_STATUS_COMPLETE, MATCH_TURN_STATUS_COMPLETE, 2, "|Complete|See results"},
                {MATCH_STATUS_COMPLETE, MATCH_TURN_STATUS_MY_TURN, 3, "Rival has challenged you.|Challenge accepted|Get started"}};
        List<InboxRow> rows = new ArrayList<>();
        for (Object[] c : cases) {
            // An auto-matching case has only "me" and no opponent id, while the other cases have
            // both players.
            boolean alone = (int) c[0] == MATCH_STATUS_AUTO_MATCHING;
            rows.add(new InboxRow(new TurnBasedMatch("m", "me", 1, (int) c[0], (int) c[1], 0,
                    new ArrayList<>(alone ? Arrays.asList("me") : Arrays.asList("me", "rival")),
                    new ArrayList<>(Arrays.asList(new Participant("Ada", null), new Participant("Rival", null))),
                    alone ? null : "rival", null, null, alone ? 1 : 0, false), (int) c[2]));
        }
        // The adapter takes a created, started and resumed activity as its context.
        InboxAdapter adapter = new InboxAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.replaceWith(rows);
        for (int i = 0; i < cases.length; i++) {
            // No view to reuse is passed, so each card is built for its own case.
            View card = adapter.getView(i, null, null);
            assertEquals(cases[i][3], text(card, R.id.title) + "|" + text(card, R.id.match_status) + "|" + text(card, R.id.btn_ok));
        }
    }
}
