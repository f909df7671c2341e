/*
 * Click handler whose action depends on type. Type 0 treats owner as a TwoButtonDialog.Builder,
 * dismisses it and forwards the click to negativeListener; TwoButtonDialog.create installs it this
 * way on the negative button. Any other type treats owner as a RewardTipDialog.Builder. It closes
 * that tip and opens a new TwoButtonDialog on the same activity, with the default title, a message
 * that the reward needs the video watched to the end, and confirm and cancel buttons.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

    public final class RewardClickListener implements OnClickListener {
      public final int type;
      public final Object owner;

      public RewardClickListener(Object owner, int type) {
        this.type = type;
          this.owner = owner;
      }

      @Override
      public final void onClick(View v) {
          switch (type) {
              case 0:
                  TwoButtonDialog.Builder b = (TwoButtonDialog.Builder) owner;
                  b.dialog.dismiss();
                  b.negativeListener.onClick(v);

                  break;
              default:
                  RewardTipDialog.Builder tipBuilder = (RewardTipDialog.Builder) owner;
                  tipBuilder.dialog.dismiss();
                  Activity activity = tipBuilder.activity;
                  TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(activity);
                  builder.setDefaultTitle();
                  TextView messageView = builder.messageView;
                  if (messageView != null) {
                      String content = "完整观看完视频才可领取奖励";
                      messageView.setText(content);
                  }

                  // Confirm goes to RewardVideoClickListener, which starts the reward video
                  // screen. Cancel gets NoOpClickListener, so cancelling only closes the dialog.
                  OnClickListener positiveListener = new RewardVideoClickListener(activity);
                  TextView positiveButton = builder.positiveButton;
                  String string = "确定";
                  // A listener is stored only when its button exists. A missing button leaves its
                  // listener null, but create skips that button, so the null is never called.
                  if (positiveButton != null) {
                      String positiveText = string;
                      positiveButton.setText(positiveText);
                      builder.positiveListener = positiveListener;
                  }

                  OnClickListener negativeListener = new NoOpClickListener();
                  TextView negativeButton = builder.negativeButton;
                  string = "取消";
                  if (negativeButton != null) {
                      String negativeText = string;
                      negativeButton.setText(negativeText);
                      builder.negativeListener = negativeListener;
                  }

                  builder.create().show();
                  break;
          }
      }
   }
