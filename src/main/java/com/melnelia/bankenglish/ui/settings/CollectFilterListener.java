/*
 * Handles tab changes on the collect list: selecting a tab stores its index on the owning activity
 * before refreshList runs, so the refresh sees the new tab; reselecting a tab does nothing.
 */
package com.melnelia.bankenglish.ui.settings;

import com.melnelia.bankenglish.tablayout.OnTabSelectListener;

public final class CollectFilterListener implements OnTabSelectListener {
  public CollectFilterListener(MyCollectListActivity.CollectAdapter collectAdapter) {
    owner = collectAdapter;
  }

  @Override
  public final void onTabReselect(int position) {}

  @Override
  public final void onTabSelect(int i) {
    owner.activity.currentTab = i;
    owner.activity.refreshList();
  }

  public final MyCollectListActivity.CollectAdapter owner;
}
