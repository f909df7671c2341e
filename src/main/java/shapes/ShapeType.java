package shapes;

import android.graphics.drawable.GradientDrawable;

/**
 * Outline of a ShapeBuilder drawable; attribute values 0-3 map to GradientDrawable's shapes.
 */
public enum ShapeType {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING);

    public final int shape;

    ShapeType(int shape) {
        this.shape = shape;
    }

    /** 0 rectangle, 1 oval, 2 line, 3 ring; any other value gives RECTANGLE. */
    public static ShapeType fromValue(int value) {
        for (ShapeType type : values()) {
            // Matched by ordinal, so declaration order is the attribute encoding, and new shapes
            // belong at the end.
            if (type.ordinal() == value) {
                return type;
            }
        }
        return RECTANGLE;
    }
}
