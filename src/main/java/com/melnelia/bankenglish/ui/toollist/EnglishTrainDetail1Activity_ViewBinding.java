/*
 * Connects the activity's annotated view fields to the views of a layout: the constructor finds
 * each id in source, checks its type and stores the view in target, and unbind clears the same
 * nineteen fields. unbind works once after construction; a second call throws because target is
 * already null.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;

public class EnglishTrainDetail1Activity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks that the bindings were cleared.
     */
    public EnglishTrainDetail1Activity target;

    @UiThread
    public EnglishTrainDetail1Activity_ViewBinding(EnglishTrainDetail1Activity target, View source) {
        this.target = target;
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.train_close, "field 'mBtnClose'", ImageView.class);
        target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.train_collect, "field 'mImgCollect'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.train_title, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.train_progress, "field 'mProgressBar'", BootstrapProgressBar.class);
        target.mTvProgressTxt = Utils.findRequiredViewAsType(source, R.id.train_progress_txt, "field 'mTvProgressTxt'", TextView.class);
        target.mTvProgressTime = Utils.findRequiredViewAsType(source, R.id.train_progress_time, "field 'mTvProgressTime'", TextView.class);
        target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.train_question, "field 'mTvQuestion'", TextView.class);
        target.mAnswerBlock1 = Utils.findRequiredViewAsType(source, R.id.train_answer_block1, "field 'mAnswerBlock1'", ViewGroup.class);
        target.mAnswerBlock2 = Utils.findRequiredViewAsType(source, R.id.train_answer_block2, "field 'mAnswerBlock2'", ViewGroup.class);
        target.mAnswerBlock3 = Utils.findRequiredViewAsType(source, R.id.train_answer_block3, "field 'mAnswerBlock3'", ViewGroup.class);
        target.mAnswerBlock4 = Utils.findRequiredViewAsType(source, R.id.train_answer_block4, "field 'mAnswerBlock4'", ViewGroup.class);
        target.mTvAnswerTxt1 = Utils.findRequiredViewAsType(source, R.id.train_answer_txt1, "field 'mTvAnswerTxt1'", TextView.class);
        target.mTvAnswerTxt2 = Utils.findRequiredViewAsType(source, R.id.train_answer_txt2, "field 'mTvAnswerTxt2'", TextView.class);
        target.mTvAnswerTxt3 = Utils.findRequiredViewAsType(source, R.id.train_answer_txt3, "field 'mTvAnswerTxt3'", TextView.class);
        target.mTvAnswerTxt4 = Utils.findRequiredViewAsType(source, R.id.train_answer_txt4, "field 'mTvAnswerTxt4'", TextView.class);
        target.mImgAnswer1 = Utils.findRequiredViewAsType(source, R.id.train_answer_img1, "field 'mImgAnswer1'", ImageView.class);
        target.mImgAnswer2 = Utils.findRequiredViewAsType(source, R.id.train_answer_img2, "field 'mImgAnswer2'", ImageView.class);
        target.mImgAnswer3 = Utils.findRequiredViewAsType(source, R.id.train_answer_img3, "field 'mImgAnswer3'", ImageView.class);
        target.mImgAnswer4 = Utils.findRequiredViewAsType(source, R.id.train_answer_img4, "field 'mImgAnswer4'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        // Copies target into a local before clearing it, so the fields can still be nulled after
        // this.target is set to null.
        EnglishTrainDetail1Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the views once it is unbound.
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
