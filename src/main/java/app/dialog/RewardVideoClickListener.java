/*
 * Click handler that ignores the clicked view. It starts RewardVideoActivity from the stored
 * activity through BaseActivity.startActivityWithNetworkCheck, passing the fixed extra argument
 * "dd".
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.melnelia.bankenglish.ad.RewardVideoActivity;
import com.melnelia.bankenglish.ui.base.BaseActivity;

    public final class RewardVideoClickListener implements OnClickListener {
      public final Activity activity;

      public RewardVideoClickListener(Activity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View v) {
         BaseActivity.startActivityWithNetworkCheck(this.activity, RewardVideoActivity.class, "dd");
      }
   }
