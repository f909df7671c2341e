/*
 * Opens the full-screen image viewer for a tapped image in a recommendation segment's gallery. A
 * fresh ViewerConfig is built on each tap from a count progress indicator, a number index
 * indicator, a loader over the application context, the tapped image index and the URL list in
 * pair.second. It is then handed to the activity's ImageViewer, which shows it.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Pattern;

import app.adapter.BaseRecyclerAdapter;
import app.viewer.ImageViewer;
import app.viewer.ViewerConfig;

public final class RecommandItemClickListener implements BaseRecyclerAdapter.ItemClickCallback {
    public final PageRecommandDetailActivity.SegmentAdapter adapter;
    public final int position;
    public final Pair pair;

    /**
     * viewType receives the row position from SegmentAdapter.convert.
     */
    public RecommandItemClickListener(PageRecommandDetailActivity.SegmentAdapter adapter, int viewType, Pair pair) {
        this.adapter = adapter;
        this.position = viewType;
        this.pair = pair;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The owning activity supplies both the ImageViewer and the application context for the
        // loader.
        PageRecommandDetailActivity activity = this.adapter.activity;
        int i = PageRecommandDetailActivity.DEFAULT_INDEX;
        ImageViewer imageHelper = activity.imageViewer;
        // The row position picks the options: row 4 turns off drag-to-close, 5 loads one page at
        // a time, 6 makes the list follow the viewer. Any other row uses the builder defaults.
        int value = this.position;
        ImageViewer paramImageHelper = imageHelper;
        Pattern dialogPattern = ViewerConfig.PATTERN;
        ViewerConfig.Builder adViewBuilder = new ViewerConfig.Builder();
        adViewBuilder.progressIndicator = new loading.CountFilter();
        adViewBuilder.indexIndicator = new indicator.NumberIndicatorHelper();
        app.cache.ContextHelper contextHelper = new app.cache.ContextHelper(adapter.activity.getApplicationContext());
        adViewBuilder.imageLoader = contextHelper;
        if (value == 4) {
            adViewBuilder.closeEnabled = false;
        } else if (value == 5) {
            adViewBuilder.singlePageMode = true;
        } else if (value == 6) {
            adViewBuilder.followScroll = true;
        }
        // This uses the parameter, not the field. In a gallery of five images, tapping the last
        // one starts the viewer at index 4, whatever row the gallery is in.
        adViewBuilder.startIndex = position;
        // pair.second must be the same list that ImageAdapter displays, or the start index would
        // point at a different image.
        List items = (List) pair.second;
        adViewBuilder.imageUrls = items;

        // The tapped view's parent must be the gallery RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView parentRv = (RecyclerView) view.getParent();
        ViewerConfig model = adViewBuilder.build(parentRv);
        ImageViewer presenter = paramImageHelper;
        // The config is set before show, so the viewer opens with this tap's config.
        presenter.setConfig(model);
        presenter.show();
    }

    public final void onItemLongClick() {
    }
}
