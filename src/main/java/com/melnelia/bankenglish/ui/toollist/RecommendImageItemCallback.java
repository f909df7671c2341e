/*
 * Shows the activity's shared ImageViewer when an image in a recommended segment is tapped. Each
 * click builds a fresh ViewerConfig with a count progress indicator, a number index indicator and
 * an image loader bound to the application context. It then applies one option chosen by type and
 * opens the viewer at the tapped position.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.cache.ContextHelper;
import app.viewer.ImageViewer;
import app.viewer.ViewerConfig;
import indicator.NumberIndicatorHelper;
import loading.CountFilter;

import java.util.List;

/**
 * Opens the recommended tool page's image viewer at the tapped image, with viewer options picked
 * by type (the ToolRecommandDetailActivity twin of DetailItemCallback).
 */
public final class RecommendImageItemCallback implements BaseRecyclerAdapter.ItemClickCallback {
    public final ToolRecommandDetailActivity.SegmentAdapter adapter;
    public final int type;
    /**
     * Its second element is the image list given to the viewer. The first element is not read
     * here.
     */
    public final Pair pair;

    public RecommendImageItemCallback(ToolRecommandDetailActivity.SegmentAdapter segmentAdapter, int type, Pair pair) {
        this.adapter = segmentAdapter;
        this.type = type;
        this.pair = pair;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ToolRecommandDetailActivity activity = this.adapter.activity;
        ImageViewer imageViewer = activity.imageViewer;
        int viewType = this.type;
        ViewerConfig.Builder builder = new ViewerConfig.Builder();
        builder.progressIndicator = new CountFilter();
        builder.indexIndicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.imageLoader = new ContextHelper(applicationContext);
        // Types 4, 5 and 6 each set one option; any other type keeps the builder's defaults.
        if (viewType == 4) {
            builder.closeEnabled = false;
        } else if (viewType == 5) {
            builder.singlePageMode = true;
        } else if (viewType == 6) {
            builder.followScroll = true;
        }
        builder.startIndex = position;
        builder.imageUrls = (List) this.pair.second;
        // The tapped view must be a direct child of a RecyclerView, or this cast fails.
        imageViewer.setConfig(builder.build((RecyclerView) view.getParent()));
        imageViewer.show();
    }
}
