package com.melnelia.bankenglish.ui.pagelist;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Pattern;

import preview.AdViewModel;
import preview.ImagePresenter;

/**
 * Same image preview as PageItemClickListener, for rows of PageRecommandDetailActivity.
 */
public final class RecommandItemClickListener implements recycler.ClickDispatcher.ItemClickCallback {
    public final PageRecommandDetailActivity.SegmentAdapter adapter;
    public final int position;
    public final Pair pair;

    /**
     * viewType receives the row position from SegmentAdapter.bindItem.
     */
    public RecommandItemClickListener(PageRecommandDetailActivity.SegmentAdapter adapter, int viewType, Pair pair) {
        this.adapter = adapter;
        this.position = viewType;
        this.pair = pair;
    }

    @Override
    public final void onItemClick(View view, int position) {
        PageRecommandDetailActivity activity = this.adapter.activity;
        int i = PageRecommandDetailActivity.DEFAULT_INDEX;
        ImagePresenter imageHelper = activity.imageHelper;
        // The row position picks the options: row 4 hides the indicator, 5 loops, 6 fits to
        // centre. Any other row uses the builder defaults.
        int value = this.position;
        ImagePresenter paramImageHelper = imageHelper;
        Pattern dialogPattern = AdViewModel.PATTERN;
        AdViewModel.Builder adViewBuilder = new AdViewModel.Builder();
        adViewBuilder.countFilter = new loading.CountFilter();
        adViewBuilder.indicatorHelper = new indicator.NumberIndicatorHelper();
        app.cache.ContextHelper contextHelper = new app.cache.ContextHelper(adapter.activity.getApplicationContext());
        adViewBuilder.contextHelper = contextHelper;
        if (value == 4) {
            adViewBuilder.showIndicator = false;
        } else if (value == 5) {
            adViewBuilder.loop = true;
        } else if (value == 6) {
            adViewBuilder.fitCenter = true;
        }
        // position is the tapped image's index in the grid and sets where the preview starts.
        adViewBuilder.position = position;
        List items = (List) pair.second;
        adViewBuilder.images = items;

        // The cast fails unless the tapped cell sits directly in a RecyclerView.
        RecyclerView parentRv = (RecyclerView) view.getParent();
        AdViewModel model = adViewBuilder.build(parentRv);
        ImagePresenter presenter = paramImageHelper;
        // The model must be set before show.
        presenter.setModel(model);
        presenter.show();
    }

    @Override
    public final void onItemLongClick() {
    }
}
