/*
 * Connects a Google API client with Plus and Games access and runs two-player turn-based matches
 * over it for the activities that extend it. onCreate builds the client, onStart connects it and
 * subscribes to the event bus, and onStop disconnects it. Bus events and activity results start,
 * accept, decline and advance matches. Each server call wraps its PendingResult in an Observable
 * that awaits on an io thread, delivers on the main thread and goes to a processResult overload,
 * which checks the status code and then starts, updates or finishes the match or shows a warning.
 * Match and turn data live in static fields, so every instance reads and writes the same current
 * match.
 */
package com.galvalin.challenges.ui.activities.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Table;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.events.AcceptChallengeEvent;
import com.galvalin.challenges.events.ChallengeStartedEvent;
import com.galvalin.challenges.events.DeclineChallengeEvent;
import com.galvalin.challenges.events.EndTurnEvent;
import com.galvalin.challenges.events.SoloMatchEvent;
import com.galvalin.challenges.events.StartChallengeEvent;
import com.galvalin.challenges.rx.AuthorizedAction;
import com.galvalin.challenges.ui.activities.ChallengeActivity;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.dialogs.LoadingDialog;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.util.Prefs;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Example communication with Google via shared {@link com.google.android.gms.common.api.GoogleApiClient}
 * instance.
 */
public abstract class GoogleApiActivity extends MetricsActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // Request codes for the UIs that we show with startActivityForResult:
    protected static final int RC_SIGN_IN = 222;
    /**
     * Request code for the match-selection screen; its result must carry a "turn_based_match"
     * parcelable, which goes to updateMatch.
     */
    private static final int RC_LOOK_AT_MATCHES = 5784;
    /**
     * Used when ChallengeStartedEvent opens ChallengeActivity; the result carries the "players"
     * list and the automatch bounds that queueInvites turns into matches.
     */
    private static final int RC_SELECT_PLAYERS = 123;

    // Client used to interact with Google APIs.
    public GoogleApiClient mGoogleApiClient;
    // Are we currently resolving a connection failure?
    private boolean mResolvingConnectionFailure = false;
    // Has the user clicked the sign-in button?
    protected boolean mSignInClicked = false;
    // Set to true to automatically start the sign in flow when the Activity starts.
    // Set to false to require the user to click the button in order to sign in.
    private boolean mAutoStartSignInFlow = true;
    // Whether it is currently this player's turn.
    public boolean isDoingTurn = false;

    /**
     * Static, so it is shared by every instance. startMatch and updateMatch set it, the solo-match
     * event and rematch clear it, and endTurn, rematch and getNextParticipantId read it without a
     * null check apart from endTurn's.
     */
    public static TurnBasedMatch match;
    /**
     * Turn payload for the current match. initializeTurn creates it and updateMatch rebuilds it
     * from match data. It is cleared after a first-turn submit or when there is no turn to play.
     */
    public static Turn turnData;

    // Automatch Data
    private ArrayList<String> invitees;
    /**
     * Set from the select-players result, and replaced in queueInvites for each null invitee.
     */
    Bundle autoMatchCriteria = null;

    /**
     * Decides whether startQuiz finishes this activity after launching the quiz. Accept and start
     * events set it false, and startQuiz sets it back to true after one use.
     */
    private boolean finishPrevScreen = true;

    @Inject Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the client is built so that injected fields exist for the rest of
        // the lifecycle.
        Treehouse.component(this)
                .inject(this);

        // Create the Google API Client with access to Games
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
    }

    protected void connectToGoogleApi() {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.d("onConnectionSuspended() called.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Timber.d("onConnectionFailed() called, result: " + result);
        // While a resolution started below is pending, later failures are ignored. The flag is
        // cleared only in onActivityResult for RC_SIGN_IN.
        if (mResolvingConnectionFailure) {
            // Already resolving.
            Timber.d("onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }
        if (mSignInClicked || mAutoStartSignInFlow) {
            // The user has already clicked "Sign-in" so we attempt to resolve all
            // errors until the user is signed in, or they cancel.
            if (!isFinishing()) {
                // Both triggers are cleared before resolving, so the automatic attempt happens
                // once per instance. A later failure is resolved only if mSignInClicked is set
                // again. The helper's boolean return becomes the resolving flag.
                mAutoStartSignInFlow = false;
                mSignInClicked = false;
                mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
                        result, RC_SIGN_IN, getString(R.string.signin_other_error));
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        // A hint carrying a match takes priority: the match is processed and any pending invitees
        // wait for a later connection.
        if (connectionHint != null) {
            TurnBasedMatch mTurnBasedMatch = connectionHint.getParcelable("turn_based_match");
            if (mTurnBasedMatch != null) {
                if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                    Timber.d("Warning: accessing TurnBasedMatch when not connected");
                }
                updateMatch(mTurnBasedMatch);
                return;
            }
        }
        // invitees is left set when the select-players result arrived while the client was
        // disconnected, so the invites are sent once the connection completes.
        if (invitees != null) {
            queueInvites();
        }
    }

    /**
     * Called from onStart right after connectToGoogleApi, so each start rebuilds these handlers.
     */
    private void subscribeToBus() {
        // share() lets the six ofType() filters below use one subscription to the bus. Each chain
        // is bound to STOP because onStart subscribes again on every start, and without unbinding
        // the handlers would pile up and run several times per event.
        Observable<Object> sharedBus = bus.toObserverable().share();
        sharedBus.ofType(ChallengeStartedEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<ChallengeStartedEvent>() {
                    @Override
                    public void call(ChallengeStartedEvent event) {
                        // turnData must exist before ChallengeActivity returns, because
                        // queueInvites reads turnData.stageId as the match variant.
                        initializeTurn(event.stage);
                        startActivityForResult(new Intent(GoogleApiActivity.this, ChallengeActivity.class), RC_SELECT_PLAYERS);
                    }
                });

        sharedBus.ofType(EndTurnEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<EndTurnEvent>() {
                    @Override
                    public void call(EndTurnEvent event) {
                        // The event's star count is the score that endTurn submits and stores.
                        endTurn(event.numberOfStars);
                    }
                });

        sharedBus.ofType(SoloMatchEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<SoloMatchEvent>() {
                    @Override
                    public void call(SoloMatchEvent event) {
                        // A solo play reports to no match, so the earlier challenge is dropped.
                        match = null;
                        turnData = null;
                    }
                });

        sharedBus.ofType(AcceptChallengeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<AcceptChallengeEvent>() {
                    @Override
                    public void call(AcceptChallengeEvent event) {
                        // Keeps this screen alive when the accepted match later launches a quiz.
                        finishPrevScreen = false;
                        acceptChallenge(event.invitationId);
                    }
                });

        sharedBus.ofType(DeclineChallengeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<DeclineChallengeEvent>() {
                    @Override
                    public void call(DeclineChallengeEvent event) {
                        declineChallenge(event.invitationId);
                    }
                });

        sharedBus.ofType(StartChallengeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Action1<StartChallengeEvent>() {
                    @Override
                    public void call(StartChallengeEvent event) {
                        if (event.match != null) {
                            finishPrevScreen = false;
                            updateMatch(event.match);
                        }
                    }
                });
    }


    protected void acceptChallenge(String invitationId) {
        // Observable.just evaluates its argument at once, so acceptInvitation is called on the
        // current thread. Only await() runs on the io scheduler.
        Observable.just(Games.TurnBasedMultiplayer.acceptInvitation(mGoogleApiClient, invitationId))
            .map(new Func1<PendingResult<TurnBasedMultiplayer.InitiateMatchResult>, TurnBasedMultiplayer.InitiateMatchResult>() {
                @Override
                public TurnBasedMultiplayer.InitiateMatchResult call(PendingResult<TurnBasedMultiplayer.InitiateMatchResult> pendingResult) {
                    // await() blocks until the server answers, which is why the chain subscribes
                    // on Schedulers.io().
                    return pendingResult.await();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<TurnBasedMultiplayer.InitiateMatchResult>bindUntilEvent(ActivityEvent.STOP))
            .subscribe(new Action1<TurnBasedMultiplayer.InitiateMatchResult>() {
                @Override
                public void call(TurnBasedMultiplayer.InitiateMatchResult result) {
                    processResult(result);
                }
            });
    }

    protected void declineChallenge(String invitationId) {
        // The PendingResult is not observed, so no outcome reaches processResult.
        Games.TurnBasedMultiplayer.declineInvitation(mGoogleApiClient, invitationId);
    }

    @Override
    public void onStart() {
        Timber.d("onStart()");
        super.onStart();
        // Runs on every start and pairs with the disconnect in onStop and the STOP-bound bus
        // handlers.
        connectToGoogleApi();
        subscribeToBus();
    }

    @Override
    public void onStop() {
        Timber.d("onStop()");
        super.onStop();
        // Disconnects only an active connection. A connection still in progress is left as it is.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Shown from processResult when the finished match allows a rematch. It cannot be cancelled,
     * so the user must choose a button.
     */
    public void askForRematch() {
        THAlertDialog.Builder alertDialogBuilder = new THAlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Do you want a rematch?");
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("Sure, rematch!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // rematch reads the static match, so the match must still be set when this
                        // button is pressed.
                        rematch();
                    }
                })
                .setNegativeButton("No.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.show();
    }
    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // Clearing both flags lets a later failure start a fresh resolution, whatever the sign-in
        // outcome.
        if (request == RC_SIGN_IN) {
            Timber.d("onActivityResult with request == RC_SIGN_IN, responseCode="
                    + response + ", intent=" + data);
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (response == Activity.RESULT_OK) {
                connectToGoogleApi();
            } else {
                BaseGameUtils.showActivityResultError(this, request, response,
                        R.string.signin_other_error);
            }
        } else if (request == RC_LOOK_AT_MATCHES) {
            // Returning from the 'Select Match' dialog
            if (response != Activity.RESULT_OK) {
                // user cancelled
                return;
            }

            // This local shadows the static field. updateMatch is what stores it.
            TurnBasedMatch match = data.getParcelableExtra("turn_based_match");

            if (match != null) {
                updateMatch(match);
            }

            Timber.d("Match = " + match);

        } else if (request == RC_SELECT_PLAYERS) {
            // Returned from 'Select players to Invite' dialog

            if (response != Activity.RESULT_OK) {
                // user canceled
                return;
            }

            // get the invitee list
            invitees = data.getStringArrayListExtra("players");

            // get auto-match criteria
            int minAutoMatchPlayers =
                    data.getIntExtra("min_automatch_players", 0);
            int maxAutoMatchPlayers =
                    data.getIntExtra("max_automatch_players", 0);

            // A minimum of 0, which is also the default when the extra is missing, means no
            // automatch. For example, min 1 and max 1 give criteria for one automatched opponent.
            // The last argument is the exclusive bitmask, left at 0.
            if (minAutoMatchPlayers > 0) {
                autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
                        minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            } else {
                autoMatchCriteria = null;
            }

            // When disconnected, the connection's onConnected callback sends the invites.
            // Otherwise they go out now.
            if (!mGoogleApiClient.isConnected()) {
                connectToGoogleApi();
            } else {
                // commit the initiation of a match
                queueInvites();
            }
        }
    }

    private void queueInvites() {
        // Each invitee gets its own match, so three entries create three matches and three loading
        // dialogs.
        for (String invitee : invitees) {
            TurnBasedMatchConfig tbmc;

            if (invitee == null) {
                // null, so just attempt a random automatch.
                autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, 0);
                tbmc = TurnBasedMatchConfig.builder()
                        .setVariant(turnData.stageId)
                        .setAutoMatchCriteria(autoMatchCriteria)
                        .build();
            } else {
                tbmc = TurnBasedMatchConfig.builder()
                        .addInvitedPlayer(invitee)
                        .setVariant(turnData.stageId)
                        .build();
            }

            createMatch(tbmc);
        }

        // Cleared so a later onConnected does not send the same invites again.
        invitees = null;
    }

    private void createMatch(TurnBasedMatchConfig tbmc) {
        // The dialog is handed to AuthorizedAction together with the base context.
        LoadingDialog dialog = LoadingDialog.show(this);
        Observable.just(Games.TurnBasedMultiplayer.createMatch(mGoogleApiClient, tbmc))
            .map(new Func1<PendingResult<TurnBasedMultiplayer.InitiateMatchResult>, TurnBasedMultiplayer.InitiateMatchResult>() {
                @Override
                public TurnBasedMultiplayer.InitiateMatchResult call(PendingResult<TurnBasedMultiplayer.InitiateMatchResult> pendingResult) {
                    return pendingResult.await();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<TurnBasedMultiplayer.InitiateMatchResult>bindUntilEvent(ActivityEvent.STOP))
            .subscribe(new AuthorizedAction<TurnBasedMultiplayer.InitiateMatchResult>(getBaseContext(), dialog) {
                @Override
                public void call(TurnBasedMultiplayer.InitiateMatchResult result) {
                    // A new match with no data goes to startMatch for the first turn. One with
                    // data goes to updateMatch.
                    processResult(result);
                }
            });
    }

    /**
     * Does nothing without a current match, as after a solo match. It submits the score to the
     * leaderboard, then either passes the turn or finishes the match, depending on whether a first
     * score is already stored.
     */
    public void endTurn(int score) {
        if(match != null) {
            Games.Leaderboards.submitScore(mGoogleApiClient, "YOUR_LEADERBOARD_ID", score);
            // The next participant is computed before the branch, although only the takeTurn path
            // uses it.
            String nextParticipantId = getNextParticipantId();

            // Integer.MIN_VALUE in scoreP1 is treated as no score yet. This player's score becomes
            // scoreP1 and the turn passes on. Otherwise the score becomes scoreP2 and the match is
            // finished.
            if (turnData.scoreP1 == Integer.MIN_VALUE) {
                turnData.scoreP1 = score;
                LoadingDialog dialog = LoadingDialog.show(this);
                // takeTurn and persist() run when just() evaluates its argument, so clearing
                // turnData below does not change the data sent.
                Observable.just(Games.TurnBasedMultiplayer.takeTurn(mGoogleApiClient, match.getMatchId(), turnData.persist(), nextParticipantId))
                    .map(new Func1<PendingResult<TurnBasedMultiplayer.UpdateMatchResult>, TurnBasedMultiplayer.UpdateMatchResult>() {
                        @Override
                        public TurnBasedMultiplayer.UpdateMatchResult call(PendingResult<TurnBasedMultiplayer.UpdateMatchResult> result) {
                            return result.await();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<TurnBasedMultiplayer.UpdateMatchResult>bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(new AuthorizedAction<TurnBasedMultiplayer.UpdateMatchResult>(getBaseContext(), dialog) {
                        @Override
                        public void call(TurnBasedMultiplayer.UpdateMatchResult result) {
                            processResult(result);
                        }
                    });
                turnData = null;

            } else {
                turnData.scoreP2 = score;
                LoadingDialog dialog = LoadingDialog.show(this);
                // Starts at 3 and is replaced by one of three score comparisons. For example,
                // scoreP1 4 and scoreP2 6 give 0, and 5 against 5 gives 2.
                int status = 3;

                // Determine the winner
                if (turnData.scoreP1 > turnData.scoreP2) {
                    status = 1;
                } else if (turnData.scoreP1 < turnData.scoreP2) {
                    status = 0;
                } else if (turnData.scoreP1 == turnData.scoreP2) {
                    status = 2;
                }

                // Reads the first stored User row. Its gamesId becomes the participant id in the
                // single result sent with the finish.
                User user = new Select().from(User.class).querySingle();
                ParticipantResult result = new ParticipantResult(user.gamesId, status, ParticipantResult.PLACING_UNINITIALIZED);
                Observable.just(Games.TurnBasedMultiplayer.finishMatch(mGoogleApiClient, match.getMatchId(), turnData.persist(), result))
                    .map(new Func1<PendingResult<TurnBasedMultiplayer.UpdateMatchResult>, TurnBasedMultiplayer.UpdateMatchResult>() {
                        @Override
                        public TurnBasedMultiplayer.UpdateMatchResult call(PendingResult<TurnBasedMultiplayer.UpdateMatchResult> result) {
                            return result.await();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<TurnBasedMultiplayer.UpdateMatchResult>bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(new AuthorizedAction<TurnBasedMultiplayer.UpdateMatchResult>(getBaseContext(), dialog) {
                        @Override
                        public void call(TurnBasedMultiplayer.UpdateMatchResult result) {
                            processResult(result);
                        }
                    });
                // On this path turnData is kept, and isDoingTurn is cleared before the finish
                // result arrives.
                isDoingTurn = false;
            }
        }
    }

    /**
     * The stage number becomes the match variant and the stage's stars become scoreP1.
     */
    public void initializeTurn(Stage stage) {
        turnData = new Turn();
        turnData.stageId = stage.getNumber();
        turnData.scoreP1 = stage.getStars();
    }

    public void startMatch(TurnBasedMatch match) {
        // Stored before takeTurn because getNextParticipantId reads the static match.
        GoogleApiActivity.match = match;

        LoadingDialog dialog = LoadingDialog.show(this);
        // Sends the current turnData as the first turn, so initializeTurn or updateMatch must have
        // set it.
        Observable.just(Games.TurnBasedMultiplayer.takeTurn(mGoogleApiClient, match.getMatchId(), turnData.persist(), getNextParticipantId()))
            .map(new Func1<PendingResult<TurnBasedMultiplayer.UpdateMatchResult>, TurnBasedMultiplayer.UpdateMatchResult>() {
                @Override
                public TurnBasedMultiplayer.UpdateMatchResult call(PendingResult<TurnBasedMultiplayer.UpdateMatchResult> result) {
                    return result.await();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<TurnBasedMultiplayer.UpdateMatchResult>bindUntilEvent(ActivityEvent.STOP))
            .subscribe(new AuthorizedAction<TurnBasedMultiplayer.UpdateMatchResult>(getBaseContext(), dialog) {
                @Override
                public void call(TurnBasedMultiplayer.UpdateMatchResult result) {
                    processResult(result);
                }
            });
    }

    private void loadStage(int stageId) {
        // The stage row and its quizzes load off the main thread.
        Observable.just(stageId)
            .map(new Func1<Integer, Stage>() {
                @Override
                public Stage call(Integer stageId) {
                    Stage stage = new Select().from(Stage.class)
                            .where(Stage_Table.number.eq(stageId))
                            .querySingle();
                    // Quizzes are loaded only for a stage row that exists.
                    if (stage != null) {
                        stage.loadStageQuizzes();
                    }
                    return stage;
                }
            })
            .single()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<Stage>bindToLifecycle())
            .subscribe(new Action1<Stage>() {
                @Override
                public void call(Stage stage) {
                    Timber.d(stage.toString());
                    startQuiz(stage);
                }
            });
    }

    public void startQuiz(Stage stage) {
        // The quiz is prepared before the stage goes into the intent under the key "score".
        stage.prepareNewQuiz();
        Intent startQuiz = new Intent(GoogleApiActivity.this, QuizActivity.class);
        startQuiz.putExtra("score", stage);
        startActivity(startQuiz);
        // Normally this screen closes. An accepted or started challenge keeps it open once.
        if(finishPrevScreen) {
            finish();
        } else {
            // just return back to the previous challenge the user was doing
            finishPrevScreen = true;
        }
    }

    /**
     * The rematch's result goes through the InitiateMatchResult overload, which starts or updates
     * the new match.
     */
    public void rematch() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // The match id is read when just() evaluates its argument, before the field is cleared
        // below.
        Observable.just(Games.TurnBasedMultiplayer.rematch(mGoogleApiClient, match.getMatchId()))
            .map(new Func1<PendingResult<TurnBasedMultiplayer.InitiateMatchResult>, TurnBasedMultiplayer.InitiateMatchResult>() {
                @Override
                public TurnBasedMultiplayer.InitiateMatchResult call(PendingResult<TurnBasedMultiplayer.InitiateMatchResult> pendingResult) {
                    return pendingResult.await();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<TurnBasedMultiplayer.InitiateMatchResult>bindUntilEvent(ActivityEvent.STOP))
            .subscribe(new AuthorizedAction<TurnBasedMultiplayer.InitiateMatchResult>(getBaseContext(), dialog) {
                @Override
                public void call(TurnBasedMultiplayer.InitiateMatchResult result) {
                    processResult(result);
                }
            });
        // Cleared at once, without waiting for the rematch result.
        match = null;
        isDoingTurn = false;
    }

    /**
     * Picks the participant after this player in order. For ids [p_1, p_2], p_1 gets p_2. p_2 goes
     * past the end, so it wraps to p_1 when no automatch slot is open, or gets null when one is.
     */
    public String getNextParticipantId() {
        String playerId = Games.Players.getCurrentPlayerId(mGoogleApiClient);
        String myParticipantId = match.getParticipantId(playerId);
        ArrayList<String> participantIds = match.getParticipantIds();

        int desiredIndex = -1;

        for(int i = 0; i< participantIds.size(); i++) {
            if (participantIds.get(i).equals(myParticipantId)) {
                desiredIndex = i + 1;
            }
        }

        // desiredIndex equals the size when this player is last in the list.
        if (desiredIndex < participantIds.size()) {
            return participantIds.get(desiredIndex);
        }

        if (match.getAvailableAutoMatchSlots() <= 0) {
            return participantIds.get(0);
        }

        // Automatch slots are still open, so pass null to let an
        // automatched player take the next turn
        return null;
    }
    /**
     * The first switch handles match states that end the call or show a warning. The second acts
     * on whose turn it is and may load the stage quiz.
     */
    public void updateMatch(TurnBasedMatch match) {
        GoogleApiActivity.match = match;

        int status = match.getStatus();
        int turnStatus = match.getTurnStatus();

        switch (status) {
            // Cancelled, expired and auto-matching matches return here with turnData unchanged.
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                showWarning("Canceled!", "This game was canceled!");
                return;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                showWarning("Expired!", "This game is expired.  So sad!");
                return;
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                showWarning("Waiting for auto-match...", "We're still waiting for an automatch partner.");
                return;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                // When this player's turn status is already complete, the turn switch below
                // matches no case and turnData is cleared.
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
                    showWarning("Complete!", "This game is over; someone finished it, and so did you!  There is nothing to be done.");
                    break;
                }

                // Note that in this state, you must still call "Finish" yourself,
                // so we allow this to continue.
                // Kept in turnData: a rematch taken up after this finish plays its first turn with it.
                turnData = Turn.unpersist(match.getData());
                // A stored second score means both players have played, so the match is finished
                // without new data or results and the method ends.
                if(turnData.scoreP2 != Integer.MIN_VALUE) {
                    Observable.just(Games.TurnBasedMultiplayer.finishMatch(mGoogleApiClient, match.getMatchId()))
                        .map(new Func1<PendingResult<TurnBasedMultiplayer.UpdateMatchResult>, TurnBasedMultiplayer.UpdateMatchResult>() {
                            @Override
                            public TurnBasedMultiplayer.UpdateMatchResult call(PendingResult<TurnBasedMultiplayer.UpdateMatchResult> result) {
                                return result.await();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<TurnBasedMultiplayer.UpdateMatchResult>bindUntilEvent(ActivityEvent.STOP))
                        .subscribe(new AuthorizedAction<TurnBasedMultiplayer.UpdateMatchResult>(getBaseContext()) {
                            @Override
                            public void call(TurnBasedMultiplayer.UpdateMatchResult result) {
                                processResult(result);
                            }
                        });
                    isDoingTurn = false;
                    return;
                }
                // With no second score yet, the warning is shown and the turn switch still runs.
                showWarning("Complete!", "This game is over; someone finished it!  You can only finish it now.");
                // Note that the game can now be finished, so we
                // allow this to continue.
                break;
        }


        switch (turnStatus) {
            case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                // The variant holds the stage number set when the match was created, so that
                // stage's quiz is loaded for this turn.
                turnData = Turn.unpersist(match.getData());
                loadStage(match.getVariant());
                return;
            case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                showWarning("Alas...", "It's not your turn.");
                break;
            case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                showWarning("Good inititative!", "Still waiting for invitations.\n\nBe patient!");
                break;
        }

        // Reached for their turn, for a pending invitation and for any other turn status.
        turnData = null;
    }

    protected void processResult(TurnBasedMultiplayer.CancelMatchResult result) {
        // A cancelled match has no match object here, so null goes to the error path.
        if (checkStatusCode(null, result.getStatus().getStatusCode())) {
            isDoingTurn = false;
            showWarning("Match", "This match is canceled.  All other players will have their game ended.");
        }
    }

    protected void processResult(TurnBasedMultiplayer.InitiateMatchResult result) {
            TurnBasedMatch match = result.getMatch();
            if (checkStatusCode(match, result.getStatus().getStatusCode())) {
                // No data means no turn has been taken yet, so this side takes the first one.
                if(match.getData() == null) {
                    startMatch(match);
                } else {
                    updateMatch(match);
                }
            }
    }

    private void processResult(TurnBasedMultiplayer.LeaveMatchResult result) {
        TurnBasedMatch match = result.getMatch();
        if (checkStatusCode(match, result.getStatus().getStatusCode())) {
            // isDoingTurn is recomputed from the match's turn status after leaving.
            isDoingTurn = (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
            showWarning("Left", "You've left this match.");
        }
    }

    public void processResult(TurnBasedMultiplayer.UpdateMatchResult result) {
        TurnBasedMatch match = result.getMatch();
        if (checkStatusCode(match, result.getStatus().getStatusCode())) {
            // The rematch prompt appears whenever the updated match allows one, before isDoingTurn
            // is updated.
            if (match.canRematch()) {
                askForRematch();
            }
            isDoingTurn = (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
            if (isDoingTurn) {

            }
            return;
        }
    }

    /**
     * Returns true only for success and deferred operations. Every other code shows a warning with
     * a matching string and returns false.
     */
    private boolean checkStatusCode(TurnBasedMatch match, int statusCode) {
        switch (statusCode) {
            case GamesStatusCodes.STATUS_OK:
            case GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_DEFERRED:
                // Deferred is OK; the action is stored by Google Play Services and will
                // be dealt with later.
                return true;
            case GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED:
                showErrorMessage(match, statusCode, R.string.client_reconnect_required);
                break;
            case GamesStatusCodes.STATUS_INTERNAL_ERROR:
                showErrorMessage(match, statusCode, R.string.internal_error);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH:
                showErrorMessage(match, statusCode, R.string.match_error_inactive_match);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_LOCALLY_MODIFIED:
                showErrorMessage(match, statusCode, R.string.match_error_locally_modified);
                break;
            case GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED:
                showErrorMessage(match, statusCode, R.string.network_error_operation_failed);
                break;
            case GamesStatusCodes.STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER:
                showErrorMessage(match, statusCode, R.string.status_multiplayer_error_not_trusted_tester);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_ALREADY_REMATCHED:
                showErrorMessage(match, statusCode, R.string.match_error_already_rematched);
                break;
            // Unknown codes get a generic message and are logged with their value.
            default:
                showErrorMessage(match, statusCode, R.string.unexpected_status);
                Timber.d("Did not have warning or string to deal with: " + statusCode);
                break;
        }

        return false;
    }

    /**
     * Only the string resource is shown. The match and status code are not used.
     */
    public void showErrorMessage(TurnBasedMatch match, int statusCode, int stringId) {
        showWarning("Warning", getResources().getString(stringId));
    }

    public void showWarning(String title, String message) {
        // The same message appears twice, as a short toast and in a dialog with one dismiss
        // button.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        new THAlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
