/*
 * Toggles whether the recommended-detail item is collected, then redraws a label and two icons to
 * match. Both the context passed to the toggle and the item id come from the adapter's
 * ToolRecommandDetailActivity. The context is that activity's own activity field.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

public final class RecommendFavoriteClickListener implements View.OnClickListener {
    public final ToolRecommandDetailActivity.SegmentAdapter adapter;
    public final TextView labelView;
    public final ImageView addIcon;
    public final ImageView collectedIcon;

    public RecommendFavoriteClickListener(ToolRecommandDetailActivity.SegmentAdapter segmentAdapter, int position, TextView textView, ImageView addImageView, ImageView collectedImageView) {
        this.adapter = segmentAdapter;
        this.labelView = textView;
        this.addIcon = addImageView;
        this.collectedIcon = collectedImageView;
    }

    @Override
    public final void onClick(View view) {
        CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
        ToolRecommandDetailActivity activity = this.adapter.activity;
        repository.toggleCollect(activity.activity, activity.strId);
        // Re-reading after the toggle keeps the views tied to what the repository reports, not to
        // a locally flipped flag.
        boolean collected = repository.isCollected(this.adapter.activity.strId);
        TextView textView = this.labelView;
        if (textView != null) {
            // 已经收藏 means already collected and 添加收藏 means add to favourites.
            textView.setText(collected ? "已经收藏" : "添加收藏");
        }
        ImageView imageView = this.addIcon;
        if (imageView != null) {
            // The add icon becomes GONE (8) when collected and VISIBLE (0) otherwise, and the
            // collected icon takes the opposite value. Null views are skipped.
            imageView.setVisibility(collected ? 8 : 0);
        }
        ImageView collectedView = this.collectedIcon;
        if (collectedView != null) {
            collectedView.setVisibility(collected ? 0 : 8);
        }
    }
}
