// Part of the Play Games sign-in stand-in: nobody is signed in, so signIn fails, unless a test's
// own call to signInPlayerForTest has signed a player in.
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class GamesSignInClient {
    static final int SIGN_IN_REQUIRED = 4;
    static Player signedInPlayer;

    /** For tests only: signs the player with this id in, or signs out with null. */
    public static void signInPlayerForTest(String playerId) {
        signedInPlayer = playerId == null ? null : new Player(playerId);
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return new Task<>(new AuthenticationResult(signedInPlayer != null), null);
    }

    public Task<AuthenticationResult> signIn() {
        Log.i("PlayGames", "signIn " + (signedInPlayer != null));
        // Fails at once without a prompt; Play Games would show its sign-in screen.
        return signedInPlayer != null
                ? new Task<>(new AuthenticationResult(true), null)
                : new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED"));
    }

    /** A fresh auth code for each request. */
    public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken) {
        if (signedInPlayer == null) {
            return new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED"));
        }
        return new Task<>("4/" + UUID.randomUUID(), null);
    }
}
