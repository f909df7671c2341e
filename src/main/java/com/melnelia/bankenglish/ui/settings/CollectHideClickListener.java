/*
 * Hides one collect row on click by marking its ListItem as hidden and collapsing the row's check
 * view, thumbnail container and edit layout.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import app.util.ListItem;

public final class CollectHideClickListener implements View.OnClickListener {
  public CollectHideClickListener(ListItem listItem,
      MyCollectListActivity.CollectAdapter.CollectViewHolder collectViewHolder) {
    state = listItem;
    holder = collectViewHolder;
  }

  @Override
  public final void onClick(View view) {
    state.hidden = true;
    holder.checkView.setVisibility(View.GONE);
    View thumbnailView = holder.thumbnailContainer;
    // A holder may lack the thumbnail and edit views, so each is null-checked; the check view is
    // used without a check.
    if (thumbnailView != null) thumbnailView.setVisibility(View.GONE);
    View editView = holder.editLayout;
    if (editView != null) editView.setVisibility(View.GONE);
  }

  public final ListItem state;
  public final MyCollectListActivity.CollectAdapter.CollectViewHolder holder;
}
