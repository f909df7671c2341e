/*
 * Passes the tapped row's bare adapter position to the alphabet adapter's listener. Unlike the
 * packed variants, the value is not multiplied, so row 3 sends 3.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetListPositionClickListener implements View.OnClickListener {

	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListPositionClickListener(EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// Read on every click so the value follows the row if the list has changed since binding.
		int position = viewHolder.getAdapterPosition();
		adapter.listener.onItemClick(position);
	}
}
