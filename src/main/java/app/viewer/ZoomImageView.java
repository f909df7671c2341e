/*
 * Shows a drawable through two matrices: baseMatrix fits the whole image centred in the view, and
 * zoomMatrix adds the user's zoom and pan on top. applyMatrix combines them into drawMatrix, first
 * shifting zoomMatrix so a zoomed image leaves no gap at its edges. Every touch event goes to a
 * scale detector, where a pinch calls zoomBy, and to a gesture detector, which handles taps,
 * double-tap zoom and scrolling. A scroll either pans the zoomed image or, when the image is not
 * zoomed, adds to dragY for drag-to-close. bounds keeps the last drawn image rectangle, which
 * canScrollHorizontally reads.
 */
package app.viewer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Page image of the ImageViewer: fitted to the view, pinch or double tap to zoom (1x-4x), drag to
 * pan when zoomed; when not zoomed a vertical drag is reported for drag-to-close.
 */
final class ZoomImageView extends AppCompatImageView {

    /**
     * onTap comes only after a confirmed single tap, so a double tap never reports it; onDrag gets
     * the running total offset, and onDragEnd gets the final one on up or cancel.
     */
    interface Callback {
        void onTap();

        /** dy: how far the unzoomed image has been dragged down (negative: up). */
        void onDrag(float dy);

        void onDragEnd(float dy);
    }

    static final float MAX_SCALE = 4.0F;
    static final float DOUBLE_TAP_SCALE = 2.5F;

    final Matrix baseMatrix = new Matrix();
    /**
     * postScale here always gets equal x and y factors, so MSCALE_X of this matrix is the zoom
     * level; 1 means fitted.
     */
    final Matrix zoomMatrix = new Matrix();
    final Matrix drawMatrix = new Matrix();
    /**
     * Image rectangle in view pixels as of the last applyMatrix.
     */
    final RectF bounds = new RectF();
    final ScaleGestureDetector scaleDetector;
    final GestureDetector gestureDetector;
    final Callback callback;
    /**
     * While false, onScroll does nothing for an unzoomed image.
     */
    boolean dragEnabled;
    boolean dragging;
    /**
     * Sum of the negated scroll distances since the drag started; positive when the finger has
     * moved down.
     */
    float dragY;

    ZoomImageView(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ZoomImageView.this.callback.onTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift from repeated scaling. At scale 1 the factor
                // is 2.5; at scale 3 it is 1/3, back to fitted.
                float target = getScale() > 1.01F ? 1.0F : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Skipping scrolls during a pinch keeps panning and drag-to-close from fighting
                // the zoom.
                if (scaleDetector.isInProgress() || e2.getPointerCount() > 1) {
                    return false;
                }
                if (getScale() > 1.01F) {
                    // dx and dy are the previous position minus the current one, so negating them
                    // moves the image with the finger; applyMatrix then pulls it back to the
                    // edges.
                    zoomMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                } else if (dragEnabled && (dragging || Math.abs(dy) > Math.abs(dx))) {
                    dragging = true;
                    dragY -= dy;
                    ZoomImageView.this.callback.onDrag(dragY);
                }
                return true;
            }
        });
    }

    float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamping the product keeps the zoom within 1 to 4. For example, scale 3 and factor 2
        // give 6, clamped to 4, so the post-scale is 4/3 around the focus.
        float target = Math.max(1.0F, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts fitted, with no leftover zoom or pan.
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view's size is known only after layout; an earlier fitImage call returns at the size
        // check.
        fitImage();
    }

    /** Base matrix: the whole image centred in the view (fit centre). */
    void fitImage() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales uniformly so the whole image fits. For example, 2000x1000 in a 1000x1000
        // view gives scale 0.5 and a 1000x500 image starting 250 px from the top.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** Keeps a zoomed image covering the view (or centred where it is smaller), then draws. */
    void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Zoom is post-concatenated, so it acts in view coordinates, the same coordinates as the
        // touch focus points.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        int vw = getWidth();
        int vh = getHeight();
        // An image narrower than the view is centred; a wider one has any gap closed. For example,
        // in a 1000 px view, a 1200 px image with left at 50 gets dx = -50.
        if (bounds.width() <= vw) {
            dx = (vw - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < vw) {
            dx = vw - bounds.right;
        }
        if (bounds.height() <= vh) {
            dy = (vh - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < vh) {
            dy = vh - bounds.bottom;
        }
        // The correction is stored in zoomMatrix so the next gesture starts from it. Offsetting
        // bounds keeps it matching the drawn image without mapping the image again.
        zoomMatrix.postTranslate(dx, dy);
        bounds.offset(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /** Lets the ViewPager page only when the zoomed image is at its edge in that direction. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null || getScale() <= 1.01F) {
            return false;
        }
        // The 0.5 px tolerance ignores rounding. A negative direction is true while part of the
        // image still lies off the left edge.
        return direction < 0 ? bounds.left < -0.5F : bounds.right > getWidth() + 0.5F;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first, so isInProgress is already current when onScroll checks
        // it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // dragY is cleared before the callback, so the next drag starts from zero even if the
        // callback starts a new gesture.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            float dy = dragY;
            dragY = 0;
            callback.onDragEnd(dy);
        }
        return true;
    }
}
