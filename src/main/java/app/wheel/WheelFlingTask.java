/*
 * Timer task that animates a wheel fling one tick per run. Each run scrolls by a hundredth of the
 * current velocity, bounces back at the ends when the wheel does not loop, moves the velocity 20
 * closer to zero and asks the view's handler to redraw. Once the speed is 20 or less, it cancels
 * the fling and signals the handler to settle the wheel.
 */
package app.wheel;

import com.melnelia.bankenglish.datepicker.wheelview.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    public final float initialVelocity;

    public final WheelView wheelView;

    // Integer.MAX_VALUE marks that the velocity has not been taken from the fling yet
    public float velocity = Integer.MAX_VALUE;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // The first velocity is clamped to ±2000, so a fling of -3500 starts at -2000.
            if (Math.abs(initialVelocity) > 2000.0F) {
                velocity = initialVelocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.cancelFling();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        float currentVelocity = this.velocity;
        // A velocity of 850 moves the scroll by 8 pixels this tick, because the fraction is
        // truncated.
        int step = (int) (currentVelocity / 100.0F);
        WheelView view = wheelView;
        view.setTotalScrollY(view.getTotalScrollY() - step);
        if (!wheelView.loop) {
            float itemHeight = (float) wheelView.getItemHeight();
            float initPosition = (-(wheelView.getInitPosition()) * itemHeight);
            float maxScrollY = ((float) ((wheelView.getItemsCount() - 1) - wheelView.getInitPosition())) * itemHeight;
            double totalScrollY = (double) wheelView.getTotalScrollY();
            double height = (double) itemHeight;
            // Within a quarter item of either end, that end's bound becomes the scroll position
            // from before this step, so the check below undoes the step.
            if (totalScrollY - (height * 0.25d) < ((double) initPosition)) {
                initPosition = (float) (wheelView.getTotalScrollY() + step);
            } else {
                double scrollY = (double) wheelView.getTotalScrollY();
                if (scrollY + (height * 0.25d) > ((double) maxScrollY)) {
                    maxScrollY = (float) (wheelView.getTotalScrollY() + step);
                }
            }
            if (((float) wheelView.getTotalScrollY()) <= initPosition) {
                // This reverses the motion with a small push. After the decrement below it is 20,
                // so the next run ends the fling.
                velocity = 40.0F;
                wheelView.setTotalScrollY((int) initPosition);
            } else {
                float finalScrollY = (float) wheelView.getTotalScrollY();
                if (finalScrollY >= maxScrollY) {
                    wheelView.setTotalScrollY((int) maxScrollY);
                    velocity = -40.0F;
                }
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20.0F;
        } else {
            velocity = velocity - 20.0F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
