/*
 * Routes a tap the same way as the item listener for this screen. The holder's adapter position at
 * click time goes to the ItemAdapter's onItemClickListener.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class AlphabetOneListPositionClickListener implements View.OnClickListener {
	public final EnglishAlphabetOneListActivity.ItemAdapter adapter;
	public final EnglishAlphabetOneListActivity.ItemAdapter.ItemViewHolder viewHolder;

	public AlphabetOneListPositionClickListener(EnglishAlphabetOneListActivity.ItemAdapter adapter, EnglishAlphabetOneListActivity.ItemAdapter.ItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// No offset is added, so row n arrives as n.
		adapter.onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
	}
}
