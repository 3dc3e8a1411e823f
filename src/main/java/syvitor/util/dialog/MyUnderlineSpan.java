/*
 * Underline span whose drawing turns the underline off.
 */
package syvitor.util.dialog;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class MyUnderlineSpan extends UnderlineSpan
{
    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setUnderlineText(false);
    }
}
