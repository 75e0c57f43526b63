// Stand-in for the Play Games service itself: one in-memory service for the whole process.
// A run or test seeds it (addPlayer, signIn, putScore), switches the player signed in on the
// device (signIn / signOut) and reads it back (matches, results); Games' APIs answer from it for
// the signed-in player. A participant's id is its player's id, and an invitation's id is its
// match's id.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer.InitiateMatchResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer.UpdateMatchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.google.android.gms.games.GamesStatusCodes.*;
import static com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch.*;

public final class InMemoryGames {
    // Where a participant stands in a match.
    private static final int NOT_INVITED_YET = 0, INVITED = 1, JOINED = 2, DECLINED = 3, FINISHED = 4;

    private static final Comparator<Match> LATEST_FIRST = new Comparator<Match>() {
        @Override public int compare(Match a, Match b) {
            return Long.compare(b.updated, a.updated);
        }
    };

    private static InMemoryGames instance = new InMemoryGames();

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, String> accountNames = new HashMap<>();
    private final Map<String, Match> matches = new LinkedHashMap<>();
    private final Map<String, List<Submission>> scores = new HashMap<>();
    private String currentPlayerId;
    private int invitableLoaded;

    public static synchronized InMemoryGames get() {
        return instance;
    }

    /** Forgets every player, match and score, and signs out. */
    public static synchronized void reset() {
        instance = new InMemoryGames();
    }

    // ---- Seeding and reading back (runs and tests) ----

    public synchronized void addPlayer(String playerId, String displayName, Uri iconImageUri, Uri hiResImageUri,
                                       String accountName) {
        players.put(playerId, new Player(playerId, displayName, iconImageUri, hiResImageUri));
        accountNames.put(playerId, accountName);
    }

    /** Signs a known player in on the device; clients connect as them from then on. */
    public synchronized void signIn(String playerId) {
        if (!players.containsKey(playerId)) throw new IllegalArgumentException("Unknown player " + playerId);
        currentPlayerId = playerId;
    }

    public synchronized void signOut() {
        currentPlayerId = null;
    }

    /** Keeps a score as made by playerId at timeMillis; each player's best one in a time span counts. */
    public synchronized void putScore(String leaderboardId, String playerId, long score, long timeMillis) {
        if (!scores.containsKey(leaderboardId)) scores.put(leaderboardId, new ArrayList<Submission>());
        scores.get(leaderboardId).add(new Submission(playerId, score, timeMillis));
    }

    /** Every match the signed-in player is in, as they see it, oldest first. */
    public synchronized List<TurnBasedMatch> matches() {
        List<TurnBasedMatch> seen = new ArrayList<>();
        for (Match match : matches.values()) {
            if (match.ids.contains(currentPlayerId)) seen.add(snapshot(match));
        }
        return seen;
    }

    /** The participant results given when the match was finished, in order. */
    public synchronized List<ParticipantResult> results(String matchId) {
        return new ArrayList<>(matches.get(matchId).results);
    }

    // ---- Players ----

    public synchronized String currentPlayerId() {
        return currentPlayerId;
    }

    synchronized Player currentPlayer() {
        return players.get(currentPlayerId);
    }

    public synchronized String accountName() {
        return accountNames.get(currentPlayerId);
    }

    synchronized List<Player> recentlyPlayedWith(int max) {
        List<Player> found = new ArrayList<>();
        for (String id : sharingAMatch()) {
            if (found.size() < max) found.add(players.get(id));
        }
        return found;
    }

    /** The first page, or one page more than before, of the known players but the signed-in one. */
    synchronized List<Player> invitablePlayers(int pageSize, boolean firstPage) {
        // pageSize is taken as given here, with no check of its range, while Play Games accepts
        // only 1 to 25 entries a page.
        invitableLoaded = firstPage ? pageSize : invitableLoaded + pageSize;
        List<Player> others = new ArrayList<>();
        for (Player player : players.values()) {
            if (!player.getPlayerId().equals(currentPlayerId) && others.size() < invitableLoaded) others.add(player);
        }
        return others;
    }

    /** Other players in the signed-in player's matches, latest match first. */
    private Set<String> sharingAMatch() {
        List<Match> mine = new ArrayList<>();
        for (Match match : matches.values()) {
            if (match.ids.contains(currentPlayerId)) mine.add(match);
        }
        Collections.sort(mine, LATEST_FIRST);
        Set<String> ids = new LinkedHashSet<>();
        for (Match match : mine) ids.addAll(match.ids);
        ids.remove(currentPlayerId);
        return ids;
    }

    // ---- Turn-based matches ----

    /** Joins a waiting auto-match of the same variant when the config asks for one; else starts one. */
    public synchronized InitiateMatchResult createMatch(TurnBasedMatchConfig config) {
        String me = currentPlayerId;
        if (me == null) return outcome(STATUS_CLIENT_RECONNECT_REQUIRED, null);
        Bundle criteria = config.getAutoMatchCriteria();
        int slots = criteria == null ? 0 : criteria.getInt(RoomConfig.EXTRA_MAX_AUTOMATCH_PLAYERS);
        for (String invitee : config.getInvitedPlayerIds()) {
            if (!players.containsKey(invitee) || invitee.equals(me)) {
                return outcome(STATUS_MATCH_ERROR_INVALID_PARTICIPANT_STATE, null);
            }
        }
        if (slots > 0 && config.getInvitedPlayerIds().isEmpty()) {
            for (Match waiting : matches.values()) {
                if (waiting.status == MATCH_STATUS_AUTO_MATCHING && waiting.slots > 0 && waiting.pending == null
                        && waiting.variant == config.getVariant() && !waiting.ids.contains(me)) {
                    waiting.ids.add(me);
                    waiting.states.put(me, JOINED);
                    if (--waiting.slots == 0) waiting.status = MATCH_STATUS_ACTIVE;
                    waiting.pending = me;
                    waiting.updated = System.currentTimeMillis();
                    return outcome(STATUS_OK, waiting);
                }
            }
        }
        // Ids here are "match-" plus a running count, while Play Games gives matches opaque ids
        // with no such pattern.
        Match match = new Match("match-" + (matches.size() + 1), me, config.getVariant());
        for (String invitee : config.getInvitedPlayerIds()) {
            match.ids.add(invitee);
            match.states.put(invitee, NOT_INVITED_YET);
        }
        match.slots = slots;
        match.status = slots > 0 ? MATCH_STATUS_AUTO_MATCHING : MATCH_STATUS_ACTIVE;
        matches.put(match.id, match);
        return outcome(STATUS_OK, match);
    }

    /** Stores the data (the old data becomes the previous data) and passes the turn; invites whoever is not yet. */
    public synchronized UpdateMatchResult takeTurn(String matchId, byte[] data, String nextParticipantId) {
        Match match = matches.get(matchId);
        int refusal = refuseTurn(match);
        if (refusal != STATUS_OK) return outcome(refusal, match);
        boolean nextValid = nextParticipantId == null ? match.slots > 0
                : match.ids.contains(nextParticipantId) && match.state(nextParticipantId) != DECLINED;
        if (!nextValid) return outcome(STATUS_MATCH_ERROR_INVALID_PARTICIPANT_STATE, match);
        match.previousData = match.data;
        // No size limit is checked here, while Play Games refuses match data larger than
        // TurnBasedMultiplayer.getMaxMatchDataSize gives.
        match.data = data;
        match.pending = nextParticipantId;
        for (String id : match.ids) {
            if (match.state(id) == NOT_INVITED_YET) {
                match.states.put(id, INVITED);
            }
        }
        match.updated = System.currentTimeMillis();
        return outcome(STATUS_OK, match);
    }

    /**
     * On the caller's turn of a running match: completes it, with new data when given. On a complete
     * match the caller has not finished yet: records their finish. Either way the caller is done.
     */
    public synchronized UpdateMatchResult finishMatch(String matchId, byte[] data, List<ParticipantResult> results) {
        Match match = matches.get(matchId);
        boolean confirming = match != null && match.status == MATCH_STATUS_COMPLETE
                && match.state(currentPlayerId) == JOINED;
        int refusal = confirming ? STATUS_OK : refuseTurn(match);
        if (refusal != STATUS_OK) return outcome(refusal, match);
        if (data != null) {
            match.previousData = match.data;
            match.data = data;
        }
        match.results.addAll(results);
        match.status = MATCH_STATUS_COMPLETE;
        match.pending = null;
        match.states.put(currentPlayerId, FINISHED);
        match.updated = System.currentTimeMillis();
        return outcome(STATUS_OK, match);
    }

    public synchronized InitiateMatchResult acceptInvitation(String invitationId) {
        Match match = matches.get(invitationId);
        int refusal = currentPlayerId == null ? STATUS_CLIENT_RECONNECT_REQUIRED
                : match == null ? STATUS_MATCH_NOT_FOUND
                : !match.isRunning() ? STATUS_MATCH_ERROR_INACTIVE_MATCH
                : match.state(currentPlayerId) != INVITED ? STATUS_MATCH_ERROR_INVALID_PARTICIPANT_STATE
                : STATUS_OK;
        if (refusal != STATUS_OK) return outcome(refusal, match);
        match.states.put(currentPlayerId, JOINED);
        match.updated = System.currentTimeMillis();
        return outcome(STATUS_OK, match);
    }

    /** The match is canceled when fewer than two players could still play it. */
    public synchronized void declineInvitation(String invitationId) {
        Match match = matches.get(invitationId);
        if (match == null || !match.isRunning() || match.state(currentPlayerId) != INVITED) return;
        match.states.put(currentPlayerId, DECLINED);
        int left = match.slots;
        for (String id : match.ids) {
            if (match.state(id) != DECLINED) left++;
        }
        if (left < 2) match.status = MATCH_STATUS_CANCELED;
        match.updated = System.currentTimeMillis();
    }

    /** A new match, created by the caller, with the same variant and the players who did not decline. */
    public synchronized InitiateMatchResult rematch(String matchId) {
        Match old = matches.get(matchId);
        int refusal = currentPlayerId == null ? STATUS_CLIENT_RECONNECT_REQUIRED
                : old == null ? STATUS_MATCH_NOT_FOUND
                : old.status != MATCH_STATUS_COMPLETE ? STATUS_MATCH_ERROR_INVALID_MATCH_STATE
                : old.rematchId != null ? STATUS_MATCH_ERROR_ALREADY_REMATCHED
                : STATUS_OK;
        if (refusal != STATUS_OK) return outcome(refusal, old);
        Match match = new Match("match-" + (matches.size() + 1), currentPlayerId, old.variant);
        for (String id : old.ids) {
            if (!id.equals(currentPlayerId) && old.state(id) != DECLINED) {
                match.ids.add(id);
                match.states.put(id, NOT_INVITED_YET);
            }
        }
        match.previousData = old.data;
        old.rematchId = match.id;
        matches.put(match.id, match);
        return outcome(STATUS_OK, match);
    }

    /** The signed-in player's matches by their turn status, latest first; invitations for INVITED. */
    public synchronized LoadMatchesResponse loadMatches(int[] turnStatuses) {
        List<Invitation> invitations = new ArrayList<>();
        List<List<TurnBasedMatch>> byTurn = Arrays.asList(new ArrayList<TurnBasedMatch>(),
                new ArrayList<TurnBasedMatch>(), new ArrayList<TurnBasedMatch>(), new ArrayList<TurnBasedMatch>());
        List<Match> all = new ArrayList<>(matches.values());
        Collections.reverse(all);
        Collections.sort(all, LATEST_FIRST);
        for (Match match : all) {
            int state = match.state(currentPlayerId);
            if (currentPlayerId == null || state == NOT_INVITED_YET || state == DECLINED) continue;
            int turnStatus = turnStatus(match, currentPlayerId);
            if (turnStatus == MATCH_TURN_STATUS_INVITED) {
                invitations.add(new Invitation(match.id, participant(match.creatorId)));
            } else {
                byTurn.get(turnStatus).add(snapshot(match));
            }
        }
        List<Integer> wanted = new ArrayList<>();
        for (int status : turnStatuses) wanted.add(status);
        if (!wanted.contains(MATCH_TURN_STATUS_INVITED)) invitations.clear();
        for (int status = 0; status < byTurn.size(); status++) {
            if (!wanted.contains(status)) byTurn.get(status).clear();
        }
        return new LoadMatchesResponse(new DataBuffer<>(invitations),
                new DataBuffer<>(byTurn.get(MATCH_TURN_STATUS_MY_TURN)),
                new DataBuffer<>(byTurn.get(MATCH_TURN_STATUS_THEIR_TURN)),
                new DataBuffer<>(byTurn.get(MATCH_TURN_STATUS_COMPLETE)));
    }

    /** Why the signed-in player may not play a turn of the match now, or STATUS_OK. */
    private int refuseTurn(Match match) {
        if (currentPlayerId == null) return STATUS_CLIENT_RECONNECT_REQUIRED;
        if (match == null) return STATUS_MATCH_NOT_FOUND;
        if (!match.isRunning()) return STATUS_MATCH_ERROR_INACTIVE_MATCH;
        if (!currentPlayerId.equals(match.pending) || match.state(currentPlayerId) != JOINED) {
            return STATUS_MATCH_ERROR_INVALID_PARTICIPANT_STATE;
        }
        return STATUS_OK;
    }

    private static int turnStatus(Match match, String viewer) {
        int state = match.state(viewer);
        if (match.status == MATCH_STATUS_COMPLETE) {
            return state == JOINED ? MATCH_TURN_STATUS_MY_TURN : MATCH_TURN_STATUS_COMPLETE;
        }
        if (!match.isRunning()) return MATCH_TURN_STATUS_COMPLETE;
        if (state == INVITED) return MATCH_TURN_STATUS_INVITED;
        return viewer.equals(match.pending) ? MATCH_TURN_STATUS_MY_TURN : MATCH_TURN_STATUS_THEIR_TURN;
    }

    /** The match as the signed-in player sees it. */
    private TurnBasedMatch snapshot(Match match) {
        ArrayList<Participant> participants = new ArrayList<>();
        String description = null;
        for (String id : match.ids) {
            participants.add(participant(id));
            if (description == null && !id.equals(currentPlayerId)) description = id;
        }
        return new TurnBasedMatch(match.id, match.creatorId, match.variant, match.status,
                turnStatus(match, currentPlayerId), match.updated, new ArrayList<>(match.ids), participants,
                description, match.data, match.previousData, match.slots,
                match.status == MATCH_STATUS_COMPLETE && match.rematchId == null);
    }

    private Participant participant(String playerId) {
        Player player = players.get(playerId);
        return new Participant(player.getDisplayName(), player.getIconImageUri());
    }

    private MatchOutcome outcome(int statusCode, Match match) {
        return new MatchOutcome(new Status(statusCode), match == null ? null : snapshot(match));
    }

    private static final class MatchOutcome implements InitiateMatchResult, UpdateMatchResult {
        private final Status status;
        private final TurnBasedMatch match;

        MatchOutcome(Status status, TurnBasedMatch match) {
            this.status = status;
            this.match = match;
        }

        @Override public Status getStatus() {
            return status;
        }

        @Override public TurnBasedMatch getMatch() {
            return match;
        }
    }

    private static final class Match {
        final String id;
        final String creatorId;
        final int variant;
        final ArrayList<String> ids = new ArrayList<>();
        final Map<String, Integer> states = new HashMap<>();
        final List<ParticipantResult> results = new ArrayList<>();
        /**
         * Nothing here ever sets MATCH_STATUS_EXPIRED, so an idle match stays running for good,
         * unlike Play Games, which expires a match left idle too long.
         */
        int status;
        int slots;
        /** Whose turn it is; null while the turn waits for an auto-matched player. */
        String pending;
        byte[] data;
        byte[] previousData;
        long updated = System.currentTimeMillis();
        String rematchId;

        Match(String id, String creatorId, int variant) {
            this.id = id;
            this.creatorId = creatorId;
            this.variant = variant;
            ids.add(creatorId);
            states.put(creatorId, JOINED);
            pending = creatorId;
            status = MATCH_STATUS_ACTIVE;
        }

        /** NOT_INVITED_YET for a player who is not in the match at all. */
        int state(String playerId) {
            Integer state = states.get(playerId);
            return state == null ? NOT_INVITED_YET : state;
        }

        boolean isRunning() {
            return status == MATCH_STATUS_ACTIVE || status == MATCH_STATUS_AUTO_MATCHING;
        }
    }

    // ---- Leaderboards ----

    /**
     * Up to count ranked scores from index start of the leaderboard's ranking for the time span and
     * collection; with centered, the page is moved so the signed-in player is in its middle.
     */
    public synchronized LeaderboardScoreBuffer loadScores(String leaderboardId, int timeSpan, int collection,
                                                          int start, int count, boolean centered) {
        // count is taken as given here, with no check of its range, while Play Games accepts only
        // 1 to 25 scores a page.
        long from = spanStart(timeSpan);
        Set<String> circle = sharingAMatch();
        if (currentPlayerId != null) circle.add(currentPlayerId);
        Map<String, Submission> best = new HashMap<>();
        List<Submission> submissions = scores.get(leaderboardId);
        for (Submission s : submissions == null ? new ArrayList<Submission>() : submissions) {
            if (s.time < from || (collection == LeaderboardVariant.COLLECTION_SOCIAL && !circle.contains(s.playerId))) {
                continue;
            }
            Submission kept = best.get(s.playerId);
            if (kept == null || s.score > kept.score) best.put(s.playerId, s);
        }
        List<Submission> ranking = new ArrayList<>(best.values());
        Collections.sort(ranking, new Comparator<Submission>() {
            @Override public int compare(Submission a, Submission b) {
                return a.score != b.score ? Long.compare(b.score, a.score) : Long.compare(a.time, b.time);
            }
        });
        if (centered) {
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).playerId.equals(currentPlayerId)) {
                    start = Math.max(0, Math.min(i - count / 2, ranking.size() - count));
                }
            }
        }
        List<LeaderboardScore> page = new ArrayList<>();
        int rank = 0;
        for (int i = 0; i < ranking.size() && i < start + count; i++) {
            Submission s = ranking.get(i);
            // Equal scores share a rank; the next score's rank counts everyone above it.
            if (i == 0 || ranking.get(i - 1).score != s.score) rank = i + 1;
            if (i < start) continue;
            Player holder = players.get(s.playerId);
            // The rank always gets English suffixes and the score is always a plain grouped whole
            // number here, while Play Games formats the rank for the user's language and the score
            // by the leaderboard's own format, such as time or currency.
            page.add(new LeaderboardScore(holder.getDisplayName(), holder.getIconImageUri(), ordinal(rank),
                    String.format(Locale.getDefault(), "%,d", s.score)));
        }
        return new LeaderboardScoreBuffer(page, leaderboardId, timeSpan, collection, start);
    }

    /** Weekly counts from the start of this week (local time). */
    private static long spanStart(int timeSpan) {
        // Any span but all-time counts from the start of the week here, so a daily span (0 in Play
        // Games) would get the weekly scores.
        if (timeSpan == LeaderboardVariant.TIME_SPAN_ALL_TIME) return Long.MIN_VALUE;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTimeInMillis();
    }

    private static String ordinal(int rank) {
        int tens = rank % 100;
        int units = rank % 10;
        String suffix = tens >= 11 && tens <= 13 ? "th" : units == 1 ? "st" : units == 2 ? "nd" : units == 3 ? "rd" : "th";
        return rank + suffix;
    }

    private static final class Submission {
        final String playerId;
        final long score;
        final long time;

        Submission(String playerId, long score, long time) {
            this.playerId = playerId;
            this.score = score;
            this.time = time;
        }
    }
}
