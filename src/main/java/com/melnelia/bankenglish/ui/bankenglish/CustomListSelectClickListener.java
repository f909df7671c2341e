/*
 * Opens a single-choice dialog over the repository's titles. When an entry is picked, its index
 * becomes the activity's searchMode and the data reloads. DialogHelper's static hostActivity is
 * set to the list activity before the dialog is built and is reset to null after a selection; a
 * cancel changes nothing.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import app.dictionary.WordRepository;

public final class CustomListSelectClickListener implements View.OnClickListener {

	public final EnglishCustomListActivity.ItemAdapter outerHolder;

	public CustomListSelectClickListener(EnglishCustomListActivity.ItemAdapter itemAdapter) {
		this.outerHolder = itemAdapter;
	}

	@Override
	public final void onClick(View v) {
		// A local class, so each click creates a fresh callback that reaches the activity through
		// this listener's adapter field.
		class SelectCallbackImpl implements SelectCallback {
			@Override
			public final void onSelected(int mode) {
				outerHolder.activity.searchMode = mode;
				outerHolder.activity.loadData();
				// Cleared only after the new mode is stored and the reload has started.
				DialogHelper.hostActivity = null;
			}

			@Override
			public final void onCancel() {
			}
		}

		SelectCallbackImpl callback = new SelectCallbackImpl();
		// Set before createChoiceDialog runs, so the static host is in place when the dialog is
		// built.
		DialogHelper.hostActivity = EnglishCustomListActivity.instance;
		final WordRepository wordRepository = WordRepository.Holder.INSTANCE;
		// titles holds "全部" and the book names, the list getCategory(searchMode) reads, so the
		// picked index is the new searchMode.
		wordRepository.getCategory(outerHolder.activity.searchMode);
		DialogHelper.createChoiceDialog(wordRepository.titles, callback).show();
	}
}
