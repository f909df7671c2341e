/*
 * Keeps a snapshot of an image's zoom geometry: crop, bounds, viewport, display rectangle, center,
 * scale and scale type.
 */
package app.zoom;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public final class ZoomState {
   public float scale;
   public RectF imageBounds;
   public PointF center;
   public RectF displayRect;
   public RectF viewport;
   public RectF cropRect;
   public ImageView.ScaleType scaleType;

   /**
    * Each rectangle and the center are copied into new objects with set, so later changes to the
    * caller's arguments do not alter this state.
    */
   public ZoomState(RectF cropRect, RectF imageBounds, RectF viewport, RectF displayRect, PointF center, float scale, ImageView.ScaleType scaleType) {
      this.cropRect = new RectF();
      this.imageBounds = new RectF();
      this.viewport = new RectF();
      this.displayRect = new RectF();
      this.center = new PointF();
      this.cropRect.set(cropRect);
      this.imageBounds.set(imageBounds);
      this.viewport.set(viewport);
      this.scaleType = scaleType;
      this.scale = scale;
      this.displayRect.set(displayRect);
      this.center.set(center);
   }
}
