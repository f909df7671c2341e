/*
 * Toggles whether the current training word is collected, then redraws the label and icons for the
 * new state. The word id is the adapter activity's wordId. The toggle receives the static
 * EnglishTrainDetailWordActivity.instance as its context, not the adapter's activity.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dictionary.CollectRepository;

public final class WordFavoriteClickListener implements View.OnClickListener {
    public final EnglishTrainDetailWordActivity.SegmentAdapter adapter;
    public final TextView labelView;
    public final ImageView addIcon;
    public final ImageView collectedIcon;

    public WordFavoriteClickListener(EnglishTrainDetailWordActivity.SegmentAdapter segmentAdapter, int position, TextView textView, ImageView addImageView, ImageView collectedImageView) {
        this.adapter = segmentAdapter;
        this.labelView = textView;
        this.addIcon = addImageView;
        this.collectedIcon = collectedImageView;
    }

    @Override
    public final void onClick(View view) {
        CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
        repository.toggleCollect(EnglishTrainDetailWordActivity.instance, this.adapter.activity.wordId);
        // The state is read back after the toggle, so the views reflect the repository's answer
        // rather than a local guess.
        boolean collected = repository.isCollected(this.adapter.activity.wordId);
        TextView textView = this.labelView;
        if (textView != null) {
            // 已经收藏 (already collected) when collected, otherwise 添加收藏 (add to favourites); a null
            // label is skipped.
            textView.setText(collected ? "已经收藏" : "添加收藏");
        }
        ImageView imageView = this.addIcon;
        if (imageView != null) {
            // The add icon is GONE (8) while collected and VISIBLE (0) otherwise, and the
            // collected icon is the reverse.
            imageView.setVisibility(collected ? 8 : 0);
        }
        ImageView collectedView = this.collectedIcon;
        if (collectedView != null) {
            collectedView.setVisibility(collected ? 0 : 8);
        }
    }
}
