/*
 * Routes a click on a word row's word area to the adapter's primary listener, passing the row's
 * current position.
 */
package app.ui;

import android.view.View;

import app.listener.OnItemClickListener;

public final class FirstItemClickListener implements View.OnClickListener {
    public final WordListAdapter adapter;
    public final WordListAdapter.WordViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The position is read at click time, not at bind time, so it stays right after rows move.
        // primaryListener must be set before any click.
        int adapterPosition = this.holder.getAdapterPosition();
        WordListAdapter wordListAdapter = this.adapter;
        OnItemClickListener onItemClickListener = wordListAdapter.primaryListener;
        onItemClickListener.onItemClick(adapterPosition);
    }

    public FirstItemClickListener(WordListAdapter wordListAdapter, WordListAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordListAdapter;
        this.holder = wordViewHolder;
    }
}
