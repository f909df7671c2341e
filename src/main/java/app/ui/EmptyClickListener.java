/*
 * Click listener that does nothing, for buttons that need a listener but no action of their own.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
