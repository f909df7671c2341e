/*
 * Pushes a view down by the status bar height when it is attached to a window. It uses the larger
 * of the display-cutout top inset (API 28 and up) and the system status_bar_height dimension. The
 * value is added to the existing top margin for frame, relative and linear layout parameters, then
 * applied with setLayoutParams.
 */
package ads;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class StatusBarInsetListener implements View.OnAttachStateChangeListener {
    public final Context context;

    public StatusBarInsetListener(Context context) {
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        int sbValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = view.getRootWindowInsets();
            // A null inset set or a missing cutout leaves the cutout value at 0.
            DisplayCutout displayCutout = windowInsets == null ? null : windowInsets.getDisplayCutout();
            if (displayCutout != null)
                sbValue = displayCutout.getSafeInsetTop();
        }
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Example: a 96 px status bar dimension and a 120 px cutout inset give 120. With no cutout
        // the dimension alone is used, and a missing resource gives 0.
        int rst = resourceId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0;
        sbValue = Math.max(rst, sbValue);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;
            // The inset is added to the current margin rather than replacing it, so each attach
            // adds it again; a 10 px margin becomes 130 after one attach with a 120 px inset.
            layoutParams1.topMargin = (int) (sbValue + layoutParams1.topMargin);
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
            layoutParams1.topMargin = (int) (sbValue + layoutParams1.topMargin);
        }
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
            layoutParams1.topMargin = (int) (sbValue + layoutParams1.topMargin);
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
