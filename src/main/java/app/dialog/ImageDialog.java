/*
 * Dialog themed with ImageDialogStyle. Its Builder inflates the dialog layout and looks up the
 * title, the icon, two containers and the three choice views. The Builder attaches no click
 * handlers itself. DialogDismissClickListener and DialogConfirmClickListener with type 0, and
 * DialogHandlerClickListener, each take this Builder; they dismiss its dialog and then call
 * positiveListener, negativeListener or neutralListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

    public final class ImageDialog extends Dialog {
   public ImageDialog(Context context) {
      super(context, R.style.ImageDialogStyle);
   }

   public static final class Builder {
      public ImageDialog dialog;
      public View rootView;
      public TextView titleView;
      public ImageView iconView;
      public ViewGroup contentContainer;
      public ViewGroup buttonContainer;
      /**
       * The three choices of the button row; callers attach the click handlers that close the
       * dialog and call the matching listener below.
       */
      public View positiveView;
      public View negativeView;
      public View neutralView;
      public View.OnClickListener positiveListener;
      public View.OnClickListener negativeListener;
      public View.OnClickListener neutralListener;

      /**
       * Each lookup is stored as found, so a field is null when the layout lacks that id.
       */
      public Builder(Context context) {
         this.dialog = new ImageDialog(context);
         this.rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog, null, false);
         // The content is added with match-parent width and wrap-content height (-1, -2).
         this.dialog.addContentView(this.rootView, new android.view.ViewGroup.LayoutParams(-1, -2));
         this.titleView = (TextView)this.rootView.findViewById(R.id.titleView);
         TextView messageView = (TextView)this.rootView.findViewById(R.id.messageView);
         this.contentContainer = (ViewGroup)this.rootView.findViewById(R.id.contentContainer);
         this.buttonContainer = (ViewGroup)this.rootView.findViewById(R.id.dialogButtonContainer);
         this.iconView = (ImageView)this.rootView.findViewById(R.id.btnX);
         this.positiveView = this.rootView.findViewById(R.id.positiveView);
         this.negativeView = this.rootView.findViewById(R.id.negativeView);
         this.neutralView = this.rootView.findViewById(R.id.neutralView);
      }

   }
}
