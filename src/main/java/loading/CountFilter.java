/*
 * Shows a centered spinner over a FrameLayout for a given integer id and removes it again on
 * request. Each spinner is kept in a SparseArray keyed by that id, so hideProgress can find what
 * showProgress added.
 */
package loading;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.viewer.LoadingIndicator;

public final class CountFilter implements LoadingIndicator {
   public SparseArray<ProgressBar> progressBars = new SparseArray<>();

   @Override
   public final void showProgress(int i, FrameLayout layout) {
      Context context = layout.getContext();
      float density = context.getResources().getDisplayMetrics().density;
      // 50dp rounded to pixels
      int dimension = (int)((float)50 * density + 0.5F);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimension, dimension);
      layoutParams.gravity = Gravity.CENTER;
      ProgressBar progressBar = new ProgressBar(context);
      progressBar.setLayoutParams(layoutParams);
      // Added as the last child so it draws above existing content; only the newest spinner for an
      // id is stored.
      layout.addView(progressBar, layout.getChildCount());
      progressBars.put(i, progressBar);
   }

   @Override
   public final void hideProgress(int i) {
      ProgressBar progressBar = progressBars.get(i);
      if (progressBar == null) {
         return;
      }
      // The array entry stays after removal, and a spinner with no parent is skipped.
      ViewGroup viewGroup = (ViewGroup) progressBar.getParent();
      if (viewGroup != null) {
         viewGroup.removeView(progressBar);
      }
   }
}
