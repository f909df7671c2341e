/*
 * Multi-choice click callback whose onClick does nothing, so checking or unchecking an item
 * triggers no action here.
 */
package ui.dialog;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which,
                              final boolean check) {

    }
}
