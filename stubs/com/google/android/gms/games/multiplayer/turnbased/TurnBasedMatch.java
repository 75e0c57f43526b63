// Stand-in for Play Games' TurnBasedMatch: a turn-based match as one player sees it when it is
// loaded (turn status and description participant are that player's). InMemoryGames makes them.
package com.google.android.gms.games.multiplayer.turnbased;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * A final class whose fields are set once at construction, where Play Games' TurnBasedMatch is an
 * interface. It parcels its fields in its own order, and read must follow that order field by
 * field; each participant is written as a name and icon pair, and the pairs are counted by the ids
 * list.
 */
public final class TurnBasedMatch implements Parcelable {
    public static final int MATCH_STATUS_AUTO_MATCHING = 0;
    public static final int MATCH_STATUS_ACTIVE = 1;
    public static final int MATCH_STATUS_COMPLETE = 2;
    public static final int MATCH_STATUS_EXPIRED = 3;
    public static final int MATCH_STATUS_CANCELED = 4;

    public static final int MATCH_TURN_STATUS_INVITED = 0;
    public static final int MATCH_TURN_STATUS_MY_TURN = 1;
    public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
    public static final int MATCH_TURN_STATUS_COMPLETE = 3;
    public static final int[] MATCH_TURN_STATUS_ALL = {MATCH_TURN_STATUS_INVITED, MATCH_TURN_STATUS_MY_TURN,
            MATCH_TURN_STATUS_THEIR_TURN, MATCH_TURN_STATUS_COMPLETE};

    public static final int MATCH_VARIANT_DEFAULT = -1;

    private final String matchId;
    private final String creatorId;
    private final int variant;
    private final int status;
    private final int turnStatus;
    private final long lastUpdatedTimestamp;
    private final ArrayList<String> participantIds;
    private final ArrayList<Participant> participants;
    private final String descriptionParticipantId;
    private final byte[] data;
    private final byte[] previousMatchData;
    private final int availableAutoMatchSlots;
    private final boolean canRematch;

    /** participants.get(i) is the participant whose id is participantIds.get(i). */
    public TurnBasedMatch(String matchId, String creatorId, int variant, int status, int turnStatus,
                          long lastUpdatedTimestamp, ArrayList<String> participantIds,
                          ArrayList<Participant> participants, String descriptionParticipantId, byte[] data,
                          byte[] previousMatchData, int availableAutoMatchSlots, boolean canRematch) {
        this.matchId = matchId;
        this.creatorId = creatorId;
        this.variant = variant;
        this.status = status;
        this.turnStatus = turnStatus;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.participantIds = participantIds;
        this.participants = participants;
        this.descriptionParticipantId = descriptionParticipantId;
        this.data = data;
        this.previousMatchData = previousMatchData;
        this.availableAutoMatchSlots = availableAutoMatchSlots;
        this.canRematch = canRematch;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public int getVariant() {
        return variant;
    }

    public int getStatus() {
        return status;
    }

    public int getTurnStatus() {
        return turnStatus;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public ArrayList<String> getParticipantIds() {
        return new ArrayList<>(participantIds);
    }

    /** A participant's id is its player's id; null for a player not in the match. */
    public String getParticipantId(String playerId) {
        // Here a participant id is the player id itself, so this returns playerId or null. Play
        // Games gives participants ids of their own, distinct from player ids.
        return participantIds.contains(playerId) ? playerId : null;
    }

    public Participant getParticipant(String participantId) {
        int index = participantIds.indexOf(participantId);
        return index < 0 ? null : participants.get(index);
    }

    /** The first other participant of the viewer; null while the viewer is alone in the match. */
    public String getDescriptionParticipantId() {
        return descriptionParticipantId;
    }

    public byte[] getData() {
        return data;
    }

    /** The data before the latest turn's (for a rematch's first turn: the previous match's). */
    public byte[] getPreviousMatchData() {
        return previousMatchData;
    }

    public int getAvailableAutoMatchSlots() {
        return availableAutoMatchSlots;
    }

    /** True for a complete match that has not been rematched yet. */
    public boolean canRematch() {
        return canRematch;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchId);
        dest.writeString(creatorId);
        dest.writeInt(variant);
        dest.writeInt(status);
        dest.writeInt(turnStatus);
        dest.writeLong(lastUpdatedTimestamp);
        dest.writeStringList(participantIds);
        for (Participant participant : participants) {
            dest.writeString(participant.getDisplayName());
            dest.writeParcelable(participant.getIconImageUri(), flags);
        }
        dest.writeString(descriptionParticipantId);
        dest.writeByteArray(data);
        dest.writeByteArray(previousMatchData);
        dest.writeInt(availableAutoMatchSlots);
        dest.writeInt(canRematch ? 1 : 0);
    }

    private static TurnBasedMatch read(Parcel in) {
        String matchId = in.readString();
        String creatorId = in.readString();
        int variant = in.readInt();
        int status = in.readInt();
        int turnStatus = in.readInt();
        long lastUpdated = in.readLong();
        ArrayList<String> ids = in.createStringArrayList();
        ArrayList<Participant> participants = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String name = in.readString();
            Uri icon = in.readParcelable(Uri.class.getClassLoader());
            participants.add(new Participant(name, icon));
        }
        return new TurnBasedMatch(matchId, creatorId, variant, status, turnStatus, lastUpdated, ids, participants,
                in.readString(), in.createByteArray(), in.createByteArray(), in.readInt(), in.readInt() != 0);
    }

    public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
        @Override public TurnBasedMatch createFromParcel(Parcel source) {
            return read(source);
        }

        @Override public TurnBasedMatch[] newArray(int size) {
            return new TurnBasedMatch[size];
        }
    };
}
