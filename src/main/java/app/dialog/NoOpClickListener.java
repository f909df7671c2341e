/*
 * Click handler that does nothing; RewardClickListener gives it to the cancel button.
 */
package app.dialog;

import android.view.View;
import android.view.View.OnClickListener;

    public final class NoOpClickListener implements OnClickListener {
      @Override
      public final void onClick(View v) {
      }
   }
