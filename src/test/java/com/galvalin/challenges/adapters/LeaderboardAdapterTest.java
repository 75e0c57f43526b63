package com.galvalin.challenges.adapters;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow.Position.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardAdapterTest {

    /** Boards on the tab close their card at the last row; a full list leaves it open for "view more". */
    @Test public void rowsTakeTheirPlaceInTheCard() {
        // Without fullList no row opens the card: one row gives BOTTOM, and three rows give
        // MIDDLE, MIDDLE, BOTTOM.
        assertArrayEquals(new int[]{BOTTOM}, places(1, false, false));
        assertArrayEquals(new int[]{MIDDLE, MIDDLE, BOTTOM}, places(3, false, false));
        assertArrayEquals(new int[]{SINGLE}, places(1, true, false));
        // With fullList a single row is SINGLE, and three rows run from TOP to BOTTOM.
        assertArrayEquals(new int[]{TOP, MIDDLE, BOTTOM}, places(3, true, false));
        // With viewMore the last of three rows stays MIDDLE instead of BOTTOM.
        assertArrayEquals(new int[]{TOP, MIDDLE, MIDDLE}, places(3, true, true));
    }

    /** Only the player's own row is marked (name matched loosely), also when a row view is reused. */
    @Test public void aReusedRowViewFollowsItsNewRow() {
        // The user's name has spaces and is lower case, so the "Ada" and "ADA" rows must match
        // after trimming and ignoring case, while "Rival" must not.
        LeaderboardAdapter adapter = new LeaderboardAdapter(AppDriver.app(), new User(" ada ", null, "me"));
        adapter.replaceWith(Arrays.asList(row("Ada", TOP), row("ADA", MIDDLE), row("Rival", MIDDLE)));
        ListView list = new ListView(AppDriver.app());
        int marked = ContextCompat.getColor(AppDriver.app(), R.color.leaderboard_user_text);

        // A null convertView makes the adapter inflate a row, and the later calls pass this same
        // view back in.
        View view = adapter.getView(0, null, list);
        TextView name = view.findViewById(R.id.title);
        View card = view.findViewById(R.id.container);
        assertEquals(marked, name.getCurrentTextColor());
        assertNotNull(card.getBackground().getColorFilter());
        // Row 0 is TOP and hides its divider; row 1 is MIDDLE and must show it.
        assertEquals(View.GONE, view.findViewById(R.id.divider).getVisibility());

        // name and card still point into the recycled view, so reading them again shows what the
        // rebinding changed.
        adapter.getView(1, view, list);
        assertEquals(marked, name.getCurrentTextColor());
        assertNotNull(card.getBackground().getColorFilter());
        assertEquals(View.VISIBLE, view.findViewById(R.id.divider).getVisibility());

        // The recycled view is returned as is, and its tag becomes the new index, 2.
        assertEquals(view, adapter.getView(2, view, list));
        assertEquals(2, view.getTag());
        assertNotEquals(marked, name.getCurrentTextColor());
        // Both marks set by the earlier rows must be cleared for a row that is not the user's.
        assertNull(card.getBackground().getColorFilter());
    }

    /**
     * Computes the placement of each index for a board of size rows. fullList picks which
     * LeaderboardRow helper is used, and viewMore only reaches findPositionForList.
     */
    private static int[] places(int size, boolean fullList, boolean viewMore) {
        int[] places = new int[size];
        for (int i = 0; i < size; i++) {
            places[i] = fullList ? findPositionForList(size, i, viewMore) : findPosition(size, i);
        }
        return places;
    }

    /**
     * Rank and score are fixed, because the assertions only depend on name, through the colour,
     * and on position, through the divider.
     */
    private static LeaderboardRow row(String name, int position) {
        return LeaderboardRow.LeaderboardRowBuilder.aLeaderboardRow().withName(name).withPosition(position)
                .withRank("1st").withScore("10").build();
    }
}
