/*
 * Two-button dialog themed with TwoButtonDialogStyle and built from dialog_groups. create sends
 * positive clicks to OptionClickListener and negative clicks to RewardClickListener, both with
 * type 0, so each click dismisses the dialog and then calls positiveListener or negativeListener.
 * Callers must set those listeners before a click can happen, as RewardClickListener does for its
 * reward prompt.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

    public final class TwoButtonDialog extends Dialog {
   public TwoButtonDialog(Context context) {
      super(context, R.style.TwoButtonDialogStyle);
   }

   public static final class Builder {
      public TwoButtonDialog dialog;
      public View contentView;
      public TextView titleView;
      public TextView messageView;
      public Button positiveButton;
      public Button negativeButton;
      public View.OnClickListener positiveListener;
      public View.OnClickListener negativeListener;

      public Builder(Context context) {
         this.dialog = new TwoButtonDialog(context);
         this.contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_groups, null, false);
         this.dialog.addContentView(this.contentView, new android.view.ViewGroup.LayoutParams(-1, -2));
         this.titleView = (TextView)this.contentView.findViewById(R.id.buttonDialogTitle);
         this.messageView = (TextView)this.contentView.findViewById(R.id.buttonDialogMessage);
         this.positiveButton = (Button)this.contentView.findViewById(R.id.mainButton);
         this.negativeButton = (Button)this.contentView.findViewById(R.id.minorButton);
      }

       /**
        * Sets a fixed Chinese title and makes it visible, then returns this for chaining.
        * titleView is used without a null check, so the layout must contain buttonDialogTitle.
        */
       public final Builder setDefaultTitle() {
         this.titleView.setText("温馨提示");
         this.titleView.setVisibility(View.VISIBLE);
         return this;
      }

       /**
        * Buttons missing from the layout are skipped. The dialog closes on back but not on an
        * outside touch, and every call returns the same dialog instance.
        */
       public final TwoButtonDialog create() {
          View.OnClickListener listener;

          if (positiveButton != null) {
              listener = new OptionClickListener(this, 0);
              positiveButton.setOnClickListener(listener);
          }

          if (negativeButton != null) {
              listener = new RewardClickListener(this, 0);
              negativeButton.setOnClickListener(listener);
          }

          dialog.setContentView(contentView);
          dialog.setCancelable(true);
          dialog.setCanceledOnTouchOutside(false);
          return this.dialog;
      }
   }
}
