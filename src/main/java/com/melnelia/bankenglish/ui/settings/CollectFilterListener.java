package com.melnelia.bankenglish.ui.settings;

import filterview.ModeCallback;

/**
 * Switching the filter mode stores the tab and reloads the list.
 */
public final class CollectFilterListener implements ModeCallback {
  public CollectFilterListener(MyCollectListActivity.CollectAdapter collectAdapter) {
    owner = collectAdapter;
  }

  @Override
  public final void onModeClosed() {}

  @Override
  public final void onModeChanged(int i) {
    owner.activity.currentTab = i;
    owner.activity.refreshList();
  }

  public final MyCollectListActivity.CollectAdapter owner;
}
