// Stand-in for Play Games' GamesStatusCodes: the status codes of games calls.
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_INTERNAL_ERROR = 1;
    /** No player is signed in. */
    public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;
    public static final int STATUS_NETWORK_ERROR_OPERATION_DEFERRED = 5;
    public static final int STATUS_NETWORK_ERROR_OPERATION_FAILED = 6;
    public static final int STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER = 6001;
    /** The match is over (complete, canceled or expired). */
    public static final int STATUS_MATCH_ERROR_INACTIVE_MATCH = 6500;
    /** The caller may not do this now: not its turn, not invited, or a bad next participant. */
    public static final int STATUS_MATCH_ERROR_INVALID_PARTICIPANT_STATE = 6501;
    /** Only a complete match can be rematched. */
    public static final int STATUS_MATCH_ERROR_INVALID_MATCH_STATE = 6502;
    public static final int STATUS_MATCH_ERROR_ALREADY_REMATCHED = 6505;
    public static final int STATUS_MATCH_NOT_FOUND = 6506;
    public static final int STATUS_MATCH_ERROR_LOCALLY_MODIFIED = 6507;

    private GamesStatusCodes() {
    }
}
