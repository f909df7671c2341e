/*
 * Butter Knife view binding for EnglishTrainNewWordActivity: the constructor looks up each view by
 * id inside the source view, casts it to the field's declared type and stores it in the activity's
 * public field. unbind clears those fields and the target, so the activity stops holding
 * references to its views.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;

public class EnglishTrainNewWordActivity_ViewBinding implements Unbinder {
  public EnglishTrainNewWordActivity target;

  @UiThread
  public EnglishTrainNewWordActivity_ViewBinding(EnglishTrainNewWordActivity target, View source) {
    this.target = target;

    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mBtnClose'", ImageView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mImgCollect'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // BootstrapProgressBar must be the real type of pv_progress in the layout, or the cast check
    // here fails.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'mProgressBar'", BootstrapProgressBar.class);
    target.mTvProgressTxt = Utils.findRequiredViewAsType(source, R.id.tv_progress_txt, "field 'mTvProgressTxt'", TextView.class);
    target.mTvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'mTvProgressTime'", TextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestion'", TextView.class);
    target.mAnswerBlock1 = Utils.findRequiredViewAsType(source, R.id.word_block1, "field 'mAnswerBlock1'", ViewGroup.class);
    target.mAnswerBlock2 = Utils.findRequiredViewAsType(source, R.id.word_block2, "field 'mAnswerBlock2'", ViewGroup.class);
    target.mAnswerBlock3 = Utils.findRequiredViewAsType(source, R.id.word_block3, "field 'mAnswerBlock3'", ViewGroup.class);
    target.mAnswerBlock4 = Utils.findRequiredViewAsType(source, R.id.word_block4, "field 'mAnswerBlock4'", ViewGroup.class);
    target.mTvAnswerTxt1 = Utils.findRequiredViewAsType(source, R.id.txt_answer_txt1, "field 'mTvAnswerTxt1'", TextView.class);
    target.mTvAnswerTxt2 = Utils.findRequiredViewAsType(source, R.id.txt_answer_txt2, "field 'mTvAnswerTxt2'", TextView.class);
    target.mTvAnswerTxt3 = Utils.findRequiredViewAsType(source, R.id.txt_answer_txt3, "field 'mTvAnswerTxt3'", TextView.class);
    target.mTvAnswerTxt4 = Utils.findRequiredViewAsType(source, R.id.txt_answer_txt4, "field 'mTvAnswerTxt4'", TextView.class);
    target.mImgAnswer1 = Utils.findRequiredViewAsType(source, R.id.img_answer_logo1, "field 'mImgAnswer1'", ImageView.class);
    target.mImgAnswer2 = Utils.findRequiredViewAsType(source, R.id.img_answer_logo2, "field 'mImgAnswer2'", ImageView.class);
    target.mImgAnswer3 = Utils.findRequiredViewAsType(source, R.id.img_answer_logo3, "field 'mImgAnswer3'", ImageView.class);
    target.mImgAnswer4 = Utils.findRequiredViewAsType(source, R.id.img_answer_logo4, "field 'mImgAnswer4'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Copies the target first, then clears this.target. A second call finds null and throws
    // "Bindings already cleared." instead of nulling the fields twice.
    EnglishTrainNewWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must also be
    // added here.
    target.mBtnClose = null;
    target.mImgCollect = null;
    target.mTvTitle = null;
    target.mProgressBar = null;
    target.mTvProgressTxt = null;
    target.mTvProgressTime = null;
    target.mTvQuestion = null;
    target.mAnswerBlock1 = null;
    target.mAnswerBlock2 = null;
    target.mAnswerBlock3 = null;
    target.mAnswerBlock4 = null;
    target.mTvAnswerTxt1 = null;
    target.mTvAnswerTxt2 = null;
    target.mTvAnswerTxt3 = null;
    target.mTvAnswerTxt4 = null;
    target.mImgAnswer1 = null;
    target.mImgAnswer2 = null;
    target.mImgAnswer3 = null;
    target.mImgAnswer4 = null;
  }
}
