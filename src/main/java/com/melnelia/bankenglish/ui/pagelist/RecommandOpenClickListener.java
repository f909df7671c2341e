/*
 * Opens a linked article from a recommendation page. A tap reads the block at the stored row
 * position of the activity's current entry. If that block links to another entry, it logs an event
 * and starts PageDetailActivity with the linked entry's key.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import app.dictionary.PageBlock;
import app.dictionary.PageEntry;

public final class RecommandOpenClickListener implements android.view.View.OnClickListener {
    public final PageRecommandDetailActivity.SegmentAdapter adapter;
    public final int position;

    public RecommandOpenClickListener(PageRecommandDetailActivity.SegmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        // pageEntry is read at click time rather than bind time, and it must be non-null here.
        PageEntry pageEntry = this.adapter.activity.pageEntry;
        PageBlock detailSegment = pageEntry.getBlock(position);
        // If the block is missing or has no linked entry, the tap is ignored and nothing is
        // logged.
        if (detailSegment == null || detailSegment.linkedEntry == null) {
            return;
        }
        adapter.activity.logEvent("open_recommand_detail");
        adapter.activity.startActivityWithId(PageDetailActivity.class, detailSegment.linkedEntry.key);
    }
}
