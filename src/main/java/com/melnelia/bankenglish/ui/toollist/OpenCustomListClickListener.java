package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row of the tool template list: passes the row's adapter position to the adapter's item
 * listener, which opens the custom word list for a type-22 row.
 */
public final class OpenCustomListClickListener implements View.OnClickListener {
    public final ToolTemplateListActivity.ToolTemplateAdapter owner;
    public final ToolTemplateListActivity.ToolTemplateAdapter.ToolTemplateViewHolder holder;

    /**
     * The holder is kept so the position can be read when the click happens.
     */
    public OpenCustomListClickListener(ToolTemplateListActivity.ToolTemplateAdapter owner, ToolTemplateListActivity.ToolTemplateAdapter.ToolTemplateViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so the position follows the row after list changes.
        int position = holder.getAdapterPosition();
        // NO_POSITION while the row is being removed or before layout. The click is dropped then,
        // as it is when no listener is set.
        if (position != RecyclerView.NO_POSITION && owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }
    }
}
