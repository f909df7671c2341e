/*
 * One-button dialog themed with SingleButtonDialogStyle. The Builder inflates single_dialog and
 * exposes the title, the message and the confirm button. create wires that button to
 * ConfirmClickListener, which dismisses the dialog and then calls positiveListener, so callers
 * must set positiveListener before the button can be clicked.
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

    public final class SingleButtonDialog extends Dialog {
   public SingleButtonDialog(Context context) {
      super(context, R.style.SingleButtonDialogStyle);
   }

   public static final class Builder {
      public SingleButtonDialog dialog;
      public View contentView;
      public TextView titleView;
      public TextView messageView;
      public Button positiveButton;
      public View.OnClickListener positiveListener;

      public Builder(Context context) {
         this.dialog = new SingleButtonDialog(context);
         this.contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_dialog, null, false);
         this.dialog.addContentView(this.contentView, new android.view.ViewGroup.LayoutParams(-1, -2));
         this.titleView = (TextView)this.contentView.findViewById(R.id.titleView);
         this.messageView = (TextView)this.contentView.findViewById(R.id.messageView);
         this.positiveButton = (Button)this.contentView.findViewById(R.id.confirmButton);
      }

      /**
       * Returns the same dialog instance on every call but makes a new listener each time. A
       * missing confirm button is skipped. The dialog can be cancelled with back but not by
       * touching outside it.
       */
      public final SingleButtonDialog create() {
          View.OnClickListener listener;

          listener = new ConfirmClickListener(this);
          if (positiveButton != null)
              positiveButton.setOnClickListener(listener);
          dialog.setContentView(contentView);
          dialog.setCancelable(true);
          dialog.setCanceledOnTouchOutside(false);
          return this.dialog;
      }
   }
}
