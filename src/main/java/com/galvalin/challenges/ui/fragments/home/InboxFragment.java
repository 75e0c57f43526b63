/*
 * Shows the player's turn-based matches and invitations from Google Play Games. When the Google
 * API client connects, getMatches loads all matches on a background thread and turns each into an
 * InboxRow, choosing the card type from the match's group and status. Invitations become header
 * views above the list. rows, invitations and result hold the latest load. updateList hides the
 * spinner and shows the list, and an empty message appears when a load has neither rows nor
 * invitations.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.InboxAdapter;
import com.galvalin.challenges.ui.fragments.base.GoogleApiFragment;
import com.galvalin.challenges.ui.views.inbox.header.InboxHeaderView;
import com.galvalin.challenges.ui.views.inbox.row.InboxRow;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InboxFragment extends GoogleApiFragment {

    @BindView(R.id.empty_inbox) TextView emptyText;
    @BindView(R.id.list) ListView list;
    @BindView(R.id.spinner) LoadingSpinner spinner;

    /**
     * Latest loaded result, kept so that onDestroy can release it.
     */
    TurnBasedMultiplayer.LoadMatchesResult result;
    ArrayList<InboxRow> rows = new ArrayList<>();
    /**
     * Invitations of the latest load, used by addHeaders to put the header views back.
     */
    ArrayList<Invitation> invitations = new ArrayList<>();

    private InboxAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new InboxAdapter(getContext());
    }

    @Override
    public void onViewInjected(View view) {
        super.onViewInjected(view);
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        addHeaders();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getMatches();
    }

    private void addHeaders() {
        // When the header count differs from the stored invitations, for example a new view that
        // holds no headers, a header is added for each invitation: two invitations and zero
        // headers give two new headers.
        if (list.getHeaderViewsCount() != invitations.size()) {
            for (Invitation invite : invitations) {
                InboxHeaderView headerView = new InboxHeaderView(getContext(), invite);
                // Headers are disabled and have no click listener, so they show the invitation
                // without acting as list items.
                headerView.setEnabled(false);
                headerView.setOnClickListener(null);
                list.addHeaderView(headerView);
            }
        }
    }

    public void getMatches() {
        // Java evaluates loadMatchesByStatus before just, so the request starts on the calling
        // thread and only the wait runs on the new thread; the result is dropped if the fragment
        // stops before it arrives.
        Observable
            .just(Games.TurnBasedMultiplayer.loadMatchesByStatus(mGoogleApiClient, 0, TurnBasedMatch.MATCH_TURN_STATUS_ALL))
            .map(new Func1<PendingResult<TurnBasedMultiplayer.LoadMatchesResult>, TurnBasedMultiplayer.LoadMatchesResult>() {
                @Override
                public TurnBasedMultiplayer.LoadMatchesResult call(PendingResult<TurnBasedMultiplayer.LoadMatchesResult> loadMatchesResultPendingResult) {
                    // await blocks until the result arrives, which is why this step is subscribed
                    // on a new thread rather than the main thread.
                    return loadMatchesResultPendingResult.await();
                }
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<TurnBasedMultiplayer.LoadMatchesResult>bindUntilEvent(FragmentEvent.STOP))
            .subscribe(new Action1<TurnBasedMultiplayer.LoadMatchesResult>() {
                @Override
                public void call(TurnBasedMultiplayer.LoadMatchesResult loadMatchesResult) {
                    // Each load rebuilds rows from scratch, so rows from earlier loads do not pile
                    // up.
                    rows = new ArrayList<>();
                    result = loadMatchesResult;
                    // The headers of an earlier load go, so each invitation shows once and answered
                    // ones no longer show.
                    while (list.getHeaderViewsCount() > 0) {
                        // With headers present, the ListView returns a wrapping adapter whose
                        // position 0 is the first header view, so this removes the headers one at
                        // a time from the top.
                        list.removeHeaderView(list.getAdapter().getView(0, null, list));
                    }
                    invitations.clear();

                    for (TurnBasedMatch match : result.getMatches().getMyTurnMatches()) {
                        // My-turn matches get action cards and their-turn matches two-part cards.
                        // Completed matches get three-part cards when their status is
                        // MATCH_STATUS_COMPLETE, otherwise two-part cards.
                        rows.add(new InboxRow(match, InboxRow.CardType.THREE_PART_ACTION_CARD));
                    }

                    for (TurnBasedMatch match : result.getMatches().getTheirTurnMatches()) {
                        rows.add(new InboxRow(match, InboxRow.CardType.TWO_PART_CARD));
                    }

                    for (TurnBasedMatch match : result.getMatches().getCompletedMatches()) {
                        if (match.getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE) {
                            rows.add(new InboxRow(match, InboxRow.CardType.THREE_PART_CARD));
                        } else {
                            rows.add(new InboxRow(match, InboxRow.CardType.TWO_PART_CARD));
                        }
                    }

                    // Invitations become disabled headers rather than rows, so they do not count
                    // toward rows.
                    for (Invitation invite : result.getMatches().getInvitations()) {
                        invitations.add(invite);
                        InboxHeaderView headerView = new InboxHeaderView(getContext(), invite);
                        headerView.setEnabled(false);
                        headerView.setOnClickListener(null);
                        list.addHeaderView(headerView);
                    }

                    updateList();
                    // The empty message is shown only when there are no rows and no invitations,
                    // after updateList, which hides it.
                    if (rows.isEmpty() && result.getMatches().getInvitations().getCount() == 0) {
                        showEmptyMessage();
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the loaded result frees the match data it buffers; the field is still null if
        // no load has finished.
        if (result != null) {
            result.release();
        }
    }

    private void showEmptyMessage() {
        spinner.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void updateList() {
        // A null spinner means the views are not bound, so the list and adapter are left
        // untouched.
        if (spinner != null){
            spinner.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            adapter.replaceWith(rows);
        }
    }

    @Override
    public String metricsScreenName() {
        return "Viewed Challenge Inbox";
    }

}
