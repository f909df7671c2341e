/*
 * Forwards a tap on an alphabet-list row to the adapter's listener with the holder's adapter
 * position. The position is read at click time, not at bind time, so it stays right after rows are
 * inserted or removed.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetListItemClickListener implements View.OnClickListener {

	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter;
	public final EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder;

	public AlphabetListItemClickListener(EnglishAlphabetListActivity.EnglishAlphabetAdapter adapter, EnglishAlphabetListActivity.EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// The listener field is read on each click, so a listener set after this object was built
		// still receives the tap.
		adapter.listener.onItemClick(viewHolder.getAdapterPosition());
	}
}
