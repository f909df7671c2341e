/*
 * Message handler that drives the wheel view: it redraws it, smoothly settles it, or sends a
 * delayed selection notification, depending on the message code.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.melnelia.bankenglish.datepicker.wheelview.view.WheelView;

import app.wheeladjust.WheelAdjustRunnable;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView loopView) {
        wheelView = loopView;
    }

    // 1000 redraws the wheel, 2000 settles it after a fling, 3000 posts the selection runnable
    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i != 1000) {
            if (i != 2000) {
                if (i == 3000) {
                    WheelView view = wheelView;
                    // The runnable is posted 200 ms later and only when a selection listener is
                    // set. Any other code is ignored.
                    if (view.selectedListener != null) {
                        view.postDelayed(new WheelAdjustRunnable(view), 200L);
                    }
                }
            } else {
                wheelView.smoothScroll(2);
            }
        } else {
            wheelView.invalidate();
        }
    }
}
