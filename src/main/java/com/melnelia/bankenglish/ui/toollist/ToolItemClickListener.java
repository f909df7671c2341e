package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Article row of the tool template list: passes the row's adapter position to the adapter's item
 * listener, which opens the article in ToolDetailActivity.
 */
public final class ToolItemClickListener implements View.OnClickListener {
    public final ToolTemplateListActivity.ToolTemplateAdapter owner;
    public final ToolTemplateListActivity.ToolTemplateAdapter.ToolTemplateViewHolder holder;

    /**
     * Keeps the holder rather than a position, because a holder is reused for different rows as
     * the list changes.
     */
    public ToolItemClickListener(ToolTemplateListActivity.ToolTemplateAdapter owner, ToolTemplateListActivity.ToolTemplateAdapter.ToolTemplateViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so the position follows the row after list changes.
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or the list is waiting for layout. Such taps
        // are dropped, as are taps made while no item listener is set.
        if (position != RecyclerView.NO_POSITION && owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }
    }
}
