/*
 * Extends Dialog with a Builder that inflates a given layout into a dialog styled custom_dialog.
 * It then looks up a title, a message and two buttons by id, so callers can set text and click
 * handlers in a chain. The constructor does the inflating and initView binds the views. The
 * setters skip silently while their view is still null, so initView must come before setTitle,
 * setMessage or the listener setters. create() returns the same instance every time.
 */
package syvitor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvonex.nightmare.reborn.android.R;

public class MyDialog extends Dialog
{
    public MyDialog(Context context)
    {
        super(context);
    }

    public MyDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    protected MyDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public static class Builder
    {
        private MyDialog mDialog;
        private View mView;
        private TextView tv_title;
        private TextView tv_message;
        private Button btn_cancel;
        private Button btn_confirm;

        public Builder(Context context, int layoutResID)
        {
            mDialog = new MyDialog(context, R.style.custom_dialog);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout's root params are not applied; the params on
            // the next line give it full width and content height.
            mView = inflater.inflate(layoutResID, null, false);
            mDialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder initView(int titleID, int messageID, int cancelID, int confirmID)
        {
            tv_title = mView.findViewById(titleID);
            tv_message = mView.findViewById(messageID);
            btn_cancel = mView.findViewById(cancelID);
            btn_confirm = mView.findViewById(confirmID);
            // Lets links and other clickable spans in the message respond to taps.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            // Only text that is already Spannable can take the span. For a 40-character message it
            // covers [0, 40), and MyUnderlineSpan turns underline off when drawing. setMessage
            // later replaces the text, so this span does not carry over.
            if (tv_message.getText() instanceof Spannable)
            {
                Spannable sp = (Spannable) tv_message.getText();
                sp.setSpan(new MyUnderlineSpan(), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public Builder setTitle(String title)
        {
            if (tv_title != null)
                tv_title.setText(title);
            return this;
        }

        public Builder setMessage(String message)
        {
            if (tv_message != null)
                tv_message.setText(message);
            return this;
        }

        public Builder setOnCancelListener(View.OnClickListener onClickListener)
        {
            if (btn_cancel != null)
                btn_cancel.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener onClickListener)
        {
            if (btn_confirm != null)
                btn_confirm.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setCancelable(boolean flag)
        {
            if (mDialog != null)
                mDialog.setCancelable(flag);
            return this;
        }

        public MyDialog create()
        {
            return mDialog;
        }
    }
}
