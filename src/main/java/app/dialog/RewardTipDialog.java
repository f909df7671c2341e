/*
 * Dialog themed with RewardTipDialogStyle that exposes a close button and two action views. Its
 * Builder keeps the Activity because some of its listeners need it after the tip closes.
 * OptionClickListener and RewardClickListener with a non-zero type read builder.activity after
 * dismissing, while DismissClickListener only dismisses. The Builder sets no click handlers
 * itself; btnClose, btnBuyVip and btnWatchAd are looked up and left without handlers.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

    public final class RewardTipDialog extends Dialog {
   public RewardTipDialog(Context context) {
      super(context, R.style.RewardTipDialogStyle);
   }

   public static final class Builder {
      public RewardTipDialog dialog;
      public View contentView;
      public TextView tvContent;
      public ImageView btnClose;
      public View btnBuyVip;
      public View btnWatchAd;
      public ViewGroup contentContainer;
      public ViewGroup buttonContainer;
      public Activity activity;

      public Builder(Activity activity) {
         this.activity = activity;
         this.dialog = new RewardTipDialog(activity);
         this.contentView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reward_tip_dialog_groups, null, false);
         // The content is added with match-parent width and wrap-content height (-1, -2).
         this.dialog.addContentView(this.contentView, new android.view.ViewGroup.LayoutParams(-1, -2));
         TextView titleView = (TextView)this.contentView.findViewById(R.id.titleView);
         // The tip text goes into the messageView widget; the titleView widget is left as it is.
         this.tvContent = (TextView)this.contentView.findViewById(R.id.messageView);
         this.contentContainer = (ViewGroup)this.contentView.findViewById(R.id.alertController_custom);
         this.buttonContainer = (ViewGroup)this.contentView.findViewById(R.id.buttonPanel);
         this.btnClose = (ImageView)this.contentView.findViewById(R.id.btnX);
         this.btnBuyVip = this.contentView.findViewById(R.id.btnBuyVip);
         this.btnWatchAd = this.contentView.findViewById(R.id.btnWatchAd);
      }
   }
}
