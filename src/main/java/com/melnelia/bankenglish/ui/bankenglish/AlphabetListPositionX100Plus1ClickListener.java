/*
 * Reports a tap on a row's second button to the alphabet adapter's listener. It sends the row
 * position times 100 plus 1, so the row and the button index share one int.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetListPositionX100Plus1ClickListener implements View.OnClickListener {

	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListPositionX100Plus1ClickListener(EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// Row 3 sends 301, and 301 / 100 = 3 recovers the row while 301 % 100 = 1 recovers the
		// button.
		int position = viewHolder.getAdapterPosition();
		// row position and button index packed into one value
		adapter.listener.onItemClick(position * 100 + 1);
	}
}
