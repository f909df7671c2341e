/*
 * Hides a word row's tip when it is tapped: the item's flag records the choice, and the holder's
 * footer, image area and bottom bar are set to GONE.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import app.util.ListItem;

public final class HideTipClickListener implements View.OnClickListener {
    public final ListItem wordItem;
    public final MyNewWordListActivity.WordAdapter.WordViewHolder holder;

    @Override
    public final void onClick(View view) {
        wordItem.tipHidden = true;
        holder.footerView.setVisibility(View.GONE);
        View imageContainer = holder.imageContainer;
        // The image container and the bottom bar can be null in a holder, so each is checked; the
        // footer is used without a check.
        if (imageContainer != null) {
            imageContainer.setVisibility(View.GONE);
        }
        View bottomBar = holder.bottomBar;
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    public HideTipClickListener(ListItem wordItem, MyNewWordListActivity.WordAdapter.WordViewHolder holder) {
        this.wordItem = wordItem;
        this.holder = holder;
    }
}
