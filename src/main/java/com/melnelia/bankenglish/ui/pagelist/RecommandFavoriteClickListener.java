/*
 * Toggles whether the recommended page is in the shared collection, then redraws the favorite row
 * from the repository's state afterwards. The page id comes from the PageRecommandDetailActivity
 * that owns the adapter, so loadPage must have set pageId. The label and icon views are the ones
 * captured when the row was bound.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import app.dictionary.CollectRepository;

/**
 * Recommendation-screen version of FavoriteClickListener. The toggle context is activity.activity,
 * which initViews sets.
 */
public final class RecommandFavoriteClickListener implements android.view.View.OnClickListener {
    public final PageRecommandDetailActivity.SegmentAdapter adapter;
    public final TextView favoriteText;
    public final ImageView addIcon;
    public final ImageView removeIcon;

    public RecommandFavoriteClickListener(PageRecommandDetailActivity.SegmentAdapter adapter, int position, TextView favoriteText, ImageView addIcon, ImageView removeIcon) {
        this.adapter = adapter;
        this.favoriteText = favoriteText;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
    }

    @Override
    public final void onClick(android.view.View view) {
        Vector records = CollectRepository.collectedPassages;
        CollectRepository collectIdRepository = CollectRepository.CollectIdResolver.INSTANCE;
        PageRecommandDetailActivity activity = this.adapter.activity;
        // The toggle and the read-back both use pageId, so they act on the same entry. Reading the
        // state back, rather than negating it, keeps the row in line with what was stored.
        collectIdRepository.toggleCollect(activity.activity, activity.pageId);
        boolean fav = collectIdRepository.isCollected(adapter.activity.pageId);
        TextView textView = favoriteText;
        if (textView != null) {
            // The label shows the collected text when the page is in the collection, and the
            // add-to-collection text otherwise.
            textView.setText(fav ? "已经收藏" : "添加收藏");
        }
        ImageView imageView = addIcon;
        if (imageView != null) {
            // Exactly one icon ends up visible: add when the page is not collected, remove when it
            // is. Any view missing from the layout arrives as null and is skipped.
            imageView.setVisibility(!fav ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        imageView = removeIcon;
        if (imageView != null) {
            imageView.setVisibility(fav ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
