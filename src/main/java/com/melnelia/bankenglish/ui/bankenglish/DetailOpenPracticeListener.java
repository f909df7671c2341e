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
 * Item-click callback that builds a preview model over the word list and shows it through the
 * activity's presenter.
 */
public final class DetailOpenPracticeListener implements ClickDispatcher.ItemClickCallback {
    public final EnglishDetailActivity.DetailAdapter outerHolder;
    /**
     * Modes 4, 5 and 6 each set one builder flag. Any other mode leaves the defaults unchanged.
     */
    public final int mode;
    /**
     * The pair's second element is cast to List unchecked, so it must hold a List.
     */
    public final Pair wordList;

    public DetailOpenPracticeListener(EnglishDetailActivity.DetailAdapter outerHolder, int mode,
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
        EnglishDetailActivity activity = outerHolder.activity;

        ImagePresenter imageHelper = activity.imageHelper;
        AdViewModel.Builder builder = new AdViewModel.Builder();
        builder.countFilter = new CountFilter();
        builder.indicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.contextHelper = new ContextHelper(applicationContext);
        // The branches are exclusive, so at most one builder option is changed.
        if (mode == 4) {
            builder.fullscreen = false;
        } else if (mode == 5) {
            builder.showInterstitial = true;
        } else if (mode == 6) {
            builder.showNative = true;
        }
        builder.position = position;
        builder.items = (List) wordList.second;
        // The clicked view's parent must be a RecyclerView, or this cast throws
        // ClassCastException.
        AdViewModel model = builder.build((RecyclerView) view.getParent());

        // The model is shown first and the presenter is refreshed after.
        imageHelper.show(model);
        imageHelper.refresh();
    }
}
