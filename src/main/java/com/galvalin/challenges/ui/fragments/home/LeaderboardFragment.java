/*
 * Shows four leaderboard groups (weekly and all-time, among the player's circles and globally),
 * each a header over the player-centred scores around the player. onCreate reads the stored User
 * to build the adapter, and onViewInjected attaches it with a header click handler that opens
 * LeaderboardActivity. When the Google API client connects, onConnected either just reveals
 * already-loaded groups or starts four score requests. Each request blocks on a new thread and
 * delivers on the main thread to updateLeaderboard, which appends a header and its rows to the
 * shared groups and children lists and pushes both to the adapter.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.LeaderboardsAdapter;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.activities.LeaderboardActivity;
import com.galvalin.challenges.ui.fragments.base.GoogleApiFragment;
import com.galvalin.challenges.ui.views.leaderboard.header.LeaderboardHeader;
import com.galvalin.challenges.ui.views.leaderboard.header.LeaderboardHeaderView;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LeaderboardFragment extends GoogleApiFragment {

    /**
     * TIME_SPANS, COLLECTIONS, titles and subtitles are parallel by index, e.g. index 2 is weekly
     * plus public, labelled "This Week" / "Global"; getLeaderboard loops over TIME_SPANS.length
     * and indexes all four, so they must stay the same length.
     */
    private static final int[] TIME_SPANS = {
            LeaderboardVariant.TIME_SPAN_WEEKLY,
            LeaderboardVariant.TIME_SPAN_ALL_TIME,
            LeaderboardVariant.TIME_SPAN_WEEKLY,
            LeaderboardVariant.TIME_SPAN_ALL_TIME,};

    private static final int[] COLLECTIONS = {
            LeaderboardVariant.COLLECTION_SOCIAL,
            LeaderboardVariant.COLLECTION_SOCIAL,
            LeaderboardVariant.COLLECTION_PUBLIC,
            LeaderboardVariant.COLLECTION_PUBLIC,};

    @BindView(R.id.list)
    ExpandableListView list;

    @BindView(R.id.spinner)
    LoadingSpinner spinner;

    String[] titles = {"This Week", "All Time", "This Week", "All Time"};
    String[] subtitles = {"In Circles", "In Circles", "Global", "Global"};
    /**
     * groups.get(k) is the header for children.get(k); only results with scores add an entry, so k
     * can be smaller than the request index that produced it.
     */
    List<LeaderboardHeader> groups = new ArrayList<>();
    List<List<LeaderboardRow>> children = new ArrayList<>();
    private LeaderboardsAdapter adapter;

    @Override public int getLayoutResource() {
        return R.layout.fragment_leaderboard;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // querySingle yields the first User row, or null when none is stored, and that value goes
        // straight to the adapter.
        User user = new Select().from(User.class).querySingle();
        adapter = new LeaderboardsAdapter(getContext(), user);
    }

    @Override public void onViewInjected(View view) {
        super.onViewInjected(view);

        list.setAdapter(adapter);
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only header views open the detail screen, and returning true consumes every
                // group click so groups never expand or collapse on tap.
                if (v instanceof LeaderboardHeaderView) {
                    metrics.track("Action", "Tapped Leaderboard");
                    LeaderboardHeaderView headerView = (LeaderboardHeaderView) v;
                    int collection = headerView.header.collection;
                    int timeSpan = headerView.header.timespan;
                    // The subtitle, not the name, travels as the "title" extra, so the next screen
                    // shows e.g. "Global" rather than "This Week".
                    String title = headerView.header.subtitle;

                    Intent i = new Intent(getContext(), LeaderboardActivity.class);
                    i.putExtra("collection", collection);
                    i.putExtra("time_span", timeSpan);
                    i.putExtra("title", title);
                    startActivity(i);
                }
                return true;
            }
        });
    }

    @Override public void onConnected(@Nullable Bundle bundle) {
        // updateLeaderboard only appends, so reloading when groups already hold data would add
        // duplicate headers; a reconnect just reveals what is there.
        if (!groups.isEmpty()) {
            hideSpinner();
        } else {
            getLeaderboard();
        }
    }

    public void getLeaderboard() {

        final int length = TIME_SPANS.length;
        for (int i = 0; i < length; i++) {
            final int index = i;
            // Each of the four requests asks for at most 3 scores centred on the player; the call
            // returns a PendingResult without waiting.
            Observable.just(Games.Leaderboards.loadPlayerCenteredScores(
                    mGoogleApiClient,
                    "YOUR_LEADERBOARD_ID",
                    TIME_SPANS[i],
                    COLLECTIONS[i],
                    3))
                    .flatMap(new Func1<PendingResult<Leaderboards.LoadScoresResult>, Observable<Leaderboards.LoadScoresResult>>() {
                        @Override public Observable<Leaderboards.LoadScoresResult> call(PendingResult<Leaderboards.LoadScoresResult> loadScoresResultPendingResult) {
                            // await blocks until the scores arrive, which is why the chain is
                            // subscribed on a new thread, one thread per request.
                            return Observable.just(loadScoresResultPendingResult.await());
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new Action1<Leaderboards.LoadScoresResult>() {
                        @Override public void call(Leaderboards.LoadScoresResult loadScoresResult) {
                            // The spinner hides when the result for index 3 arrives, whichever
                            // order the four results come back in.
                            int lastIndex = index + 1;
                            if (lastIndex == length) {
                                // the result of the last request has arrived
                                hideSpinner();
                            }
                            updateLeaderboard(loadScoresResult, index);
                        }
                    });
        }
    }

    private void hideSpinner() {
        // spinner is null once views are unbound; the check keeps a late call from touching
        // cleared fields.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    private void updateLeaderboard(@NonNull Leaderboards.LoadScoresResult loadScoresResult, int index) {
        int scoreCount = loadScoresResult.getScores().getCount();
        // A result with no scores adds no header, so that group is simply absent from the list.
        if (scoreCount > 0) {

            LeaderboardHeader leaderboardHeader = LeaderboardHeader.LeaderboardHeaderBuilder
                    .aLeaderboardHeader()
                    .withName(titles[index])
                    .withSubtitle(subtitles[index])
                    .withTimespan(TIME_SPANS[index])
                    .withCollection(COLLECTIONS[index])
                    .build();
            groups.add(leaderboardHeader);

            children.add(new ArrayList<LeaderboardRow>());
            // childIndex points at the row list just added, which pairs with the header appended
            // above.
            final int childIndex = children.size() - 1;

            for (int j = 0; j < scoreCount; j++) {
                LeaderboardScore leaderboardScore = loadScoresResult.getScores().get(j);
                int position = LeaderboardRow.Position.findPosition(scoreCount, j);
                LeaderboardRow leaderboardRow = LeaderboardRow.LeaderboardRowBuilder
                        .aLeaderboardRow()
                        .withName(leaderboardScore.getScoreHolderDisplayName())
                        .withImageUri(leaderboardScore.getScoreHolderIconImageUri())
                        .withPosition(position)
                        .withRank(leaderboardScore.getDisplayRank())
                        .withScore(leaderboardScore.getDisplayScore())
                        .build();
                children.get(childIndex).add(leaderboardRow);

                Timber.d(leaderboardScore.getScoreHolderDisplayName() + " | " + leaderboardScore.getDisplayRank() + " | " + leaderboardScore.getDisplayScore());
            }
            // The adapter always receives the full lists, so each arriving result redraws every
            // group loaded so far.
            adapter.replaceWith(groups, children);
        }
    }

    @Override public String metricsScreenName() {
        return "Viewed Leaderboards";
    }
}
