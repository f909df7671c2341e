/*
 * Opens the full-screen image viewer when an image in a detail segment's gallery is tapped. It
 * builds a ViewerConfig from the tapped image index, the segment's image URL list held in
 * pair.second and the gallery RecyclerView. It then hands that config to the activity's
 * ImageViewer and shows it.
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

public final class PageItemClickListener implements BaseRecyclerAdapter.ItemClickCallback {
    public final PageDetailActivity.SegmentAdapter adapter;
    /**
     * This is the segment's row position in SegmentAdapter, used only to pick viewer options. It
     * is not the image index that onItemClick receives.
     */
    public final int position;
    public final Pair pair;

    public PageItemClickListener(PageDetailActivity.SegmentAdapter adapter, int position, Pair pair) {
        this.adapter = adapter;
        this.position = position;
        this.pair = pair;
    }

    @Override
    public final void onItemClick(View view, int position) {
        PageDetailActivity detailActivity = PageDetailActivity.activityInstance;
        ImageViewer imageHelper = this.adapter.activity.imageViewer;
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
        // This uses the onItemClick parameter, which shadows the field and is the index of the
        // tapped image. For example, tapping the third thumbnail opens the viewer at index 2.
        adViewBuilder.startIndex = position;
        // pair.second must hold the same URL list the gallery shows, so that the start index lines
        // up with the tapped image.
        List items = (List) pair.second;
        adViewBuilder.imageUrls = items;

        // The tapped view's parent must be the gallery RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView parentRv = (RecyclerView) view.getParent();
        ViewerConfig model = adViewBuilder.build(parentRv);
        ImageViewer presenter = paramImageHelper;
        // The config is set before show, so the viewer opens with this tap's settings.
        presenter.setConfig(model);
        presenter.show();
    }

    public final void onItemLongClick() {
    }
}
