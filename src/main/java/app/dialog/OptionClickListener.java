/*
 * Click handler whose action depends on type. Type 0 treats owner as a TwoButtonDialog.Builder,
 * dismisses its dialog and forwards the click to positiveListener; TwoButtonDialog.Builder.create
 * installs it this way on the positive button. Any other type treats owner as a
 * RewardTipDialog.Builder, dismisses that dialog and starts the WeChatLogin singleton's login with
 * the tip's activity.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import app.pay.WeChatLogin;

    public final class OptionClickListener implements OnClickListener {
      public final int type;
      public final Object owner;

      public OptionClickListener(Object owner, int type) {
        this.type = type;
          this.owner = owner;
      }

      @Override
      public final void onClick(View v) {
          switch (type) {
              case 0:
                  TwoButtonDialog.Builder b = (TwoButtonDialog.Builder) owner;
                  b.dialog.dismiss();
                  b.positiveListener.onClick(v);

                  break;
              default:
                  RewardTipDialog.Builder tipBuilder = (RewardTipDialog.Builder) owner;
                  tipBuilder.dialog.dismiss();
                  Activity activity = tipBuilder.activity;

                  // The activity is written onto the shared singleton before startWeChatLogin
                  // runs, replacing any activity an earlier caller stored there.
                  WeChatLogin login = WeChatLogin.Holder.instance;
                  login.activity = activity;
                  login.startWeChatLogin();
                  break;
          }
      }
   }
