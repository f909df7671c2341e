/*
 * Neutral-choice click handler for ImageDialog. It dismisses the builder's dialog, then passes the
 * click to neutralListener, which must be non-null by then.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

    public final class DialogHandlerClickListener implements OnClickListener {
      public final ImageDialog.Builder builder;

      public DialogHandlerClickListener(ImageDialog.Builder builder) {
         this.builder = builder;
      }

      @Override
      public final void onClick(View v) {
         this.builder.dialog.dismiss();
         this.builder.neutralListener.onClick(v);
      }
   }
