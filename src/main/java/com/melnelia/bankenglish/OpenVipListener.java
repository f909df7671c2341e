/*
 * Click handler that starts the login flow of the shared WeChatLogin instance, whatever view was
 * clicked.
 */
package com.melnelia.bankenglish;

import android.view.View;

import app.pay.WeChatLogin;

public final class OpenVipListener implements View.OnClickListener {
  @Override public final void onClick(View v) {

    // 打开微信登录
    WeChatLogin.Holder.instance.startWeChatLogin();
  }
}
