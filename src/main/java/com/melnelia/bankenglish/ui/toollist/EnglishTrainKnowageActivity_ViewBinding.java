/*
 * Finds the seven views the knowledge activity uses in the given root view, from toolbar and list
 * to best-score block and level image, assigns them to its fields, and clears them on unbind.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class EnglishTrainKnowageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it to reach the fields it clears.
   */
  public EnglishTrainKnowageActivity target;

  @UiThread
  public EnglishTrainKnowageActivity_ViewBinding(EnglishTrainKnowageActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the field name
    // in the message, so the layout must contain all seven ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'm_recyclerView'", RecyclerView.class);
    target.m_btnBegin = Utils.findRequiredViewAsType(source, R.id.block_start_levelgame, "field 'm_btnBegin'", Button.class);
    target.m_btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch_data, "field 'm_btnSwitch'", Button.class);
    target.mBlockBestScore = Utils.findRequiredViewAsType(source, R.id.block_train_bestscore, "field 'mBlockBestScore'", ViewGroup.class);
    target.mTvBestScore = Utils.findRequiredViewAsType(source, R.id.tv_best_score, "field 'mTvBestScore'", TextView.class);
    target.mImgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'mImgLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    EnglishTrainKnowageActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so loadData or the click handlers would hit
    // null if they ran later.
    target.toolbar = null;
    target.m_recyclerView = null;
    target.m_btnBegin = null;
    target.m_btnSwitch = null;
    target.mBlockBestScore = null;
    target.mTvBestScore = null;
    target.mImgLevel = null;
  }
}
