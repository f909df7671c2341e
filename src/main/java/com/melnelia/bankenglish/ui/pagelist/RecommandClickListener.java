/*
 * Opens the article recommended by a block on PageDetailActivity. A tap looks up the block at the
 * stored row position in the activity's page. When that block links to another entry, it logs an
 * event and starts PageRecommandDetailActivity with the linked entry's key.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import app.dictionary.PageBlock;

public final class RecommandClickListener implements android.view.View.OnClickListener {
    public final PageDetailActivity.SegmentAdapter adapter;
    public final int position;

    public RecommandClickListener(PageDetailActivity.SegmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PageDetailActivity activity = this.adapter.activity;
        int position = this.position;
        // activity.page is read at click time and must be non-null by then.
        PageBlock segment = activity.page.getBlock(position);
        // If the block is missing or has no link, the tap does nothing and no event is logged.
        if (segment == null || segment.linkedEntry == null) {
            return;
        }
        adapter.activity.logEvent("page_detail_open_recommand");
        adapter.activity.startActivityWithId(PageRecommandDetailActivity.class, segment.linkedEntry.key);
    }
}
