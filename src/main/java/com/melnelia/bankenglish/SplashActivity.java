/*
 * Shows the launch screen. onCreate restores a saved user reply, the logout flag and the cached
 * pay config, then lets SplashAd or AltSplashAd fill the container and wires the close and VIP
 * buttons. startMainActivity is the single way out to MainActivity. It is called when no ad is
 * shown, when the close button is tapped, or when the screen resumes after being stopped.
 */
package com.melnelia.bankenglish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ad.AltSplashAd;
import com.melnelia.bankenglish.ad.SplashAd;
import app.pay.LoadUserRunnable;
import app.pay.PayManager;
import app.pay.UserInfo;
import app.pay.WeChatLogin;
import app.util.StorageDirs;
import app.util.RandomPicker;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import app.codec.ByteDecoder;
import app.core.ActivityHolder;
import net.ralmero.Downloader;

import java.io.FileInputStream;

public class SplashActivity extends BaseActivity {
  @BindView(R.id.block_close_btn) public ViewGroup blockCloseBtn;
  @BindView(R.id.block_open_vip) public ViewGroup blockOpenVip;
  public static final int FLAG_NONE = 0;

  /**
   * Set on the first onStop and never cleared, so every later onResume leads to startMainActivity.
   */
  public boolean stopped;
  public FrameLayout adContainer;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    getWindow().setStatusBarColor(Color.TRANSPARENT);

    UserInfo userInfo = UserInfo.Holder.instance;
    userInfo.activity = this;

    // 载入预载用户数据，如果有的话
    String confFileName = String.format("%s.dat", "adconfig_usr_reply");
    String confPath = Downloader.buildUrl(confFileName);
    try {
      // A saved reply file is used only if it exists, is nonempty and does not contain "404 Not
      // Found"; text without ";" is decoded through decodeText first.
      if (StorageDirs.fileExists(confPath)) {
        FileInputStream fis = new FileInputStream(confPath);
        int len = fis.available();

        if (len >= 1) {
          byte[] bytes = new byte[len];
          fis.read(bytes);
          String str = ByteDecoder.decodeBytes(bytes);
          if (!str.contains("404 Not Found")) {
            if (!str.contains(";")) {
              CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
              str = config.decodeText(str);
            }
            // onCreate runs on the UI thread, so runOnUiThread runs LoadUserRunnable at once
            // rather than queueing it.
            userInfo.activity.runOnUiThread(new LoadUserRunnable(userInfo, str));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 注销事件
    CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
    // The stored "isClickLogout" preference counts as true only when it equals "1", ignoring case.
    boolean cachedIsClickLogout = configManager.getPref("isClickLogout").equalsIgnoreCase("1");
    userInfo.setClickLogout(cachedIsClickLogout);
    // 加载支付管理器_刚开始就启动
    PayManager payManager = PayManager.InstanceHolder.instance;
    payManager.activity = this;
    payManager.loadCachedConfig();

    ActivityHolder.activity = this;
    WeChatLogin.Holder.instance.activity = this;

    adContainer = (FrameLayout) this.findViewById(R.id.splash_container);

    boolean useAlternative = false;
    // When setting "1029" is "1", the alternative splash is chosen if the random index is at most
    // the "1036" threshold. With threshold 30, index 30 picks AltSplashAd and 31 picks SplashAd.
    if (configManager.getStringConfig("1029").equalsIgnoreCase("1")) {
      int threshold = configManager.getIntConfig("1036");
      // 随机一个值
      int randIndex = RandomPicker.randomIndex(100);
      if (randIndex <= threshold) {
        useAlternative = true;
      }
    }

    boolean result = (useAlternative ? new AltSplashAd() : new SplashAd()).showSplash(this, adContainer);
    // When showSplash returns false, the main screen opens right away instead of waiting for an
    // ad.
    if (!result) {
      startMainActivity();
    }

    blockCloseBtn.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        startMainActivity();
      }
    });
    // 取决于配置
    blockCloseBtn.setVisibility(configManager.isAdAllowed() ? View.VISIBLE : View.GONE);

    blockOpenVip.setOnClickListener(new OpenVipListener());
    // 取决于配置
    boolean cfgVal = configManager.isAdAllowed()
        && configManager.isFlagEnabled("1021");
    blockOpenVip.setVisibility(cfgVal ? View.VISIBLE : View.GONE);
  }

  public final void startMainActivity() {
    // Several paths can ask for the main screen (a splash callback, the close button, onResume);
    // only the first one starts it.
    if (isFinishing()) {
      return;
    }
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    if (adContainer != null) {
      adContainer.removeAllViews();
    }
    finish();
  }

  @Override public final void onResume() {
    // This is checked before super.onResume: a screen returning after onStop opens the main screen
    // rather than showing the splash again.
    if (stopped) {
      startMainActivity();
    }
    super.onResume();
  }

  @Override public final void onStop() {
    super.onStop();
    stopped = true;
  }
}
