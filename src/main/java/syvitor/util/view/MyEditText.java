package syvitor.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that hands keys to a listener before the input method sees them, so the back key can
 * close the input while the keyboard is up.
 */
public class MyEditText extends EditText {
    private OnKeyListener onKeyPreImeListener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetOnKeyPreImeListener(OnKeyListener listener) {
        onKeyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning true stops the key before the input method sees it, so back closes the input
        // instead of only hiding the keyboard. On false the default handling runs.
        if (onKeyPreImeListener != null && onKeyPreImeListener.onKey(this, keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
