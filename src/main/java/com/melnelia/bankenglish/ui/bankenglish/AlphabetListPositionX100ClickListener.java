/*
 * Reports a tap on a row's first button to the alphabet adapter's listener. It sends the row
 * position times 100, which leaves the two low digits for the button index, here 0.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetListPositionX100ClickListener implements View.OnClickListener {

	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListPositionX100ClickListener(EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// Row 3 sends 300, and 300 / 100 gives row 3 while 300 % 100 gives button 0.
		int position = viewHolder.getAdapterPosition();
		// row position and button index packed into one value
		adapter.listener.onItemClick(position * 100);
	}
}
