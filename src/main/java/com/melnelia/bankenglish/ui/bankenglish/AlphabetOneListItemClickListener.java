/*
 * Forwards a tap on a row of the single-list alphabet screen to its ItemAdapter's
 * onItemClickListener, passing the position the holder reports at the moment of the click.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetOneListItemClickListener implements View.OnClickListener {

	public final EnglishAlphabetOneListActivity.ItemAdapter adapter;
	public final EnglishAlphabetOneListActivity.ItemAdapter.ItemViewHolder viewHolder;

	public AlphabetOneListItemClickListener(
			EnglishAlphabetOneListActivity.ItemAdapter adapter, EnglishAlphabetOneListActivity.ItemAdapter.ItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// The listener is looked up on the adapter at click time, not cached here.
		adapter.onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
	}
}
