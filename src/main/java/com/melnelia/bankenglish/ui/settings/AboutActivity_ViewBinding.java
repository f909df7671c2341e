/*
 * ButterKnife binding for the about screen: the constructor looks up each required view in the
 * source tree and stores it in the activity's matching public field, and unbind clears those
 * fields again.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'mBtnClose'", ViewGroup.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    // Looked up without a type cast because the field is a plain View.
    target.mAboutImg = Utils.findRequiredView(source, R.id.aboutImg, "field 'mAboutImg'");
    target.mBlockIcpBeian = Utils.findRequiredViewAsType(source, R.id.block_icp_beian, "field 'mBlockIcpBeian'", ViewGroup.class);
    target.mTvIcpBeian = Utils.findRequiredViewAsType(source, R.id.tvIcpBeian, "field 'mTvIcpBeian'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mAboutImg = null;
    target.mBlockIcpBeian = null;
    target.mTvIcpBeian = null;
  }
}
