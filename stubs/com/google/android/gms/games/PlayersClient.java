// Part of the Play Games sign-in stand-in: the current player, when one is signed in.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        Player player = GamesSignInClient.signedInPlayer;
        return new Task<>(player, player == null ? new ApiException(GamesSignInClient.SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED") : null);
    }
}
