package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import app.dictionary.PageBlock;
import app.dictionary.PageEntry;

/**
 * Link block of a recommended tool article: opens the article the block at a fixed position links
 * to (the ToolRecommandDetailActivity twin of RecommendItemClickListener).
 */
public final class RecommendLinkClickListener implements View.OnClickListener {
    public final ToolRecommandDetailActivity.SegmentAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the listener is made, but the block is read at each click, so a
     * changed article gives whatever block now sits at that position.
     */
    public RecommendLinkClickListener(ToolRecommandDetailActivity.SegmentAdapter segmentAdapter, int position) {
        this.adapter = segmentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The block is looked up at click time. A missing block or entry makes the tap do nothing.
        PageEntry tool = this.adapter.activity.tool;
        PageBlock block = tool == null ? null : tool.getBlock(this.position);
        if (block != null) {
            PageEntry entry = block.linkedEntry;
            if (entry != null) {
                // Opens another ToolRecommandDetailActivity for the key of the linked entry.
                this.adapter.activity.startActivityWithId(ToolRecommandDetailActivity.class, entry.key);
            }
        }
    }
}
