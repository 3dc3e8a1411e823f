/*
 * Checks the account manager's "google" and "facebook" logins against the Play Games sign-in stub.
 * With nobody signed in, each call yields a failure JSON. After signInPlayerForTest, each call
 * yields a success JSON. "facebook" stays logged out and says nothing.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import syvitor.util.account.AccountManager;

import com.google.android.gms.games.GamesSignInClient;

public class SignInTest extends GameTest {
    @Before
    public void start() {
        launch();
        // Empties Robolectric's captured log after launch, so each test starts without start-up
        // messages.
        ShadowLog.clear();
    }

    @Test
    public void googleLoginFailsWhileNobodyIsSignedIn() throws JSONException {
        AccountManager.Instance.Login("google");
        AccountManager.Instance.SilentLogin("google");

        // One failure per call, both for the same reason; -1 is expected even though the stub's
        // failures carry status 4.
        assertEquals(2, sent("LoginFailCallBack").size());
        for (String answer : sent("LoginFailCallBack")) {
            JSONObject fail = new JSONObject(answer);
            assertEquals(-1, fail.getInt("code"));
            assertEquals("google", fail.getString("channel"));
            assertEquals("Disable Play Games Services", fail.getString("errorMsg"));
        }
        assertFalse(AccountManager.Instance.IsLogin("google"));
        assertEquals(Collections.emptyList(), sent("LoginSuccessCallBack"));
    }

    @Test
    public void googleLoginSucceedsForASignedInPlayer() throws JSONException {
        // Sets the static player that the stub's isAuthenticated, signIn, requestServerSideAccess
        // and getCurrentPlayer all read.
        GamesSignInClient.signInPlayerForTest("player42");
        AccountManager.Instance.SilentLogin("google");
        AccountManager.Instance.Login("google");

        assertEquals(2, sent("LoginSuccessCallBack").size());
        // Index 0 is SilentLogin's answer and 1 is Login's, since the stub's Task runs listeners
        // at once, in call order.
        JSONObject silent = new JSONObject(sent("LoginSuccessCallBack").get(0));
        JSONObject login = new JSONObject(sent("LoginSuccessCallBack").get(1));
        assertEquals("google", silent.getString("type"));
        assertEquals("player42", silent.getString("sdkId"));
        assertTrue(silent.getString("token").startsWith("4/"));
        // Each requestServerSideAccess appends a new random UUID to "4/", so the two tokens
        // differ.
        assertNotEquals(silent.getString("token"), login.getString("token"));
        assertTrue(AccountManager.Instance.IsLogin("google"));
    }

    @Test
    public void facebookAnswersFalseAndSendsNothing() {
        AccountManager.Instance.SilentLogin("facebook");
        AccountManager.Instance.Login("facebook");

        assertFalse(AccountManager.Instance.IsLogin("facebook"));
        assertEquals(Collections.emptyList(), logged("UnityPlayer"));
    }
}
