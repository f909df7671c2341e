package app.wheeladjust;

import com.melnelia.bankenglish.datepicker.wheelview.view.WheelView;

/**
 * Reports the item a wheel settled on to its selected listener (posted by WheelHandler).
 */
public final class WheelAdjustRunnable implements Runnable {
    public final WheelView wheelView;

    public WheelAdjustRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        // The listener can be removed during the 200 ms delay.
        WheelView.OnItemSelectedListener listener = wheelView.selectedListener;
        if (listener != null) {
            // The item is read when this runs, so the item the wheel finally shows is reported.
            listener.onItemSelected(wheelView.getCurrentItem());
        }
    }
}
