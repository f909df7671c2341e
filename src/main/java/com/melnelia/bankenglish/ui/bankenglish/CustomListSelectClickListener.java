package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import callback.SelectCallback;
import dialog.DialogHelper;
import app.dictionary.WordRepository;

/**
 * Opens a choice dialog of categories. Picking one sets the search mode and reloads the list.
 */
public final class CustomListSelectClickListener implements View.OnClickListener {

	public final EnglishCustomListActivity.ItemAdapter outerHolder;

	public CustomListSelectClickListener(EnglishCustomListActivity.ItemAdapter itemAdapter) {
		this.outerHolder = itemAdapter;
	}

	@Override
	public final void onClick(View v) {
		// The dialog's host is cleared only on a selection, so a cancel leaves
		// DialogHelper.hostActivity set.
		class SelectCallbackImpl implements SelectCallback {
			@Override
			public final void onSelected(int mode) {
				outerHolder.activity.searchMode = mode;
				outerHolder.activity.loadData();
				DialogHelper.hostActivity = null;
			}

			@Override
			public final void onCancel() {
			}
		}

		SelectCallbackImpl callback = new SelectCallbackImpl();
		// The host must be set before the dialog is created.
		DialogHelper.hostActivity = EnglishCustomListActivity.instance;
		final WordRepository wordRepository = WordRepository.Holder.INSTANCE;
		// This refreshes categoryList for the current mode before that list is passed to the
		// dialog.
		wordRepository.getCategory(outerHolder.activity.searchMode);
		DialogHelper.createChoiceDialog(wordRepository.categoryList, callback).show();
	}
}
