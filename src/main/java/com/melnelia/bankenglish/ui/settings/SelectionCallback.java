/*
 * Switches the word list to the selected tab: the tab index is stored on the activity and the list
 * is rebuilt with refreshList; reselecting the current tab does nothing.
 */
package com.melnelia.bankenglish.ui.settings;

import com.melnelia.bankenglish.tablayout.OnTabSelectListener;

public final class SelectionCallback implements OnTabSelectListener {
    public final MyNewWordListActivity.WordAdapter adapter;

    @Override
    public final void onTabSelect(int mode) {
        MyNewWordListActivity activity = adapter.activity;
        activity.tabIndex = mode;
        activity.refreshList();
    }

    public SelectionCallback(MyNewWordListActivity.WordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTabReselect(int position) {}
}
