/*
 * Wires EnglishTrainResultActivity's seven view fields to their layout views and clears them
 * again. The constructor looks up each id in the source view with Utils.findRequiredViewAsType,
 * which throws when a view is missing or has another type. unbind nulls the same fields and may
 * run only once: a second call finds target null and throws.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class EnglishTrainResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  public EnglishTrainResultActivity target;

  @UiThread
  public EnglishTrainResultActivity_ViewBinding(EnglishTrainResultActivity target, View source) {
    this.target = target;

    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    target.m_btnContinue = Utils.findRequiredViewAsType(source, R.id.m_btnContinue, "field 'm_btnContinue'", Button.class);
    target.m_btnReBegin = Utils.findRequiredViewAsType(source, R.id.m_btnReBegin, "field 'm_btnReBegin'", Button.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.m_btnClose, "field 'mBtnClose'", ViewGroup.class);
    target.mTvResultScore = Utils.findRequiredViewAsType(source, R.id.m_tvResultScore, "field 'mTvResultScore'", TextView.class);
    target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.m_tvResultTitle, "field 'mTvResultTitle'", TextView.class);
    target.mImgResultLevel = Utils.findRequiredViewAsType(source, R.id.m_imgResultLevel, "field 'mImgResultLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishTrainResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referencing the activity even as
    // the fields are nulled.
    this.target = null;

    target.m_recyclerView = null;
    target.m_btnContinue = null;
    target.m_btnReBegin = null;
    target.mBtnClose = null;
    target.mTvResultScore = null;
    target.mTvResultTitle = null;
    target.mImgResultLevel = null;
  }
}
