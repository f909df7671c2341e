/*
 * Passes the tapped type-list row's position to the adapter's itemClickListener. The position is
 * read at click time, so it follows the row after list changes.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class TypeListPositionClickListener implements View.OnClickListener {

	public final EnglishTypeListActivity.TypeListAdapter adapter;
	public final EnglishTypeListActivity.TypeListAdapter.TypeViewHolder viewHolder;

	public TypeListPositionClickListener(EnglishTypeListActivity.TypeListAdapter adapter, EnglishTypeListActivity.TypeListAdapter.TypeViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// The value is passed unchanged, so row n arrives as n.
		int position = viewHolder.getAdapterPosition();
		adapter.itemClickListener.onItemClick(position);
	}
}
