package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;

/**
 * Fills every view field of the activity from the layout when built, and sets them all back to
 * null on unbind.
 */
public class EnglishTrainDetail1Activity_ViewBinding implements Unbinder {
    public EnglishTrainDetail1Activity target;

    @UiThread
    public EnglishTrainDetail1Activity_ViewBinding(EnglishTrainDetail1Activity target, View source) {
        // The target is kept only so unbind can clear its fields.
        this.target = target;
        // Throws when the view is missing or of another type; the field description names it in
        // the error.
        target.mBtnClose = Utils.findRequiredViewAsType(source, 2131298834, "field 'mBtnClose'", ImageView.class);
        target.mImgCollect = Utils.findRequiredViewAsType(source, 2131298835, "field 'mImgCollect'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131298841, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, 2131298837, "field 'mProgressBar'", BootstrapProgressBar.class);
        target.mTvProgressTxt = Utils.findRequiredViewAsType(source, 2131298839, "field 'mTvProgressTxt'", TextView.class);
        target.mTvProgressTime = Utils.findRequiredViewAsType(source, 2131298838, "field 'mTvProgressTime'", TextView.class);
        target.mTvQuestion = Utils.findRequiredViewAsType(source, 2131298840, "field 'mTvQuestion'", TextView.class);
        target.mAnswerBlock1 = Utils.findRequiredViewAsType(source, 2131298818, "field 'mAnswerBlock1'", ViewGroup.class);
        target.mAnswerBlock2 = Utils.findRequiredViewAsType(source, 2131298819, "field 'mAnswerBlock2'", ViewGroup.class);
        target.mAnswerBlock3 = Utils.findRequiredViewAsType(source, 2131298820, "field 'mAnswerBlock3'", ViewGroup.class);
        target.mAnswerBlock4 = Utils.findRequiredViewAsType(source, 2131298821, "field 'mAnswerBlock4'", ViewGroup.class);
        target.mTvAnswerTxt1 = Utils.findRequiredViewAsType(source, 2131298830, "field 'mTvAnswerTxt1'", TextView.class);
        target.mTvAnswerTxt2 = Utils.findRequiredViewAsType(source, 2131298831, "field 'mTvAnswerTxt2'", TextView.class);
        target.mTvAnswerTxt3 = Utils.findRequiredViewAsType(source, 2131298832, "field 'mTvAnswerTxt3'", TextView.class);
        target.mTvAnswerTxt4 = Utils.findRequiredViewAsType(source, 2131298833, "field 'mTvAnswerTxt4'", TextView.class);
        target.mImgAnswer1 = Utils.findRequiredViewAsType(source, 2131298822, "field 'mImgAnswer1'", ImageView.class);
        target.mImgAnswer2 = Utils.findRequiredViewAsType(source, 2131298823, "field 'mImgAnswer2'", ImageView.class);
        target.mImgAnswer3 = Utils.findRequiredViewAsType(source, 2131298824, "field 'mImgAnswer3'", ImageView.class);
        target.mImgAnswer4 = Utils.findRequiredViewAsType(source, 2131298825, "field 'mImgAnswer4'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        EnglishTrainDetail1Activity target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clear the target first so a repeated unbind hits the check above.
        this.target = null;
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
