package app.system;

import android.content.res.Resources;

import app.config.SheetConfig;

import java.util.Objects;

/**
 * Helpers of the bottom sheet (app.sheet): closing it and dp sizes of its SheetStyle.
 */
public final class SheetUtils {

    /**
     * Dismisses the sheet's dialog; like DialogUtils.dismissDialog, requireConfig rejects a null
     * config first.
     */
    public static void dismiss(SheetConfig config, boolean requireConfig) {
        if (requireConfig) {
            Objects.requireNonNull(config);
        }
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density 1.5
        // gives 15, and 0.3dp at density 2 gives 1.
        if (config.dialog != null) {
            config.dialog.dismiss();
        }
    }

    /**
     * dp to whole pixels with the system display density.
     */
    public static int dpToPx(float dp) {
        // The system density is used, not an activity's, so it ignores per-context resource
        // overrides.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
