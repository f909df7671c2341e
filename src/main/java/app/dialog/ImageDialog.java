package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

import app.compat.ByteDecoder;

    /**
     * Dialog with title, icon and containers for custom content and buttons.
     */
    public final class ImageDialog extends Dialog {
   public ImageDialog(Context context) {
      super(context, 2131886375);
   }

   /**
    * Fields are public and filled by the constructor; listeners are set by callers and used by the
    * click handlers.
    */
   public static final class Builder {
      public ImageDialog dialog;
      public View contentView;
      public TextView titleView;
      public ImageView iconView;
      public ViewGroup contentContainer;
      public ViewGroup buttonContainer;
      public OnClickListener positiveListener;
      public OnClickListener negativeListener;
      public OnClickListener neutralListener;

      public Builder(Context context) {
         this.dialog = new ImageDialog(context);
         // Inflating with a null parent, then addContentView supplies width match-parent and
         // height wrap-content.
         this.contentView = ((LayoutInflater)ByteDecoder.getSystemService(context, "layout_inflater")).inflate(R.layout.dialog, null, false);
         this.dialog.addContentView(this.contentView, new android.view.ViewGroup.LayoutParams(-1, -2));
         this.titleView = (TextView)this.contentView.findViewById(R.id.titleView);
         TextView messageView = (TextView)this.contentView.findViewById(R.id.messageView);
         this.contentContainer = (ViewGroup)this.contentView.findViewById(R.id.contentContainer);
         this.buttonContainer = (ViewGroup)this.contentView.findViewById(R.id.dialogButtonContainer);
         this.iconView = (ImageView)this.contentView.findViewById(R.id.btnX);
      }

   }
}
