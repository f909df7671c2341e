/*
 * Click handler that hides one row of the alphabet list. It sets the row's ListItem hidden flag
 * and collapses the divider and, when present, the ad and extra containers, so the data flag and
 * the views change in the same tap.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.util.ListItem;

public final class AlphabetListHideViewsClickListener implements View.OnClickListener {

	public final ListItem item;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListHideViewsClickListener(ListItem item, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.item = item;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		item.hidden = true;
		// GONE, unlike INVISIBLE, also removes the space the view took in the layout.
		viewHolder.dividerView.setVisibility(View.GONE);
		// Either container can be null in a row layout, so each one is checked; dividerView is
		// used without a check.
		if (viewHolder.adContainer != null) {
			viewHolder.adContainer.setVisibility(View.GONE);
		}
		if (viewHolder.extraContainer != null) {
			viewHolder.extraContainer.setVisibility(View.GONE);
		}
	}
}
