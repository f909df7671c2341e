/*
 * Bottom sheet dialog that stretches its window, once created, to full width and to the display
 * height in pixels. A reported height of 0 falls back to match-parent (-1).
 */
package app.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FullHeightSheetDialog extends BottomSheetDialog {
   public FullHeightSheetDialog(@NonNull Context context) {
      super(context, 0);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
       int height = wm.getDefaultDisplay().getHeight();
      this.getWindow().setLayout(-1, height == 0 ? -1 : height);
   }
}
