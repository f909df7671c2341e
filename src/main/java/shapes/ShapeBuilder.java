package shapes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a button background (GradientDrawable) from shape settings: outline, corners, fill or
 * gradient, dashed stroke and minimum size, with one fill colour per view state.
 */
public final class ShapeBuilder {
    public ShapeType shapeType = ShapeType.RECTANGLE;
    public float strokeWidth;
    public float cornerTopLeft;
    public float cornerTopRight;
    public float cornerBottomRight;
    public float cornerBottomLeft;
    public int solidColor;
    /** Stroke colour. */
    public int dashColor;
    public int dashWidth;
    public float dashGap;
    /** Phase of the dash pattern; GradientDrawable strokes have no phase, so it is not drawn. */
    public float dashOffset;
    /** The owner puts create(state) drawables in a state list (pressed, disabled, normal). */
    public boolean useState;
    public int gradientStartColor;
    public int gradientMidColor;
    public int gradientEndColor;
    public int minWidth;
    public int minHeight;
    public GradientType gradientType = GradientType.LINEAR;
    public ShapeGradientAngle gradientAngle = ShapeGradientAngle.ANGLE_0;
    public boolean useGradient;
    public float gradientCenterX;
    public float gradientCenterY;
    /** Fill in the normal (enabled) state of a state list. */
    public int selectedColor;
    public int pressedColor;
    public int disabledColor;

    /**
     * The drawable for one view state: android.R.attr.state_pressed, -android.R.attr.state_enabled,
     * android.R.attr.state_enabled (the normal entry of a state list) or 0 (no state list: the
     * solid colour). A gradient, when used, replaces the fill in every state.
     */
    public Drawable create(int state) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType.shape);
        if (shapeType == ShapeType.RECTANGLE) {
            // Radii come in (x, y) pairs clockwise from the top-left corner. GradientDrawable uses
            // them only for rectangles, hence the check.
            drawable.setCornerRadii(new float[]{
                    cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                    cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
        }
        if (useGradient) {
            // All three stops are always passed, so gradientMidColor needs a value. Left at 0, the
            // middle of the gradient is transparent black.
            drawable.setColors(new int[]{gradientStartColor, gradientMidColor, gradientEndColor});
            drawable.setGradientType(gradientType.type);
            drawable.setOrientation(gradientAngle.orientation);
            // The centre is a fraction of the bounds, with 0.5, 0.5 in the middle. It applies to
            // radial and sweep gradients.
            drawable.setGradientCenter(gradientCenterX, gradientCenterY);
            // A 100x60 minimum gives a radius of 50. With no minimum size, the floor of 1 keeps
            // the radius positive.
            if (gradientType == GradientType.RADIAL) {
                // Radial gradients need a radius: half the larger minimum side.
                drawable.setGradientRadius(Math.max(1, Math.max(minWidth, minHeight) / 2.0F));
            }
        } else {
            drawable.setColor(fillColor(state));
        }
        if (strokeWidth > 0) {
            // The width is cut to whole pixels, so 1.8 draws 1. A dashWidth of 0 draws a solid
            // stroke.
            drawable.setStroke((int) strokeWidth, dashColor, dashWidth, dashGap);
        }
        // With both sizes 0 the drawable has no size of its own and takes whatever bounds the view
        // gives it.
        drawable.setSize(minWidth, minHeight);
        return drawable;
    }

    public int fillColor(int state) {
        // This needs an exact match on one state id. Any other value, 0 included, falls back to
        // solidColor.
        if (state == android.R.attr.state_pressed) {
            return pressedColor;
        }
        if (state == -android.R.attr.state_enabled) {
            return disabledColor;
        }
        if (state == android.R.attr.state_enabled) {
            return selectedColor;
        }
        return solidColor;
    }
}
