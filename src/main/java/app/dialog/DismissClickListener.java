/*
 * Click handler that only dismisses the RewardTipDialog held by its builder; it calls no listener.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

    public final class DismissClickListener implements OnClickListener {
      public final RewardTipDialog.Builder builder;

      public DismissClickListener(RewardTipDialog.Builder builder) {
         this.builder = builder;
      }

      @Override
      public final void onClick(View v) {
         this.builder.dialog.dismiss();
      }
   }
