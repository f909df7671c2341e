/*
 * Reads the positions of the first two pointers of a touch event and returns the slope of the line
 * between them, storing the coordinates in its fields.
 */
package app.zoom;

import android.view.MotionEvent;

public final class PinchGestureTracker {
   public float startDistance;
   public float secondY;
   public float startAngle;
   public PinchListener listener;
   public float firstY;
   public float firstX;
   public float secondX;

   public PinchGestureTracker(PinchListener listener) {
      this.listener = listener;
   }

   /**
    * Needs an event with at least two pointers; for points (0,0) and (2,4) the result is 4 / 2 =
    * 2, and equal x values divide by zero, giving an infinite or NaN float.
    */
   public final float computeSlope(MotionEvent event) {
      this.firstX = event.getX(0);
      this.firstY = event.getY(0);
      this.secondX = event.getX(1);
      this.secondY = event.getY(1);
      return (this.secondY - this.firstY) / (this.secondX - this.firstX);
   }
}
