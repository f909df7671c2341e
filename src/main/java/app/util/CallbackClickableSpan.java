/*
 * Clickable text span that forwards each tap to the ClickCallback given at construction; with a
 * null callback a tap does nothing, and the span is drawn the way LinkClickableSpan draws it.
 */
package app.util;

import android.view.View;

import androidx.annotation.NonNull;

public final class CallbackClickableSpan extends LinkClickableSpan {
    public final ClickCallback callback;

    public CallbackClickableSpan(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(@NonNull View view) {
        if (callback != null) {
            callback.onClick();
        }
    }
}
