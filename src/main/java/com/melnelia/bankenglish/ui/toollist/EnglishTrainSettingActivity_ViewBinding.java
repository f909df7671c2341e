/*
 * Connects an EnglishTrainSettingActivity to the views in its layout and later releases them. The
 * constructor looks up fourteen views under the given root by id. It stores each one, cast to its
 * widget type, in the matching field of the activity. unbind clears the same fields and drops the
 * binding's own reference. The constructor has to run before the activity reads any of these
 * fields, and unbind can succeed only once per binding.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class EnglishTrainSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It becomes null once unbind has run, and that
     * null is how a second unbind call is detected.
     */
    public EnglishTrainSettingActivity target;

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType. It throws an exception naming
     * the quoted field when the id is missing under view or the found view is not of the requested
     * type. A layout that lacks any of these ids therefore fails here instead of leaving a null
     * field for later code to trip over.
     */
    @UiThread
    public EnglishTrainSettingActivity_ViewBinding(EnglishTrainSettingActivity englishTrainSettingActivity, View view) {
        this.target = englishTrainSettingActivity;
        englishTrainSettingActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.setting_toolbar, "field 'toolbar'", Toolbar.class);
        englishTrainSettingActivity.mTypeBlock = Utils.findRequiredViewAsType(view, R.id.m_TypeBlock, "field 'mTypeBlock'", LinearLayout.class);
        englishTrainSettingActivity.mTypeName = Utils.findRequiredViewAsType(view, R.id.m_TypeName, "field 'mTypeName'", TextView.class);
        englishTrainSettingActivity.mTvProgressTxt = Utils.findRequiredViewAsType(view, R.id.m_TvProgressTxt, "field 'mTvProgressTxt'", TextView.class);
        englishTrainSettingActivity.mTvLeftLevel = Utils.findRequiredViewAsType(view, R.id.m_TvLeftLevel, "field 'mTvLeftLevel'", TextView.class);
        englishTrainSettingActivity.mTvSignDayNum = Utils.findRequiredViewAsType(view, R.id.m_TvSignDayNum, "field 'mTvSignDayNum'", TextView.class);
        englishTrainSettingActivity.mTvTodayLevel = Utils.findRequiredViewAsType(view, R.id.m_TvTodayLevel, "field 'mTvTodayLevel'", TextView.class);
        englishTrainSettingActivity.mTodayLevelTip = Utils.findRequiredViewAsType(view, R.id.m_TodayLevelTip, "field 'mTodayLevelTip'", LinearLayout.class);
        englishTrainSettingActivity.mTvTodayTime = Utils.findRequiredViewAsType(view, R.id.m_TvTodayTime, "field 'mTvTodayTime'", TextView.class);
        englishTrainSettingActivity.mTvTodayWords = Utils.findRequiredViewAsType(view, R.id.m_TvTodayWords, "field 'mTvTodayWords'", TextView.class);
        englishTrainSettingActivity.mSwitch = Utils.findRequiredViewAsType(view, R.id.m_Switch, "field 'mSwitch'", Switch.class);
        englishTrainSettingActivity.mBtnTrainBegin = Utils.findRequiredViewAsType(view, R.id.m_BtnTrainBegin, "field 'mBtnTrainBegin'", Button.class);
        englishTrainSettingActivity.mMyNewWordBlock = Utils.findRequiredViewAsType(view, R.id.m_MyNewWordBlock, "field 'mMyNewWordBlock'", LinearLayout.class);
        englishTrainSettingActivity.mMyCollectBlock = Utils.findRequiredViewAsType(view, R.id.m_MyCollectBlock, "field 'mMyCollectBlock'", LinearLayout.class);
    }

    /**
     * Sets every bound view field of the activity back to null so the activity no longer holds its
     * views. Calling this a second time throws IllegalStateException because target is already
     * null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        EnglishTrainSettingActivity englishTrainSettingActivity = this.target;
        if (englishTrainSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding stops pointing at the activity even
        // while the fields are still being reset.
        this.target = null;
        englishTrainSettingActivity.toolbar = null;
        englishTrainSettingActivity.mTypeBlock = null;
        englishTrainSettingActivity.mTypeName = null;
        englishTrainSettingActivity.mTvProgressTxt = null;
        englishTrainSettingActivity.mTvLeftLevel = null;
        englishTrainSettingActivity.mTvSignDayNum = null;
        englishTrainSettingActivity.mTvTodayLevel = null;
        englishTrainSettingActivity.mTodayLevelTip = null;
        englishTrainSettingActivity.mTvTodayTime = null;
        englishTrainSettingActivity.mTvTodayWords = null;
        englishTrainSettingActivity.mSwitch = null;
        englishTrainSettingActivity.mBtnTrainBegin = null;
        englishTrainSettingActivity.mMyNewWordBlock = null;
        englishTrainSettingActivity.mMyCollectBlock = null;
    }
}
