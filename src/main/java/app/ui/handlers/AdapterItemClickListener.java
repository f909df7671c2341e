/*
 * Forwards a row click to the adapter's item listener, passing the row position.
 */
package app.ui.handlers;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final SettingsAdapter.SettingsViewHolder holder;

    public AdapterItemClickListener(SettingsAdapter adapter, SettingsAdapter.SettingsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it stays current after rows move. It can be
        // RecyclerView.NO_POSITION (-1) for a holder that has no data.
        int position = holder.getAdapterPosition();
        // setOnItemClickListener must have been called on the adapter before any click.
        adapter.itemClickListener.onItemClick(position);
    }
}
