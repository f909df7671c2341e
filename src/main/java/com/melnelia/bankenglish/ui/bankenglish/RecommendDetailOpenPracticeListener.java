package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import click.ClickDispatcher;
import preview.AdViewModel;
import preview.ImagePresenter;
import filter.CountFilter;
import indicator.NumberIndicatorHelper;
import helper.ContextHelper;

/**
 * Item-click callback that builds and shows a preview model over the word list at the tapped
 * position.
 */
public final class RecommendDetailOpenPracticeListener implements ClickDispatcher.ItemClickCallback {
    public final EnglishRecommandDetailActivity.RecommendDetailAdapter outerHolder;
    /**
     * Only modes 4, 5 and 6 change the builder. Any other value keeps the builder's defaults.
     */
    public final int mode;
    /**
     * The pair's second element must be a List, because it is cast to List without a check.
     */
    public final Pair wordList;

    public RecommendDetailOpenPracticeListener(EnglishRecommandDetailActivity.RecommendDetailAdapter outerHolder, int mode,
                                        Pair wordList) {
        this.outerHolder = outerHolder;
        this.mode = mode;
        this.wordList = wordList;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onItemClick(View view, int position) {
        EnglishRecommandDetailActivity activity = outerHolder.activity;

        ImagePresenter imageHelper = activity.imageHelper;
        AdViewModel.Builder builder = new AdViewModel.Builder();
        builder.countFilter = new CountFilter();
        builder.indicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.contextHelper = new ContextHelper(applicationContext);
        // The three branches are exclusive, so at most one of the settings fullscreen=false,
        // interstitial or native is set.
        if (mode == 4) {
            builder.fullscreen = false;
        } else if (mode == 5) {
            builder.showInterstitial = true;
        } else if (mode == 6) {
            builder.showNative = true;
        }
        builder.position = position;
        builder.items = (List) wordList.second;
        // The clicked view's parent must be a RecyclerView, otherwise this cast throws
        // ClassCastException.
        AdViewModel model = builder.build((RecyclerView) view.getParent());

        // The model is handed to the presenter first, and then the presenter is refreshed.
        imageHelper.show(model);
        imageHelper.refresh();
    }
}
