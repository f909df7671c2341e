package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

/**
 * Toggles the current word in the collection and updates the label and the two icons to match the
 * result.
 */
public final class RecommendDetailFavoriteClickListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;
    public final TextView favoriteText;
    public final ImageView favoriteOnIcon;
    public final ImageView favoriteOffIcon;

    /**
     * The int parameter is accepted but never stored or read.
     */
    public RecommendDetailFavoriteClickListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder,
            int unused, TextView favoriteText, ImageView favoriteOnIcon, ImageView favoriteOffIcon) {
        this.outerHolder = outerHolder;
        this.favoriteText = favoriteText;
        this.favoriteOnIcon = favoriteOnIcon;
        this.favoriteOffIcon = favoriteOffIcon;
    }

    @Override
    public final void onClick(View v) {
        CollectRepository collectRepository = CollectRepository.CollectIdResolver.INSTANCE;
        // Toggles: clicking an item that is already collected takes it out of the collection.
        collectRepository.toggleCollect(EnglishRecommandDetailActivity.instance, outerHolder.activity.segmentId);
        // The UI follows the repository's answer after the toggle, not an assumed true, so it shows
        // whatever state was actually stored.
        boolean isCollected = collectRepository.isCollected(outerHolder.activity.segmentId);
        // Each view may be null, and each one is updated independently.
        if (favoriteText != null) {
            favoriteText.setText(isCollected ? "已经收藏" : "添加收藏");
        }
        if (favoriteOnIcon != null) {
            // The on icon shows while the word is not collected and the off icon shows once it is,
            // so exactly one of the two is visible.
            favoriteOnIcon.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        }
        if (favoriteOffIcon != null) {
            favoriteOffIcon.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        }
    }
}
