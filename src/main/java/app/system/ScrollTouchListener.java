/*
 * Lets a parent view take over vertical drags only when the wrapped list is already scrolled to
 * its top.
 */
package app.system;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final AdapterView scrollView;

    public ScrollTouchListener(AdapterView view) {
        this.scrollView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // canScrollVertically(-1) is false at the top, so the parent may intercept there. Both
        // branches return false, so the touch is never consumed.
        if (!this.scrollView.canScrollVertically(-1)) {
            this.scrollView.requestDisallowInterceptTouchEvent(false);
            return false;
        }
        this.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
