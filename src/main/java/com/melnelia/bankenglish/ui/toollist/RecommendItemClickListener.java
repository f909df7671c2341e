/*
 * Opens the recommended article linked from one block of the current tool's page, starting
 * ToolRecommandDetailActivity with the linked entry's key.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import app.dictionary.PageBlock;
import app.dictionary.PageEntry;

public final class RecommendItemClickListener implements View.OnClickListener {
    public final ToolDetailActivity.SegmentAdapter adapter;
    public final int position;

    public RecommendItemClickListener(ToolDetailActivity.SegmentAdapter segmentAdapter, int position) {
        this.adapter = segmentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The block index is fixed when the listener is built and looked up again on every click.
        // A missing block or a block without a linked entry makes the click do nothing.
        PageBlock block = this.adapter.activity.tool.getBlock(this.position);
        if (block != null) {
            PageEntry entry = block.linkedEntry;
            if (entry != null) {
                this.adapter.activity.startActivityWithId(ToolRecommandDetailActivity.class, entry.key);
            }
        }
    }
}
