/*
 * Negative-choice click handler shared by two builders and chosen by type: 0 means owner is an
 * ImageDialog.Builder, any other value means a TripleButtonDialog.Builder. In both cases the
 * dialog is dismissed before the builder's negativeListener gets the clicked view.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

public final class DialogConfirmClickListener implements OnClickListener {
      public final int type;
      public final Object owner;

      public DialogConfirmClickListener(Object owner, int type) {
          this.type = type;
          this.owner = owner;
      }

      @Override
      public final void onClick(View v) {
          // A type that does not match the owner's class fails with ClassCastException at the
          // cast.
          switch (type) {
              case 0:
                  ImageDialog.Builder imageBuilder = (ImageDialog.Builder) owner;
                  imageBuilder.dialog.dismiss();
                  imageBuilder.negativeListener.onClick(v);
                  break;
              default:
                  TripleButtonDialog.Builder b = (TripleButtonDialog.Builder) owner;
                  b.dialog.dismiss();
                  b.negativeListener.onClick(v);
                  break;
          }
      }
   }
