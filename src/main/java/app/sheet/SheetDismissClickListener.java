/*
 * Click handler for the sheet's action text. It calls the callback's onCancel when a callback is
 * set, then closes the sheet with SheetUtils.dismiss(config, false).
 */
package app.sheet;

import android.view.View;
import android.view.View.OnClickListener;

import app.callback.SelectCallback;
import app.config.SheetConfig;
import app.system.SheetUtils;

public final class SheetDismissClickListener implements OnClickListener {
   public final SheetConfig config;

   public SheetDismissClickListener(SheetConfig config) {
      this.config = config;
   }

   @Override
   public final void onClick(View v) {
      SelectCallback callback = this.config.callback;
      if (callback != null) {
         callback.onCancel();
      }

      SheetUtils.dismiss(this.config, false);
   }
}
