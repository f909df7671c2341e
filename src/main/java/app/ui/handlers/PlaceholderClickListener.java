/*
 * A click listener with an empty body. Clicks on its view do nothing.
 */
package app.ui.handlers;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Intentionally left blank.
    }
}
