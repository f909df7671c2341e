/*
 * Routes a click on a word row's meaning area to the adapter's secondary listener, passing the
 * row's current position.
 */
package app.ui;

import android.view.View;

import app.listener.OnItemClickListener;

public final class SecondItemClickListener implements View.OnClickListener {
    public final WordListAdapter adapter;
    public final WordListAdapter.WordViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The position is read at click time so it follows moved rows. secondaryListener, set
        // through setOnItemClickListener2, must be present before any click.
        int adapterPosition = this.holder.getAdapterPosition();
        WordListAdapter wordListAdapter = this.adapter;
        OnItemClickListener onItemClickListener = wordListAdapter.secondaryListener;
        onItemClickListener.onItemClick(adapterPosition);
    }

    public SecondItemClickListener(WordListAdapter wordListAdapter, WordListAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordListAdapter;
        this.holder = wordViewHolder;
    }
}
