package com.melnelia.bankenglish.ui.settings;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ClickDispatcher;
import counter.CountFilter;
import imageviewer.AdViewModel;
import imageviewer.ImagePresenter;
import indicator.NumberIndicatorHelper;
import loader.ContextHelper;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Opens the image viewer on the tapped picture of one row.
 */
public final class ChildPrivateItemClickListener implements ClickDispatcher.ItemClickCallback {
  public ChildPrivateItemClickListener(ChildPrivateActivity.PageAdapter pageAdapter, int i, Pair pair) {
    owner = pageAdapter;
    position = i;
    pair2 = pair;
  }

  @Override
  public final void onItemClick(View view, int i) {
    ChildPrivateActivity activity = owner.activity;
    int initialIndex = ChildPrivateActivity.INITIAL_INDEX;
    ImagePresenter imageHelper = activity.imageHelper;
    // The row position chosen at bind time selects the viewer options; only positions 4, 5 and 6
    // change them.
    int type = position;
    Pattern pattern = AdViewModel.PATTERN;
    AdViewModel.Builder builder = new AdViewModel.Builder();
    builder.filter = new CountFilter();
    builder.indicator = new NumberIndicatorHelper();
    Context applicationContext = activity.getApplicationContext();
    builder.contextHelper = new ContextHelper(applicationContext);
    if (type == 4) {
      builder.indicatorEnabled = false;
    } else if (type == 5) {
      builder.downloadEnabled = true;
    } else if (type == 6) {
      builder.shareEnabled = true;
    }
    // i is the tapped picture's index within pair2.second.
    builder.position = i;
    builder.images = (List) pair2.second;
    // The view's parent must be the row's RecyclerView, or this cast fails.
    imageHelper.bind(builder.build((RecyclerView) view.getParent()));
    imageHelper.show();
  }

  @Override
  public final void onItemLongClick() {}

  public final ChildPrivateActivity.PageAdapter owner;
  public final int position;
  public final Pair pair2;
}
