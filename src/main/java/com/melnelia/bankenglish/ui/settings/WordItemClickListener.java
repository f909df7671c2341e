/*
 * Passes a tap on a word row to the adapter's item click listener with the holder's adapter
 * position at the moment of the tap, which can be NO_POSITION (-1) if the row is unbound.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

public final class WordItemClickListener implements View.OnClickListener {
    public final MyNewWordListActivity.WordAdapter adapter;
    public final MyNewWordListActivity.WordAdapter.WordViewHolder holder;

    @Override
    public final void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        adapter.itemClickListener.onItemClick(adapterPosition);
    }

    public WordItemClickListener(MyNewWordListActivity.WordAdapter adapter, MyNewWordListActivity.WordAdapter.WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
