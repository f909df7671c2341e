/*
 * Opens the word list for a tapped book row on the custom-list screen. The row position indexes
 * the adapter's items, and the item's name is the key for both the book lookup and the launch. A
 * book flagged alphabetical opens the alphabet list screen; any other book opens the type list
 * screen.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.ListItem;

public final class CustomListItemClickListener implements View.OnClickListener {

	public final EnglishCustomListActivity.ItemAdapter.ItemViewHolder viewHolder;
	public final EnglishCustomListActivity.ItemAdapter outerHolder;

	public CustomListItemClickListener(EnglishCustomListActivity.ItemAdapter itemAdapter,EnglishCustomListActivity.ItemAdapter.ItemViewHolder itemViewHolder) {
		this.outerHolder = itemAdapter;
		this.viewHolder = itemViewHolder;
	}

	@Override
	public final void onClick(View v) {

		// getAdapterPosition can be NO_POSITION (-1); such a tap is ignored.
		int position = viewHolder.getAdapterPosition();
		if (position < 0) {
			return;
		}


		// The position comes from the same adapter whose items list is indexed here, so both refer
		// to the same row.
		ListItem item = outerHolder.items.get(position);

		if (item == null) {
			return;
		}

		// The row's book title; findRecordByKey matches it against the books' display names.
		String key = item.name;

		WordBook record = WordRepository.Holder.INSTANCE.findRecordByKey(key);
		// A key with no matching book also takes the else branch, so an unknown name still opens
		// the type list with that key.
		if (record != null && record.info.alphabetical) {
			outerHolder.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
		} else {
			outerHolder.activity.startActivityWithId(EnglishTypeListActivity.class, key);
		}
	}
}
