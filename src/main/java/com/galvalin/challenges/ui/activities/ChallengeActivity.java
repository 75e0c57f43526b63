/*
 * Lets the user pick Play Games players to challenge and returns their ids to the calling
 * activity. Once the Google API client connects, it loads recently played-with players into a
 * group of their own when there are any, then loads invitable players into a last group in pages
 * of PAGE_SIZE. Each load awaits its PendingResult on a new thread and delivers the result on the
 * main thread until the activity stops. groups and children are parallel lists handed to
 * ChallengeAdapter. Rows that the adapter reports through onAddRow and onRemoveRow collect in
 * playerQueue, and Done drains that queue into a "players" list in the result intent.
 */
package com.galvalin.challenges.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.Players;
import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.ChallengeAdapter;
import com.galvalin.challenges.rx.AuthorizedAction;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.dialogs.LoadingDialog;
import com.galvalin.challenges.ui.views.challenge.PlayerListHeader;
import com.galvalin.challenges.ui.views.challenge.header.PlayerHeader;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRow;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRowView;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.util.ViewUtils;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * We don't actually send invitations, but rather bundle the chosen player ids
 * and return them to the calling activity.
 */
public class ChallengeActivity extends GoogleApiActivity implements PlayerRowView.OnQueueUpdate {
    /**
     * Number of invitable players requested per load; shouldShowMore also uses it as the page
     * step.
     */
    public static final int PAGE_SIZE = 25;
    @BindView(R.id.toolbar_title)
    THTextView toolbarTitle;
    @BindView(R.id.list)
    ExpandableListView listView;
    @BindView(R.id.action_done)
    Button done;
    ChallengeAdapter adapter;
    /**
     * groups and children are index-parallel: children.get(i) holds the rows under groups.get(i).
     * Both lists are passed whole to adapter.replaceWith after each change.
     */
    List<PlayerHeader> groups = new ArrayList<>();
    List<List<PlayerRow>> children = new ArrayList<>();
    /**
     * Rows the user has selected, in selection order. Only onAddRow, onRemoveRow and onDoneClicked
     * change it.
     */
    final Queue<PlayerRow> playerQueue = new LinkedList<>();
    /**
     * Inflated and added to the list the first time a page comes back full, then reused.
     */
    private View footer;
    private Menu menu;
    /**
     * Number of non-empty invitable results received so far; shouldShowMore increments it.
     */
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before injection and connection, so onConnected can attach
        // it and rows can report selections to this activity.
        adapter = new ChallengeAdapter(this);
        adapter.setListener(this);
    }

    @Override
    protected void onActivityInjected(Bundle savedInstanceState) {
        super.onActivityInjected(savedInstanceState);
        toolbarTitle.setText("Challenge");
        listView.addHeaderView(new PlayerListHeader(this, this));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        super.onConnected(bundle);

        // Loads only while children is still empty, so a later reconnect does not append duplicate
        // groups.
        if (children.isEmpty()) {
            listView.setAdapter(adapter);
            getRecentPlayers();
        }
    }

    private void getRecentPlayers() {
        final LoadingDialog dialog = LoadingDialog.show(this);

        // Observable.just evaluates loadRecentlyPlayedWithPlayers at once on the calling thread to
        // get the PendingResult for up to 10 players. Because of subscribeOn, only the await runs
        // on the new thread.
        final Observable<Players.LoadPlayersResult> playerQueryObservable = Observable
                .just(Games.Players.loadRecentlyPlayedWithPlayers(mGoogleApiClient, 10, false))
                .flatMap(new Func1<PendingResult<Players.LoadPlayersResult>, Observable<Players.LoadPlayersResult>>() {
                    @Override
                    public Observable<Players.LoadPlayersResult> call(PendingResult<Players.LoadPlayersResult> updatePendingResult) {
                        // await blocks until the result arrives, which is why this step runs off
                        // the main thread.
                        return Observable.just(updatePendingResult.await());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Players.LoadPlayersResult>bindUntilEvent(ActivityEvent.STOP));

        // This step dismisses the loading dialog when it ends, fails or is stopped; it is also
        // passed on to getPlayersInCircles, whose subscriber dismisses it again.
        playerQueryObservable.subscribe(new AuthorizedAction<Players.LoadPlayersResult>(this, dialog) {
            @Override
            public void call(Players.LoadPlayersResult playersResult) {
                // Zero players skips the recent group entirely, which leaves the invitable group
                // as the only one.
                int size = playersResult.getPlayers().getCount();
                if (size <= 0) {
                    // we won't be displaying who we've played with.
                    getPlayersInCircles(dialog);
                    return;
                }
                PlayerHeader group = new PlayerHeader(getString(R.string.recent_title));
                groups.add(group);
                children.add(new ArrayList<PlayerRow>());
                // Index of the group just added, which is the last entry of children.
                int childIndex = children.size() - 1;

                // Add our child views
                for (int i = 0; i < size; i++) {
                    Player player = playersResult.getPlayers().get(i);
                    // Passes false for the more flag, because the recent group is never paged and
                    // never gets a footer.
                    int position = PlayerRow.Position.findPosition(size, i, false);
                    PlayerRow row = PlayerRow.PlayerRowBuilder.aPlayerRow()
                            .withName(player.getDisplayName())
                            .withImageUri(player.getIconImageUri())
                            .withPosition(position)
                            .withPlayerId(player.getPlayerId())
                            .build();
                    children.get(childIndex).add(row);
                    Timber.d(player.getDisplayName() + " : " + position);
                }
                // Shows the recent group before the invitable load has finished.
                adapter.replaceWith(groups, children);

                // finally get friends list.
                getPlayersInCircles(dialog);
            }
        });
    }

    /**
     * Rebuilds the last group, the invitable one, from every player in the result rather than
     * appending to it, then refreshes the adapter and the footer. An empty result leaves the rows,
     * the footer and pageNo untouched.
     */
    private void updateChallengers(Players.LoadPlayersResult playersResult) {
        int size = playersResult.getPlayers().getCount();
        if (size > 0) {
            int childIndex = children.size() - 1;
            // Replacing the last list instead of extending it means the rows shown are exactly the
            // players in this result.
            children.remove(childIndex);
            children.add(new ArrayList<PlayerRow>());

            // Add our child views
            boolean showMore = shouldShowMore(size);

            // showMore was computed once, before this loop, and that call advanced pageNo. Every
            // row's position uses the same flag.
            for (int i = 0; i < size; i++) {
                Player player = playersResult.getPlayers().get(i);
                int position = PlayerRow.Position.findPosition(size, i, showMore);
                PlayerRow row = PlayerRow.PlayerRowBuilder.aPlayerRow()
                        .withName(player.getDisplayName())
                        .withImageUri(player.getIconImageUri())
                        .withPosition(position)
                        .withPlayerId(player.getPlayerId())
                        .build();
                children.get(childIndex).add(row);
                Timber.d(player.getDisplayName() + " : " + position);
            }
            adapter.replaceWith(groups, children);
            updateFooter(playersResult, showMore);
        }
    }

    /**
     * Requests the first PAGE_SIZE invitable players. The loading dialog shared with
     * getRecentPlayers is dismissed again when this subscriber ends.
     */
    private void getPlayersInCircles(final LoadingDialog dialog) {
        Observable.just(Games.Players.loadInvitablePlayers(mGoogleApiClient, PAGE_SIZE, false))
                .flatMap(new Func1<PendingResult<Players.LoadPlayersResult>, Observable<Players.LoadPlayersResult>>() {
                    @Override
                    public Observable<Players.LoadPlayersResult> call(PendingResult<Players.LoadPlayersResult> updatePendingResult) {
                        return Observable.just(updatePendingResult.await());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Players.LoadPlayersResult>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new AuthorizedAction<Players.LoadPlayersResult>(this, dialog) {
                    @Override
                    public void call(Players.LoadPlayersResult playersResult) {
                        // the first time we get the list of friends.
                        // After that it'll be paginated updating behavior.
                        groups.add(new PlayerHeader(getString(R.string.in_circle_title)));
                        children.add(new ArrayList<PlayerRow>());
                        updateChallengers(playersResult);
                    }
                });
    }

    /**
     * Loads the next PAGE_SIZE invitable players behind a new loading dialog. updateChallengers
     * then rebuilds the invitable group from the result.
     */
    private void getMorePlayersInCircles(@NonNull final Players.LoadPlayersResult playersResult) {
        final LoadingDialog dialog = LoadingDialog.show(this);
        Observable.just(Games.Players.loadMoreInvitablePlayers(mGoogleApiClient, PAGE_SIZE))
                .flatMap(new Func1<PendingResult<Players.LoadPlayersResult>, Observable<Players.LoadPlayersResult>>() {
                    @Override
                    public Observable<Players.LoadPlayersResult> call(PendingResult<Players.LoadPlayersResult> updatePendingResult) {
                        return Observable.just(updatePendingResult.await());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Players.LoadPlayersResult>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new AuthorizedAction<Players.LoadPlayersResult>(this, dialog) {
                    @Override
                    public void call(Players.LoadPlayersResult playersResult) {
                        updateChallengers(playersResult);
                        adapter.replaceWith(groups, children);
                    }
                });
    }

    /**
     * When showMore is true, the footer is added only once and the list gets no second footer.
     * Otherwise the footer is removed.
     */
    private void updateFooter(@NonNull final Players.LoadPlayersResult playersResult,
                              boolean showMore) {
        if (showMore) {
            if (listView.getFooterViewsCount() == 0) {
                //this is a go. Let the user click the button.
                footer = getLayoutInflater().inflate(R.layout.view_leaderboard_footer, null);
                View container = footer.findViewById(R.id.bottom_card_part);
                int color = ContextCompat.getColor(getBaseContext(), R.color.view_more_bkgnd);
                ViewUtils.tintViewBackground(container, R.drawable.card_rounded_bottom_corners, color);
                listView.addFooterView(footer);
            }
            // The listener is set on every call, so a click always carries the latest result.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMorePlayersInCircles(playersResult);
                }
            });
        } else {
            listView.removeFooterView(footer);
        }
    }

    /**
     * Advances pageNo and reports whether the result filled every page requested so far. For
     * example, a first page of 25 gives pageNo 1 and 25 >= 25, so the footer shows, while a first
     * page of 18 gives false. On the second load, 50 rows gives 50 >= 50, which is true, and 43
     * rows gives false.
     */
    private boolean shouldShowMore(int size) {
        pageNo++;
        return size >= (pageNo * PAGE_SIZE);
    }

    /**
     * Shows the Done button only while at least one player is queued.
     */
    public void onUpdateMenu(boolean show) {
        done.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.action_done)
    public void onDoneClicked() {
        metrics.track("Action", "Challenged User");
        final ArrayList<String> invitees = new ArrayList<>();

        // collect the ids of the queued players
        for (Iterator<PlayerRow> iterator = playerQueue.iterator(); iterator.hasNext(); ) {
            invitees.add(playerQueue.poll().playerId);
        }
        finishWithResult(invitees);
    }

    /**
     * Returns the ids under the "players" key with RESULT_OK and closes the screen.
     */
    private void finishWithResult(ArrayList<String> invitees) {
        Bundle returnData = new Bundle();
        returnData.putStringArrayList("players", invitees);
        Intent intent = new Intent();
        intent.putExtras(returnData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_challenge_inbox;
    }

    @Override
    public String metricsScreenName() {
        return null;
    }


    @Override
    public void onAddRow(PlayerRow row) {
        // Each add or remove recomputes the Done button's visibility from the queue's emptiness.
        playerQueue.add(row);
        onUpdateMenu(!playerQueue.isEmpty());
    }

    @Override
    public void onRemoveRow(PlayerRow row) {
        playerQueue.remove(row);
        onUpdateMenu(!playerQueue.isEmpty());
    }
}
