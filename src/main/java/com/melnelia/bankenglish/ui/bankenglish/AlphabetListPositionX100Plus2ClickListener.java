/*
 * Reports a tap on a row's third button to the alphabet adapter's listener. It sends the row
 * position times 100 plus 2, so one int carries both the row and the button index.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetListPositionX100Plus2ClickListener implements View.OnClickListener {

	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListPositionX100Plus2ClickListener(EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// Row 3 sends 302, which splits back into row 3 (302 / 100) and button 2 (302 % 100); the
		// scheme holds while button indexes stay below 100.
		int position = viewHolder.getAdapterPosition();
		// row position and button index packed into one value
		adapter.listener.onItemClick(position * 100 + 2);
	}
}
