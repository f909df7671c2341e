/*
 * Dialog themed with TripleButtonDialogStyle. Its Builder inflates dialog_triple and exposes a
 * title, a message, two buttons and three listener slots. The Builder has no create step and sets
 * no handlers. DialogDismissClickListener and DialogConfirmClickListener with a non-zero type
 * dismiss its dialog and call positiveListener or negativeListener. DialogCancelListener maps a
 * cancel to neutralListener, which has no button of its own.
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

    public final class TripleButtonDialog extends Dialog {
   public TripleButtonDialog(Context context) {
      super(context, R.style.TripleButtonDialogStyle);
   }

   public static final class Builder {
      public TripleButtonDialog dialog;
      public View contentView;
      public TextView titleView;
      public TextView messageView;
      public Button positiveButton;
      public Button negativeButton;
      public View.OnClickListener positiveListener;
      public View.OnClickListener negativeListener;
      public View.OnClickListener neutralListener;

      public Builder(Context context) {
         this.dialog = new TripleButtonDialog(context);
         this.contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_triple, null, false);
         this.dialog.addContentView(this.contentView, new android.view.ViewGroup.LayoutParams(-1, -2));
         this.titleView = (TextView)this.contentView.findViewById(R.id.buttonDialogTitle);
         this.messageView = (TextView)this.contentView.findViewById(R.id.buttonDialogMessage);
         this.positiveButton = (Button)this.contentView.findViewById(R.id.mainButton);
         this.negativeButton = (Button)this.contentView.findViewById(R.id.minorButton);
      }
   }
}
