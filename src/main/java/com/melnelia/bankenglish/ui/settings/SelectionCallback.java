package com.melnelia.bankenglish.ui.settings;

import w3.ModeCallback;

/**
 * Tab or mode switches on the word list store the new mode as the activity's tab index, then
 * rebuild the list.
 */
public final class SelectionCallback implements ModeCallback {
    public final MyNewWordListActivity.WordListAdapter adapter;

    @Override
    public final void onModeChanged(int mode) {
        MyNewWordListActivity activity = adapter.activity;
        // Must be set before refreshList so the rebuild reads the new tab.
        activity.tabIndex = mode;
        activity.refreshList();
    }

    public SelectionCallback(MyNewWordListActivity.WordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onModeStart() {}
}
