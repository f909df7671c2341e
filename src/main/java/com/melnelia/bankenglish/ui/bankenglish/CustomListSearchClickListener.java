/*
 * Runs a search on the custom-list screen. It copies the text of the row's search field into the
 * activity's keyword and then reloads the data.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class CustomListSearchClickListener implements View.OnClickListener {


    public final EnglishCustomListActivity.ItemAdapter outerHolder;
    public final EnglishCustomListActivity.ItemAdapter.ItemViewHolder viewHolder;

    public CustomListSearchClickListener(EnglishCustomListActivity.ItemAdapter itemAdapter,EnglishCustomListActivity.ItemAdapter.ItemViewHolder itemViewHolder) {
        this.outerHolder = itemAdapter;
        this.viewHolder = itemViewHolder;
    }


    @Override
    public final void onClick(View v) {

        // The keyword is assigned before loadData is called, so the reload runs with the new text
        // already stored on the activity.
        outerHolder.activity.keyword = viewHolder.m_searchInputView.getText().toString();
        outerHolder.activity.loadData();

    }
}
