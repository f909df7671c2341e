/*
 * Toggles whether the page open in PageDetailActivity is in the shared collection. It then redraws
 * the favorite row's label and icons from the repository's state after the toggle. The toggle uses
 * the static activityInstance as its context, so that field must already be set when a click
 * arrives.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import app.dictionary.CollectRepository;

public final class FavoriteClickListener implements android.view.View.OnClickListener {
    public final PageDetailActivity.SegmentAdapter adapter;
    public final TextView favoriteText;
    public final ImageView addIcon;
    public final ImageView removeIcon;

    public FavoriteClickListener(PageDetailActivity.SegmentAdapter adapter, int position, TextView favoriteText, ImageView addIcon, ImageView removeIcon) {
        this.adapter = adapter;
        this.favoriteText = favoriteText;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
    }

    @Override
    public final void onClick(View view) {
        Vector records = CollectRepository.collectedPassages;
        CollectRepository collectIdRepository = CollectRepository.CollectIdResolver.INSTANCE;
        collectIdRepository.toggleCollect(PageDetailActivity.activityInstance, adapter.activity.pageId);
        // The state is read back from the repository rather than flipped locally, so the row shows
        // what toggleCollect actually stored.
        boolean fav = collectIdRepository.isCollected(adapter.activity.pageId);
        TextView textView = this.favoriteText;
        if (textView != null) {
            textView.setText(fav ? "已经收藏" : "添加收藏");
        }
        ImageView imageView = this.addIcon;
        // Exactly one icon ends up visible: the add icon when the page is not collected, the
        // remove icon when it is. A null view is skipped.
        if (imageView != null) {
            imageView.setVisibility(!fav ? View.VISIBLE : View.GONE);
        }
        imageView = this.removeIcon;
        if (imageView != null) {
            imageView.setVisibility(fav ? View.VISIBLE : View.GONE);
        }
    }
}
