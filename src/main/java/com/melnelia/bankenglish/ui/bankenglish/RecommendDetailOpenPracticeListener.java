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
 * Item-click callback that builds and shows a viewer config over the row's image list at the tapped
 * position.
 */
public final class RecommendDetailOpenPracticeListener implements BaseRecyclerAdapter.ItemClickCallback {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;
    /**
     * Only modes 4, 5 and 6 change the builder. Any other value keeps the builder's defaults.
     */
    public final int mode;
    /**
     * The pair's second element must be a List, because it is cast to List without a check.
     */
    public final Pair wordList;

    public RecommendDetailOpenPracticeListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder, int mode,
                                        Pair wordList) {
        this.outerHolder = outerHolder;
        this.mode = mode;
        this.wordList = wordList;
    }

    public final void onCancel() {
    }

    @Override
    public final void onItemClick(View view, int position) {
        EnglishRecommandDetailActivity activity = outerHolder.activity;

        ImageViewer imageViewer = activity.imageViewer;
        ViewerConfig.Builder builder = new ViewerConfig.Builder();
        builder.progressIndicator = new CountFilter();
        builder.indexIndicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.imageLoader = new ContextHelper(applicationContext);
        // The three branches are exclusive, so at most one of the settings closeEnabled=false,
        // singlePageMode or followScroll is set.
        if (mode == 4) {
            builder.closeEnabled = false;
        } else if (mode == 5) {
            builder.singlePageMode = true;
        } else if (mode == 6) {
            builder.followScroll = true;
        }
        builder.startIndex = position;
        builder.imageUrls = (List) wordList.second;
        // The clicked view's parent must be a RecyclerView, otherwise this cast throws
        // ClassCastException.
        ViewerConfig model = builder.build((RecyclerView) view.getParent());

        // The config is handed to the viewer first, and then the viewer is shown.
        imageViewer.setConfig(model);
        imageViewer.show();
    }
}
