// Stand-in for Play Games' Players API (Games.Players), answered by InMemoryGames for the
// signed-in player. No cache is kept, so forceReload changes nothing.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class Players {
    Players() {
    }

    public Player getCurrentPlayer(GoogleApiClient client) {
        return InMemoryGames.get().currentPlayer();
    }

    public String getCurrentPlayerId(GoogleApiClient client) {
        return InMemoryGames.get().currentPlayerId();
    }

    /** Players who share a match with the signed-in one, most recent match first. */
    public PendingResult<LoadPlayersResult> loadRecentlyPlayedWithPlayers(GoogleApiClient client, int pageSize,
                                                                         boolean forceReload) {
        return result(InMemoryGames.get().recentlyPlayedWith(pageSize));
    }

    /** The first page of the other known players. */
    public PendingResult<LoadPlayersResult> loadInvitablePlayers(GoogleApiClient client, int pageSize,
                                                                boolean forceReload) {
        return result(InMemoryGames.get().invitablePlayers(pageSize, true));
    }

    /** All invitable players loaded so far, one page more than the last load. */
    public PendingResult<LoadPlayersResult> loadMoreInvitablePlayers(GoogleApiClient client, int pageSize) {
        return result(InMemoryGames.get().invitablePlayers(pageSize, false));
    }

    private static PendingResult<LoadPlayersResult> result(List<Player> players) {
        final DataBuffer<Player> buffer = new DataBuffer<>(players);
        return new PendingResult<LoadPlayersResult>(new LoadPlayersResult() {
            @Override public DataBuffer<Player> getPlayers() {
                return buffer;
            }
        });
    }

    public interface LoadPlayersResult {
        DataBuffer<Player> getPlayers();
    }
}
