package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft-keyboard helpers for the screens' dispatchTouchEvent, plus an int preference writer.
 */
public final class KeyboardUtils {

    /**
     * True when the focused view is an EditText and the touch lies outside its bounds on screen.
     * A null view or any other view type gives false.
     */
    public static boolean shouldHideKeyboard(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        // These are window coordinates. The event's x and y must be in the same space, as for an
        // event reaching the activity's dispatchTouchEvent.
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        float x = event.getX();
        float y = event.getY();
        // The comparisons are strict, so a touch exactly on an edge counts as outside and hides
        // the keyboard.
        return !(x > left && x < right && y > top && y < bottom);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Writes the value into the "Config_file" preferences, next to the keys CommonConfigManager
     * keeps there. A null context writes nothing.
     */
    public static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // Mode 0 is MODE_PRIVATE. apply() writes to disk in the background, while reads through
        // the same preferences see the new value at once.
        SharedPreferences.Editor editor = context.getSharedPreferences("Config_file", 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
