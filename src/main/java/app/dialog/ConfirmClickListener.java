/*
 * Click handler for SingleButtonDialog's only button. It dismisses the builder's dialog first,
 * then forwards the click to positiveListener, which must be non-null by then.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

    public final class ConfirmClickListener implements OnClickListener {
      public final SingleButtonDialog.Builder builder;

      public ConfirmClickListener(SingleButtonDialog.Builder builder) {
         this.builder = builder;
      }

      @Override
      public final void onClick(View v) {
         this.builder.dialog.dismiss();
         this.builder.positiveListener.onClick(v);
      }
   }
