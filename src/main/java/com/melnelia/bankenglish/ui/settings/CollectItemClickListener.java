/*
 * Passes a click on a collect row to the adapter's itemClickListener, with the row's adapter
 * position looked up when the click happens, so the index reflects inserts and removals made since
 * binding.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class CollectItemClickListener implements View.OnClickListener {
    public final MyCollectListActivity.CollectAdapter adapter;
    public final MyCollectListActivity.CollectAdapter.CollectViewHolder holder;

    public CollectItemClickListener(MyCollectListActivity.CollectAdapter collectAdapter, MyCollectListActivity.CollectAdapter.CollectViewHolder collectViewHolder) {
        this.adapter = collectAdapter;
        this.holder = collectViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MyCollectListActivity.CollectAdapter collectAdapter = this.adapter;
        RecyclerView.ViewHolder collectViewHolder = this.holder;
        // Throws NullPointerException at once if the listener was built with a null adapter,
        // before the holder is read.
        Objects.requireNonNull(collectAdapter);
        // This is RecyclerView.NO_POSITION (-1) while the row has no valid position, and it is
        // forwarded as is.
        int adapterPosition = collectViewHolder.getAdapterPosition();
        collectAdapter.itemClickListener.onItemClick(adapterPosition);
    }
}
