/*
 * Forwards a tap on a word row to the adapter's item click listener, passing the row's current
 * adapter position.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class NewWordClickListener implements View.OnClickListener {
    public final MyNewWordListActivity.WordAdapter adapter;
    public final MyNewWordListActivity.WordAdapter.WordViewHolder holder;

    @Override
    public final void onClick(View view) {
        MyNewWordListActivity.WordAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Objects.requireNonNull(adapter);
        // The position is read at click time, not bind time, so it matches the row after inserts
        // or removals; it can be NO_POSITION (-1) while a layout is pending or after removal.
        int adapterPosition = holder.getAdapterPosition();
        adapter.itemClickListener.onItemClick(adapterPosition);
    }

    public NewWordClickListener(MyNewWordListActivity.WordAdapter adapter, MyNewWordListActivity.WordAdapter.WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
