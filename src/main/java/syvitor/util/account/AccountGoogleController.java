/*
 * Drives Google Play Games sign-in and reports the outcome to Unity through AccountUtil.
 * InitAccount must run first, because it initializes the Play Games SDK and creates the sign-in
 * client that SilentLogin and Login use. SilentLogin checks for an existing authentication and
 * falls back to the interactive Login. On success, either path goes on to requestServerSideAccess,
 * which fetches the current player's id and then a server auth code and passes both to
 * LoginSuccessCallBackResult. Failures along the way call LoginFailCallBackResult, and the isLogin
 * flag written by these callbacks is what IsLogin returns.
 */
package syvitor.util.account;

import android.app.Activity;
import android.widget.Toast;

import syvitor.util.util.LogUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AccountGoogleController extends AccountControllerBase {
    private static final String TAG = "AccountGoogleController";
    private GamesSignInClient gamesSignInClient;
    /**
     * Starts false, becomes true only in the server-side access callback, and is set back to false
     * on every failure branch except the unsuccessful-player one.
     */
    private boolean isLogin = false;
    private String YOUR_SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    private String SERVER_CLIENT_ID = "";

    @Override
    public void InitAccount(Activity inActivity) {
        super.InitAccount(inActivity);

        LogUtil.d(TAG, "Google === initAccount ===>");
        // The SDK is initialized before the sign-in client is fetched. The client is kept for
        // SilentLogin and Login, which throw NullPointerException if InitAccount has not run.
        PlayGamesSdk.initialize(mActivity);
        // Initialize the Google Sign-In client.
        gamesSignInClient = PlayGames.getGamesSignInClient(mActivity);
    }

    @Override
    void SilentLogin() {
        LogUtil.d(TAG, "Google === SilentLogin ===>");
        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            // A failed check counts as not authenticated, and because && short-circuits, getResult
            // is read only after isSuccessful is true.
            final boolean isAuthenticated = task.isSuccessful() && task.getResult().isAuthenticated();

            if (isAuthenticated) {
                LogUtil.d(TAG, "Google === login ===> Continue Play Games Services");
                requestServerSideAccess();
            } else {
                // Disable your integration with Play Games Services or show a
                // login button to ask  players to sign-in. Clicking it should
                // call GamesSignInClient.signIn().
                isLogin = false;
                LogUtil.d(TAG, "Google === silentSignIn ===> Disable Play Games Services");
                // On a silent failure the flow falls through to interactive sign-in rather than
                // going straight to a fail callback.
                Login();
            }
        });
    }

    @Override
    void Login() {
        LogUtil.d(TAG, "Google === Login ===> ");

        gamesSignInClient.signIn().addOnCompleteListener(new OnCompleteListener<AuthenticationResult>() {
            @Override
            public void onComplete(Task<AuthenticationResult> task) {
                // The success of the sign-in task alone decides the branch. On failure, the fail
                // callback gets code -1 and a fixed message.
                boolean isAuthenticated = (task.isSuccessful());
                LogUtil.d(TAG, "Google === login ===>isAuthenticated000 ===>" + isAuthenticated);
                if (isAuthenticated) {
                    LogUtil.d(TAG, "Google === login ===> Continue Play Games Services");
                    requestServerSideAccess();
                } else {
                    isLogin = false;
                    LogUtil.d(TAG, "Google === login ===> Disable Play Games Services");
                    AccountUtil.LoginFailCallBackResult(-1, "Disable Play Games Services", AccountUtil.LoginType.google);
                }
            }
        });
    }

    private void requestServerSideAccess() {
        PlayGames.getPlayersClient(mActivity).getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
            @Override
            public void onComplete(Task<Player> playerResult) {
                try {
                    // This call rethrows an ApiException failure of the player lookup, and the
                    // catch below turns it into a fail callback carrying the API status code and
                    // message.
                    playerResult.getResult(ApiException.class);
                    LogUtil.d(TAG, "Google === requestServerSideAccess ===> playerResult=" + playerResult.isSuccessful());
                    if (playerResult.isSuccessful()) {
                        final String playerId = playerResult.getResult(ApiException.class).getPlayerId();
                        // This asks for a server auth code without forcing a refresh. The returned
                        // code is sent to Unity as the token, alongside the player id captured
                        // above.
                        gamesSignInClient.requestServerSideAccess(YOUR_SERVER_CLIENT_ID, /* forceRefreshToken= */false)
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(Task<String> task) {
                                        try {
                                            // The flag goes true before the token is read, so if
                                            // getResult throws, the catch resets it to false and
                                            // reports the failure instead.
                                            isLogin = true;
                                            String token = task.getResult(ApiException.class);
                                            LogUtil.d(TAG, "Google === requestServerSideAccess ===>onComplete---playerId=====> " + playerId);
                                            // The toast uses the Activity stored by InitAccount.
                                            Toast.makeText(mActivity, "Login Success", Toast.LENGTH_SHORT).show();
                                            AccountUtil.LoginSuccessCallBackResult(AccountUtil.LoginType.google, playerId, token);
                                            return;
                                        } catch (ApiException e) {
                                            isLogin = false;
                                            LogUtil.d(TAG, "Google === requestServerSideAccess11 ===> error:" + e);
                                            AccountUtil.LoginFailCallBackResult(e.getStatusCode(), e.getMessage(), AccountUtil.LoginType.google);
                                            return;
                                        }

                                    }
                                });
                    } else {
                        LogUtil.d(TAG, "Google === requestServerSideAccess ===> Disable Play Games Services");
                        AccountUtil.LoginFailCallBackResult(-1, "Disable Play Games Services", AccountUtil.LoginType.google);
                    }

                } catch (ApiException e) {
                    isLogin = false;
                    LogUtil.d(TAG, "Google === requestServerSideAccess ===> error:" + e);
                    AccountUtil.LoginFailCallBackResult(e.getStatusCode(), e.getMessage(), AccountUtil.LoginType.google);
                }
            }
        });
    }

    @Override
    void LoginOut() { }

    @Override
    boolean IsLogin() {
        LogUtil.d(TAG, "Google === IsLogin ===>" + isLogin);
        // The value reflects only the last finished callback, so a sign-in that is still running
        // does not change what is returned here.
        return (isLogin);
    }

    @Override
    void RevokeAccess() {
    }
}
