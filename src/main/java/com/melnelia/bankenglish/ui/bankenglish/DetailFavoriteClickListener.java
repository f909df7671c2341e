package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

/**
 * Toggles the current word in the collection and syncs the label and icons with the stored state.
 */
public final class DetailFavoriteClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;
    public final TextView favoriteText;
    public final ImageView favoriteOnIcon;
    public final ImageView favoriteOffIcon;

    /**
     * The int parameter is ignored.
     */
    public DetailFavoriteClickListener(EnglishDetailActivity.SegmentAdapter outerHolder,
            int unused, TextView favoriteText,
            ImageView favoriteOnIcon, ImageView favoriteOffIcon) {
        this.outerHolder = outerHolder;
        this.favoriteText = favoriteText;
        this.favoriteOnIcon = favoriteOnIcon;
        this.favoriteOffIcon = favoriteOffIcon;
    }

    @Override
    public final void onClick(View v) {
        CollectRepository collectRepository = CollectRepository.CollectIdResolver.INSTANCE;
        // Toggles: a second click takes the word out of the collection again.
        collectRepository.toggleCollect(EnglishDetailActivity.instance, outerHolder.activity.englishId);
        // The displayed state comes from the repository after the toggle, so the UI matches what was
        // stored.
        boolean isCollected = collectRepository.isCollected(outerHolder.activity.englishId);
        if (favoriteText != null) {
            favoriteText.setText(isCollected ? "已经收藏" : "添加收藏");
        }
        if (favoriteOnIcon != null) {
            // The on icon is visible only when the word is not collected and the off icon only
            // when it is, so the two never show together.
            favoriteOnIcon.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        }
        if (favoriteOffIcon != null) {
            favoriteOffIcon.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        }
    }
}
