/*
 * Opens the activity's image viewer when a picture in a section's grid is tapped. Each listener
 * holds its section's position number and pair, whose second element is the picture list. On a
 * click it fills a ViewerConfig builder with a progress indicator, an index indicator and an image
 * loader tied to the application context. It then sets one flag chosen by the position number,
 * starts at the tapped picture and shows the viewer, anchored on the tapped view's parent
 * RecyclerView.
 */
package com.melnelia.bankenglish.ui.settings;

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
import java.util.regex.Pattern;

public final class ChildPrivateItemClickListener implements BaseRecyclerAdapter.ItemClickCallback {
  public ChildPrivateItemClickListener(ChildPrivateActivity.PageAdapter pageAdapter, int i, Pair pair) {
    owner = pageAdapter;
    position = i;
    this.pair = pair;
  }

  @Override
  public final void onItemClick(View view, int i) {
    ChildPrivateActivity activity = owner.activity;
    int initialIndex = ChildPrivateActivity.DEFAULT_INDEX;
    ImageViewer imageViewer = activity.imageViewer;
    int type = position;
    Pattern pattern = ViewerConfig.PATTERN;
    ViewerConfig.Builder builder = new ViewerConfig.Builder();
    builder.progressIndicator = new CountFilter();
    builder.indexIndicator = new NumberIndicatorHelper();
    Context applicationContext = activity.getApplicationContext();
    builder.imageLoader = new ContextHelper(applicationContext);
    // Only the values 4, 5 and 6 change a flag; any other position number keeps the builder's
    // defaults.
    if (type == 4) {
      builder.closeEnabled = false;
    } else if (type == 5) {
      builder.singlePageMode = true;
    } else if (type == 6) {
      builder.followScroll = true;
    }
    // i is the tapped picture's index within pair.second.
    builder.startIndex = i;
    builder.imageUrls = (List) pair.second;
    // The clicked view's parent is cast to RecyclerView, so the listener must only be attached to
    // items shown inside a RecyclerView.
    imageViewer.setConfig(builder.build((RecyclerView) view.getParent()));
    imageViewer.show();
  }

  public final void onItemLongClick() {}

  public final ChildPrivateActivity.PageAdapter owner;
  public final int position;
  public final Pair pair;
}
