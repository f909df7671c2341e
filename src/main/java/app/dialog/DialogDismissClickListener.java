/*
 * Positive-choice counterpart of DialogConfirmClickListener. Type 0 casts owner to
 * ImageDialog.Builder and any other type casts it to TripleButtonDialog.Builder. Either way the
 * dialog is dismissed before positiveListener receives the click, and a mismatched owner throws
 * ClassCastException.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

public final class DialogDismissClickListener implements OnClickListener {
      public final int type;
      public final Object owner;

      public DialogDismissClickListener(Object owner, int type) {
        this.type = type;
          this.owner = owner;
      }

      @Override
      public final void onClick(View v) {
         switch (type) {
             case 0:
             ImageDialog.Builder imageBuilder = (ImageDialog.Builder)owner;
             imageBuilder.dialog.dismiss();
             imageBuilder.positiveListener.onClick(v);
             break;
             default:
                 TripleButtonDialog.Builder b = (TripleButtonDialog.Builder)owner;
                 b.dialog.dismiss();
                 b.positiveListener.onClick(v);
         }

      }
   }
