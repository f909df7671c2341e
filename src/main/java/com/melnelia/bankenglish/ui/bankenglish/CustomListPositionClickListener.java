/*
 * Forwards a tap on a custom-list row to the ItemAdapter's onItemClickListener with the holder's
 * adapter position, read at click time.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class CustomListPositionClickListener implements View.OnClickListener {

	public final EnglishCustomListActivity.ItemAdapter adapter;
	public final EnglishCustomListActivity.ItemAdapter.ItemViewHolder viewHolder;

	public CustomListPositionClickListener(EnglishCustomListActivity.ItemAdapter adapter, EnglishCustomListActivity.ItemAdapter.ItemViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// No bounds check is made here; the position is passed exactly as the holder returns it.
		adapter.onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
	}
}
