/*
 * Helpers for the dialog config: they create, show, size and dismiss its dialogs, pick a live
 * context, read colors and measure views. showDelayed posts the show to the main thread and
 * registers a DialogLayoutListener, which calls adjustDialogSize after the first layout.
 * dismissDialog closes whichever of the fragment, plain dialog and alert dialog the config holds.
 */
package app.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import app.core.ActivityHolder;
import app.dialog2.DialogManager;

import java.util.Objects;

public final class DialogUtils {
    public static void adjustDialogSize(Dialog dialog, DialogManager dialogConfig) {
        // Width fraction: 0.85 by default, 0.95 for type 7, 0.9 for type 8, and 0.5 for any type
        // when the display is wider than it is tall.
        float f = 0.85f;
        float ratio;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        int measuredHeight = decorView.getMeasuredHeight();
        int measuredWidth = decorView.getMeasuredWidth();
        if (dialogConfig.dialogType == 7) {
            f = 0.95f;
        } else if (dialogConfig.dialogType == 8) {
            f = 0.9f;
        }
        if (width > height) {
            f = 0.5f;
        }
        // The nested comparison reduces to dimStartAlpha <= 1, so a dimStartAlpha in (0, 1]
        // overrides the fraction above, and any other value keeps it.
        ratio = ((dialogConfig.dimStartAlpha > 0.0f) && ((dialogConfig.dimStartAlpha > 1.0f ? 1 : (dialogConfig.dimStartAlpha == 1.0f ? 0 : -1)) <= 0)) ? dialogConfig.dimStartAlpha : f;
        // Height is capped only when the measured decor height exceeds dimEndAlpha of the display
        // height. For example, a 2340 px display with dimEndAlpha 0.6 and a 1500 px decor gives
        // 1404 px, while a 1200 px decor leaves the height alone.
        float limit = (float) measuredHeight > dialogConfig.dimEndAlpha * ((float) height) ? dialogConfig.dimEndAlpha : 0.0f;
        int dialogType = dialogConfig.dialogType;
        boolean handled = false;
        // Types 11 to 15 keep their current window size; the unchanged attributes are still pushed
        // below.
        switch (dialogType) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                handled = true;
                break;
        }
        if (!handled) {
            // For example, a 1080 px wide portrait display with type 7 and dimStartAlpha 0 gives
            // 1080 * 0.95 = 1026 px; a 2340 px wide landscape display gives 1170 px.
            attributes.width = (int) ((float) width * ratio);
            if (limit > 0.0f) {
                attributes.height = (int) ((float) height * limit);
            }
        }
        dialog.onWindowAttributesChanged(attributes);
    }

    public static void dismissDialog(final DialogManager config, boolean requireConfig) {
        if (requireConfig) {
            Objects.requireNonNull(config);
        }
        dismissProgress(config);
        // A shown fragment dismisses itself and returns early, leaving dialog and alertDialog
        // untouched; otherwise both are dismissed when present.
        if (config.showFragment) {
            DialogFragment fragmentDialog = config.fragmentDialog;
            if (fragmentDialog != null) {
                fragmentDialog.dismiss();
                return;
            }
        }
        if (config.dialog != null) {
            config.dialog.dismiss();
        }
        if (config.alertDialog != null) {
            config.alertDialog.dismiss();
        }
    }

    public static DialogManager resolveContext(DialogManager config) {
        Activity activity;
        // A config context that is a finishing or destroyed activity falls straight to the
        // application context; the stack top is consulted only for non-activity contexts.
        if (!(config.context instanceof Activity)) {
            activity = ActivityStack.instance.getTopActivity();
            if (!((activity == null || activity.isFinishing()) || activity.isDestroyed() ? false : true)) {
                activity = null;
            }
        } else {
            activity = (Activity) config.context;
            if (!((activity == null || activity.isFinishing()) || activity.isDestroyed() ? false : true)) {
                activity = null;
            }
        }
        if (activity != null) {
            config.context = activity;
        } else {
            config.context = ActivityHolder.appContext;
        }
        Objects.toString(config.context);
        return config;
    }

    public static int getColorSafe(Context context, int resId) {
        if (context == null) {
            context = ActivityHolder.appContext;
        }
        try {
            // Uses Resources.getColor without a theme; a missing resource or any other failure is
            // printed and yields 0.
            return context.getResources().getColor(resId);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return 0;
        }
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) ActivityHolder.appContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void dismissProgress(DialogManager config) {
        if (!config.hasContent) {
            return;
        }
        if (config.contentView != null) {
            config.contentView.onDetach();
        }
    }

    public static void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // A positive width or height is measured EXACTLY, so width 300 measures to exactly 300.
        // MATCH_PARENT and WRAP_CONTENT are both measured UNSPECIFIED, so the view takes its
        // natural size.
        view.measure((layoutParams.width > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)), (layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)));
    }

    public static int measureTotalHeight(View view, View... views) {
        measureView(view);
        int targetHeight = view.getMeasuredHeight();
        int length = views.length;
        int height = 0;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                View extraView = views[i];
                // Only VISIBLE extras count. For example, a 200 px view plus a visible 50 px extra
                // and a GONE 80 px extra gives 250; an INVISIBLE extra is left out too.
                if (extraView.getVisibility() == View.VISIBLE) {
                    measureView(extraView);
                    height += extraView.getMeasuredHeight();
                }
            }
        }
        return targetHeight + height;
    }

    public static DialogManager createDialog(final DialogManager config) {
        Dialog dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        config.dialog = dialog;
        return config;
    }

    public static void showDelayed(final Dialog dialog, final DialogManager config) {
        if (ActivityHolder.mainHandler == null) {
            ActivityHolder.mainHandler = new Handler(Looper.getMainLooper());
        }
        // Posting defers the show until the main thread's queue reaches it, so callers on any
        // thread can use it; a failing show is printed, and then no layout listener is attached.
        ActivityHolder.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    dialog.show();
                    dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(config, dialog));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });
    }
}
