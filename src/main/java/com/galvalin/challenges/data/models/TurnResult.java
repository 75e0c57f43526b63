package com.galvalin.challenges.data.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * TurnResult maintains the results of each turn obtained during our turn based multiplayer matches.
 *
 */
public class TurnResult implements Parcelable {
    /**
     * Our Creator for Parcels
     */
    public static final Creator<TurnResult> CREATOR = new Creator<TurnResult>() {
        @Override
        public TurnResult createFromParcel(Parcel source) {
            return new TurnResult(source);
        }

        @Override
        public TurnResult[] newArray(int size) {
            return new TurnResult[size];
        }
    };

    /**
     * Our Opponent ID
     */
    public String opponentId;

    /**
     * The current players ID.
     */
    public String myId;

    /**
     * The opponents name
     */
    public String opponentName;

    /**
     * Our current score for the match
     */
    public int myScore;

    /**
     * Our opponents score for the match
     */
    public int opponentScore;

    /**
     * Our opponents uri so we can show profile view in UI if desired
     */
    public Uri opponentUri;

    /**
     * Our Uri to show our avatar if desired
     */
    public Uri myUri;

    /**
     * The previously played stage name that was completed
     */
    public String stageName;

    /**
     * The match data for the turn based multiplayer match.
     */
    private byte[] matchData;

    /**
     * A {@link TurnResult} requires a {@link TurnBasedMatch} for processing.
     *
     * @param match
     *               our TurnBasedMatch
     */
    public TurnResult(TurnBasedMatch match) {
        // Order matters here. matchData must be set before getStageName and getScores, and myId
        // and opponentId must be set before getScores reads them.
        myScore = 0;
        opponentScore = 0;

        getMatchData(match);

        // Assumes the user row exists in the database.
        myId = User.fetchFromDb().gamesId;

        stageName = getStageName(match, matchData);

        getOpponentData(match);

        getScores(match, matchData);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected TurnResult(Parcel in) {
        opponentId = in.readString();
        myId = in.readString();
        opponentName = in.readString();
        myScore = in.readInt();
        opponentScore = in.readInt();
        myUri = in.readParcelable(Uri.class.getClassLoader());
        opponentUri = in.readParcelable(Uri.class.getClassLoader());
        stageName = in.readString();
        matchData = in.createByteArray();
    }

    /****
     * Take the current match data, or else the previous match data, which holds our scores
     * and game info.
     */
    private void getMatchData(TurnBasedMatch match) {
        // Current data takes precedence over previous data. If both are null, matchData stays
        // null.
        matchData = null;

        if (match.getData() != null) {
            matchData = match.getData();
        } else if (match.getPreviousMatchData() != null) {
            matchData = match.getPreviousMatchData();
        }
    }

    public void setImageUri(GoogleApiClient mGoogleApiClient) {
        myUri = Games.Players.getCurrentPlayer(mGoogleApiClient).getIconImageUri();
    }

    /****
     * Convert our JSON turn data to get our scores and set them
     */
    private void getScores(TurnBasedMatch match, byte[] previousMatchData) {
        // The match creator is P1. If matchData is null, both scores come back as
        // Integer.MIN_VALUE. If neither id equals the creator, both scores stay 0.
        Turn turn = Turn.unpersist(previousMatchData);

        if (myId.equalsIgnoreCase(match.getCreatorId())) {
            myScore = turn.scoreP1;
            opponentScore = turn.scoreP2;
        } else if (opponentId != null && opponentId.equalsIgnoreCase(match.getCreatorId())) {
            myScore = turn.scoreP2;
            opponentScore = turn.scoreP1;
        }
    }

    /****
     * Handle the setting of Opponent Names and Uris for our accessors.
     */
    private void getOpponentData(TurnBasedMatch match) {
        // With no description participant, only a placeholder name is set. opponentId then stays
        // null, so getScores can only match on myId.
        if (match.getDescriptionParticipantId() == null) {
            opponentName = "Your Opponent";
        } else {
            opponentId = match.getDescriptionParticipantId();
            Participant opponent = match.getParticipant(opponentId);
            opponentUri = opponent.getIconImageUri();
            opponentName = opponent.getDisplayName();
        }
    }

    /****
     * Checks if you won.
     *
     * @return
     *      boolean indicating win, true,  else false
     */
    public boolean iWon() {
        // A tie counts as a win.
        return myScore >= opponentScore;
    }

    /**
     * Retrieves the stage name for the stage that was played in the match.
     *
     * @param match
     *              the current turn based match
     * @param previousMatchData
     *              the match data from the turn based match
     * @return
     *      the stage name
     */
    private String getStageName(TurnBasedMatch match, byte[] previousMatchData) {
        // The stage is looked up by the match variant, not by the Turn's stageId. Returns null
        // when there is no match data, the data fails to decode, or no Stage has that number.
        Stage stage = null;
        String retVal = null;

        if (previousMatchData != null) {
            Turn turn = Turn.unpersist(previousMatchData);

            if (turn != null) {
                stage = SQLite.select().from(Stage.class)
                        .where(Stage_Table.number.eq(match.getVariant()))
                        .querySingle();
            }

            if (stage != null) {
                retVal = stage.getTitle();
            }
        }

        return retVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(opponentId);
        dest.writeString(myId);
        dest.writeString(opponentName);
        dest.writeInt(myScore);
        dest.writeInt(opponentScore);
        dest.writeParcelable(myUri, flags);
        dest.writeParcelable(opponentUri, flags);
        dest.writeString(stageName);
        dest.writeByteArray(matchData);
    }
}
