/*
 * Toggles whether the detail page's item is collected, then updates a label and two icons to show
 * the new state. The item id comes from the adapter's ToolDetailActivity. The toggle call is given
 * the static ToolDetailActivity.instance as its first argument, not the adapter's activity.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

public final class DetailFavoriteClickListener implements View.OnClickListener {
    public final ToolDetailActivity.SegmentAdapter adapter;
    public final TextView labelView;
    public final ImageView addIcon;
    public final ImageView collectedIcon;

    public DetailFavoriteClickListener(ToolDetailActivity.SegmentAdapter segmentAdapter, int position, TextView textView, ImageView addImageView, ImageView collectedImageView) {
        this.adapter = segmentAdapter;
        this.labelView = textView;
        this.addIcon = addImageView;
        this.collectedIcon = collectedImageView;
    }

    @Override
    public final void onClick(View view) {
        CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
        repository.toggleCollect(ToolDetailActivity.instance, this.adapter.activity.strId);
        // State is read back from the repository after the toggle rather than inverted locally, so
        // the views show what the repository reports.
        boolean collected = repository.isCollected(this.adapter.activity.strId);
        TextView textView = this.labelView;
        if (textView != null) {
            // The label switches between 已经收藏 (already collected) and 添加收藏 (add to favourites).
            textView.setText(collected ? "已经收藏" : "添加收藏");
        }
        ImageView imageView = this.addIcon;
        if (imageView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. The add icon shows only while the item is not
            // collected, and the collected icon does the opposite; a null view is skipped.
            imageView.setVisibility(collected ? 8 : 0);
        }
        ImageView collectedView = this.collectedIcon;
        if (collectedView != null) {
            collectedView.setVisibility(collected ? 0 : 8);
        }
    }
}
