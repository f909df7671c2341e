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
    // Marks the item hidden in its state first, then hides the row's check, thumbnail and edit
    // views.
    state.hidden = true;
    holder.checkView.setVisibility(View.GONE);
    View view2 = holder.thumbnailContainer;
    // The thumbnail and edit views may be absent from the layout, hence the null checks.
    if (view2 != null) view2.setVisibility(View.GONE);
    View view3 = holder.editLayout;
    if (view3 != null) view3.setVisibility(View.GONE);
  }

  public final ListItem state;
  public final MyCollectListActivity.CollectAdapter.CollectViewHolder holder;
}
