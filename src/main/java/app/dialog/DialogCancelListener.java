/*
 * Cancel handler for a TripleButtonDialog. It turns a cancel into a call to the builder's
 * neutralListener with a null view, so that listener must accept null; when neutralListener is
 * unset, nothing happens.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.view.View;

    public final class DialogCancelListener implements OnCancelListener {
      public final TripleButtonDialog.Builder builder;

      public DialogCancelListener(TripleButtonDialog.Builder builder) {
         this.builder = builder;
      }

      @Override
      public final void onCancel(DialogInterface dialog) {
         if (this.builder.neutralListener != null) {
            this.builder.neutralListener.onClick((View)null);
         }

      }
   }
