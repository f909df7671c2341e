/*
 * Forwards a tap on a type-list row to the TypeListAdapter's itemClickListener with the holder's
 * adapter position, read when the tap happens.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class TypeListItemClickListener implements View.OnClickListener {

	public final EnglishTypeListActivity.TypeListAdapter adapter;
	public final EnglishTypeListActivity.TypeListAdapter.TypeViewHolder viewHolder;

	public TypeListItemClickListener(EnglishTypeListActivity.TypeListAdapter adapter, EnglishTypeListActivity.TypeListAdapter.TypeViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		// The listener field is read on each click, so a listener assigned later is still used.
		adapter.itemClickListener.onItemClick(viewHolder.getAdapterPosition());
	}
}
