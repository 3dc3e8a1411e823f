/*
 * Builds the JSON payloads for login results and hands them to AccountUACommunication, while
 * LoginType holds the strings AccountManager matches on.
 */
package syvitor.util.account;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtil {
    public interface LoginType {
        public static final String google = "google";
        public static final String facebook = "facebook";
    }

    public interface LoginChannel {
        public static final int google = 3;
        public static final int facebook = 4;
    }


    /**
     * The payload has the keys type, sdkId and token; for Google these are the type string, the
     * player id and the server auth code.
     */
    public static void LoginSuccessCallBackResult(String inType, String inSdkId, String inToken) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", inType);
            jsonObj.put("sdkId", inSdkId);
            jsonObj.put("token", inToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = jsonObj.toString();
        AccountUACommunication.OnLoginSuccessCallBack(result);
    }

    /**
     * The payload has the keys code, channel and errorMsg, and the Google controller uses -1 as
     * the code when no API status is available.
     */
    public static void LoginFailCallBackResult(int inCode, String inErrorMsg, String inChannel) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("code", inCode);
            jsonObj.put("channel", inChannel);
            jsonObj.put("errorMsg", inErrorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = jsonObj.toString();
        AccountUACommunication.OnLoginFailCallBack(result);
    }
}
