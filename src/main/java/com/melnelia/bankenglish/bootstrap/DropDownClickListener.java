/*
 * Click handler for dropdown rows. It closes the owning dropdown's window, then reports the
 * clicked view's id to the dropdown's item listener if one is set.
 */
package com.melnelia.bankenglish.bootstrap;

import android.view.View;
import android.widget.LinearLayout;

public final class DropDownClickListener implements View.OnClickListener {

    public final BootstrapDropDown dropDown;
    public final LinearLayout layout;

    public DropDownClickListener(BootstrapDropDown dropDown, LinearLayout layout) {
        this.dropDown = dropDown;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {

        // The window is dismissed first, so the listener runs with the popup already closed.
        dropDown.dropdownWindow.dismiss();

        if (dropDown.onDropDownItemClickListener != null) {
            dropDown.onDropDownItemClickListener.onItemClick(view.getId());
        }
    }
}
