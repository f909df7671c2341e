package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

/**
 * Adds the current word to the collection and syncs the label and icons with the stored state.
 */
public final class DetailFavoriteClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.DetailAdapter outerHolder;
    public final TextView favoriteText;
    public final ImageView favoriteOnIcon;
    public final ImageView favoriteOffIcon;

    /**
     * The int parameter is ignored.
     */
    public DetailFavoriteClickListener(EnglishDetailActivity.DetailAdapter outerHolder,
            int unused, TextView favoriteText,
            ImageView favoriteOnIcon, ImageView favoriteOffIcon) {
        this.outerHolder = outerHolder;
        this.favoriteText = favoriteText;
        this.favoriteOnIcon = favoriteOnIcon;
        this.favoriteOffIcon = favoriteOffIcon;
    }

    @Override
    public final void onClick(View v) {
        CollectRepository collectRepository = CollectRepository.Holder.INSTANCE;
        // This always adds and never toggles, so a second click leaves the word collected.
        collectRepository.add(EnglishDetailActivity.instance, outerHolder.activity.wordKey);
        // The displayed state comes from the repository after the add, so the UI matches what was
        // stored.
        boolean isCollected = collectRepository.isCollected(outerHolder.activity.wordKey);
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
