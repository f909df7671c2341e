package com.melnelia.bankenglish.ui.settings;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Pattern;

import f2.ContextHelper;
import r8.ClickDispatcher;
import indicator.NumberIndicatorHelper;
import u3.CountFilter;
import x3.AdViewModel;
import x3.ImagePresenter;

/**
 * Opens an image viewer over the agreement list's items, starting at the clicked position, with
 * options chosen by item type.
 */
public final class AgreementItemCallback implements ClickDispatcher.ItemClickCallback {
    public final UserAgreementActivity.AgreementAdapter adapter;
    public final int type;
    public final Pair pair;

    @Override
    public final void onItemClick(View view, int position) {
        UserAgreementActivity activity = adapter.activity;
        int initialIndex = UserAgreementActivity.INITIAL_INDEX;
        ImagePresenter imagePresenter = activity.imageHelper;
        int itemType = this.type;
        Pattern pattern = AdViewModel.PATTERN;
        AdViewModel.Builder builder = new AdViewModel.Builder();
        builder.countFilter = new CountFilter();
        builder.indicatorHelper = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.contextHelper = new ContextHelper(applicationContext);
        // Types 4, 5 and 6 each set one builder option; any other type keeps the builder defaults.
        if (itemType == 4) {
            builder.optionD = false;
        } else if (itemType == 5) {
            builder.optionB = true;
        } else if (itemType == 6) {
            builder.optionC = true;
        }
        builder.position = position;
        // The pair's second element must be a List of the items shown; it is cast without
        // checking.
        builder.items = (List) pair.second;
        // The clicked view must be a direct child of a RecyclerView, or the cast fails.
        imagePresenter.setConfig(builder.build((RecyclerView) view.getParent()));
        // The configuration must be set before start so the viewer opens with this list and
        // position.
        imagePresenter.start();
    }

    public AgreementItemCallback(UserAgreementActivity.AgreementAdapter adapter, int type, Pair pair) {
        this.adapter = adapter;
        this.type = type;
        this.pair = pair;
    }

    @Override
    public final void onItemLongClick() {}
}
