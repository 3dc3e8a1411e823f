/*
 * Links the redeem-code field to its button and to Unity. textWatcher re-checks the button after
 * every edit, and textAction and textKey send the keyboard's done key and the back key to
 * CloseInput. CloseInput hides the soft keyboard. If the field holds text, it passes that text to
 * CDKCallBack on the Unity object UACommunication and then empties the field. The constructor
 * attaches none of these listeners, so the caller has to set them on the views.
 */
package syvitor.util.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

/**
 * The redeem-code (CDK) input: the button is enabled only while the field holds text, and closing
 * the input hands the code to Unity.
 */
public class CDKManager {
    public static CDKManager Instance;
    private static final String TAG = "CDKManager";
    private Activity mActivity;
    private Button btn_cdk;
    private MyEditText et_cdk;

    public CDKManager(Activity activity, Button btn_cdk, MyEditText et_cdk) {
        mActivity = activity;
        this.btn_cdk = btn_cdk;
        this.et_cdk = et_cdk;
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty because the interface
     * requires them.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // This also runs when CloseInput empties the field, so the button turns off right
            // after a code is sent.
            btn_cdk.setEnabled(s.length() > 0);
        }
    };

    //键盘完成键关闭输入
    public TextView.OnEditorActionListener textAction = (v, actionId, event) -> {
        // Any other editor action returns false, so the framework's own handling still applies.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        CloseInput();
        return true;
    };

    //键盘弹出时返回键关闭输入
    public View.OnKeyListener textKey = (v, keyCode, event) -> {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The method returns true for both the down and the up event, so the input method never
        // sees back. Only the up event closes the input, so one press sends the code a single
        // time.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            CloseInput();
        }
        return true;
    };

    public void CloseInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the empty check, so done or back on an empty field still
        // dismisses it.
        imm.hideSoftInputFromWindow(et_cdk.getWindowToken(), 0);
        String code = et_cdk.getText().toString();
        if (code.isEmpty()) {
            return;
        }
        LogUtil.d(TAG, "CloseInput --- CDKCallBack");
        UnityPlayer.UnitySendMessage("UACommunication", "CDKCallBack", code);
        // Emptying the field means a later close finds nothing and does not send the same code
        // again.
        et_cdk.setText("");
    }
}
