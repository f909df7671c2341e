/*
 * Shows a row's images in the detail activity's image viewer when an item is tapped. Each click
 * builds a new ViewerConfig from scratch: a count progress indicator, a number index indicator, an
 * image loader built from the application context, one option chosen by mode, the tapped index as
 * start, and the pair's second element as the URL list. The config is then set on the viewer,
 * which is shown.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.cache.ContextHelper;
import app.viewer.ImageViewer;
import app.viewer.ViewerConfig;
import indicator.NumberIndicatorHelper;
import loading.CountFilter;

/**
 * Item-click callback that builds a viewer config over the row's image list and shows it in the
 * activity's image viewer.
 */
public final class DetailOpenPracticeListener implements BaseRecyclerAdapter.ItemClickCallback {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;
    /**
     * Only the values 4, 5 and 6 change the config, and they are exclusive; any other value leaves
     * the builder's defaults.
     */
    public final int mode;
    public final Pair wordList;

    public DetailOpenPracticeListener(EnglishDetailActivity.SegmentAdapter outerHolder, int mode,
                               Pair wordList) {
        this.outerHolder = outerHolder;
        this.mode = mode;
        this.wordList = wordList;
    }

    /**
     * Empty, so a cancel leaves the viewer and the activity untouched.
     */
    public final void onCancel() {
    }

    @Override
    public final void onItemClick(View view, int position) {
        EnglishDetailActivity activity = outerHolder.activity;

        ImageViewer imageViewer = activity.imageViewer;
        ViewerConfig.Builder builder = new ViewerConfig.Builder();
        builder.progressIndicator = new CountFilter();
        builder.indexIndicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.imageLoader = new ContextHelper(applicationContext);
        if (mode == 4) {
            builder.closeEnabled = false;
        } else if (mode == 5) {
            builder.singlePageMode = true;
        } else if (mode == 6) {
            builder.followScroll = true;
        }
        // The tapped index becomes the first image shown, so a tap on item 2 opens the viewer at
        // the third URL.
        builder.startIndex = position;
        // Raw casts: wordList.second must be a List, and the tapped view's parent must be a
        // RecyclerView, or the cast throws ClassCastException.
        builder.imageUrls = (List) wordList.second;
        ViewerConfig model = builder.build((RecyclerView) view.getParent());

        // The config is set first and the viewer is shown after.
        imageViewer.setConfig(model);
        imageViewer.show();
    }
}
