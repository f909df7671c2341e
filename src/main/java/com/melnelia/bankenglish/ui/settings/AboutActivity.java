/*
 * Shows an about screen. After the layout is bound, it fills the name and description from the
 * passage repository and replaces the filing text with a configured value when that value is
 * non-empty. It then attaches one click or long-click handler, each built with this activity, to
 * each of four views. A touch that starts outside the focused input hides the soft keyboard.
 */
package com.melnelia.bankenglish.ui.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.dictionary.PassageRepository;
import app.ui.handlers.AdDebugLongClickListener;
import app.ui.handlers.BeianLinkClickListener;
import app.ui.handlers.DeviceInfoLongClickListener;
import app.ui.handlers.HomeNavClickListener;
import app.util.KeyboardUtils;
import app.util.ItemLists;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    static {
        // Runs once when the class loads, before any instance exists, so compat views can inflate
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.btnClose)
    public ViewGroup mBtnClose;

    @BindView(R.id.tvName)
    public TextView mTvName;

    @BindView(R.id.tvDesc)
    public TextView mTvDesc;

    @BindView(R.id.aboutImg)
    public View mAboutImg;

    @BindView(R.id.block_icp_beian)
    public ViewGroup mBlockIcpBeian;
    @BindView(R.id.tvIcpBeian)
    public TextView mTvIcpBeian;


    public AboutActivity aboutActivity;
    public ItemLists appInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so every handler created below receives a ready reference.
        aboutActivity = this;
        appInfo = new ItemLists(1);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Must follow setContentView: the binding finds the views in the inflated layout, and the
        // annotated fields stay null until it runs.
        ButterKnife.bind(this);

        String channel = CommonConfigManager.channel;

        String filingNum = CommonConfigManager.InstanceHolder.INSTANCE.getStringConfig("1064");
        // With an empty config value the filing text keeps whatever the layout gives it.
        if (!filingNum.isEmpty()) {
            mTvIcpBeian.setText(filingNum);
        }
        mBlockIcpBeian.setOnClickListener(new BeianLinkClickListener(aboutActivity));

        PassageRepository passageRepository = PassageRepository.PassageRepositoryHolder.instance;
        mTvName.setText(passageRepository.aboutHeader);
        mTvDesc.setText(passageRepository.aboutText);

        mTvName.setOnLongClickListener(new DeviceInfoLongClickListener(aboutActivity));

        mAboutImg.setOnLongClickListener(new AdDebugLongClickListener(aboutActivity));

        mBtnClose.setOnClickListener(new HomeNavClickListener(aboutActivity));
    }

    /**
     * 点击输入框外的区域，收回键盘
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, so there is one check per gesture; every event is still
        // passed to super, so normal touch handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
