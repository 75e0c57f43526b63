/*
 * Wraps a turn-based match and a card type, and maps the match's status and turn status to the
 * string and color resource ids that the inbox row views show. The three getters read both
 * statuses on every call, so match must be non-null and its current state is what appears. Rows
 * can go through a Parcel, with match written before type and read back in that same order.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.galvalin.challenges.R;

public class InboxRow implements Parcelable {

    public static class CardType {
        public static final int TWO_PART_CARD = 1;
        public static final int THREE_PART_CARD = 2;
        public static final int THREE_PART_ACTION_CARD = 3;
    }

    public TurnBasedMatch match;
    public int type;

    public static final int TOTAL_CARDS = 4;


    public InboxRow(TurnBasedMatch match, int type) {
        this.match = match;
        this.type = type;
    }

    /**
     * Starts at match_accepted. Auto-matching, expired and canceled each map to one string.
     * Complete gives match_complete only when the turn is also complete; otherwise it falls into
     * default, which also catches unlisted statuses such as active. There, invited gives
     * match_invited, my turn or their turn keeps match_accepted, and any other turn status gives
     * match_active. Example: a complete match on my turn ends as match_accepted.
     */
    public int getStatusTextId() {
        // Derive the text we'll shown base on match status and turn status
        int textId = R.string.match_accepted;
        int matchStatus = match.getStatus();
        int turnStatus = match.getTurnStatus();
        switch (matchStatus) {
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                textId = R.string.match_pending;
                break;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
                    textId = R.string.match_complete;
                    // The break sits inside the if; without it a complete match would fall into
                    // default and be overwritten.
                    break;
                }
            default:
                switch (turnStatus) {
                    case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                        textId = R.string.match_invited;
                        break;
                    case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                    case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                        break;
                    default:
                        textId = R.string.match_active;
                        break;
                }
                // Keeps the default branch from falling into the expired case and ending as
                // match_expired.
                break;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                textId = R.string.match_expired;
                break;
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                textId = R.string.match_cancelled;
                break;
        }
        return textId;
    }

    /**
     * Same shape for the button label, starting at match_get_started. Complete with a complete
     * turn gives match_see_results. Otherwise their turn gives match_waiting, my turn or invited
     * keeps match_get_started, and other turn statuses give match_active. Example: a complete
     * match on their turn falls through and shows match_waiting.
     */
    public int getButtonTextId() {
        // Derive the text we'll shown base on match status and turn status
        int textId = R.string.match_get_started;
        int matchStatus = match.getStatus();
        int turnStatus = match.getTurnStatus();
        switch (matchStatus) {
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                textId = R.string.match_waiting_partner;
                break;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
                    textId = R.string.match_see_results;
                    break;
                }
            default:
                switch (turnStatus) {
                    case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                        textId = R.string.match_waiting;
                        break;
                    case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                    case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                        break;
                    default:
                        textId = R.string.match_active;
                        break;
                }
                break;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                textId = R.string.match_expired;
                break;
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                textId = R.string.match_cancelled;
                break;
        }
        return textId;
    }

    /**
     * Auto-matching, complete with a complete turn, expired and canceled stay green, like the
     * start value. Everything else goes through the turn switch: their turn is red and any other
     * turn status is blue. Example: a complete match on my turn falls through and becomes blue.
     */
    public int getStatusColor() {
        // Derive the color we'll show base on match status and turn status
        int colorId = R.color.inbox_green;
        int matchStatus = match.getStatus();
        int turnStatus = match.getTurnStatus();
        switch (matchStatus) {
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                colorId = R.color.inbox_green;
                break;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
                    colorId = R.color.inbox_green;
                    break;
                }
            default:
                switch (turnStatus) {
                    case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                        colorId = R.color.inbox_blue;
                        break;
                    case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                        colorId = R.color.inbox_blue;
                        break;
                    case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                        colorId = R.color.inbox_red;
                        break;
                    default:
                        colorId = R.color.inbox_blue;
                        break;
                }
                break;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                colorId = R.color.inbox_green;
                break;
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                colorId = R.color.inbox_green;
                break;
        }
        return colorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: match first, then type.
        dest.writeParcelable(this.match, flags);
        dest.writeInt(this.type);
    }

    protected InboxRow(Parcel in) {
        this.match = in.readParcelable(TurnBasedMatch.class.getClassLoader());
        this.type = in.readInt();
    }

    /**
     * Lets Android rebuild rows from a Parcel by calling the protected constructor.
     */
    public static final Parcelable.Creator<InboxRow> CREATOR = new Parcelable.Creator<InboxRow>() {
        @Override
        public InboxRow createFromParcel(Parcel source) {
            return new InboxRow(source);
        }

        @Override
        public InboxRow[] newArray(int size) {
            return new InboxRow[size];
        }
    };
}
