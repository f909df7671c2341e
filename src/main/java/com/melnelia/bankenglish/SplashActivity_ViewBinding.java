/*
 * ButterKnife binding for SplashActivity. The constructor looks up both required views by id and
 * stores them in the target's fields, and unbind clears them once.
 */
package com.melnelia.bankenglish;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // ViewGroup.
    target.blockCloseBtn = Utils.findRequiredViewAsType(source, R.id.block_close_btn, "field 'blockCloseBtn'", ViewGroup.class);
    target.blockOpenVip = Utils.findRequiredViewAsType(source, R.id.block_open_vip, "field 'blockOpenVip'", ViewGroup.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockCloseBtn = null;
    target.blockOpenVip = null;
  }
}
