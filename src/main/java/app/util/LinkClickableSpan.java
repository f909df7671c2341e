/*
 * Base span for tappable text that draws in the paint's link color with no underline; subclasses
 * supply onClick.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkClickableSpan extends ClickableSpan {
    /** Override default color and underline rules. */
    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }

}
