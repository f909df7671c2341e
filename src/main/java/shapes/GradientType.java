package shapes;

import android.graphics.drawable.GradientDrawable;

/**
 * Kind of gradient a ShapeBuilder fills with; attribute values 0-2 map to GradientDrawable's types.
 */
public enum GradientType {
    LINEAR(GradientDrawable.LINEAR_GRADIENT),
    RADIAL(GradientDrawable.RADIAL_GRADIENT),
    SWEEP(GradientDrawable.SWEEP_GRADIENT);

    public final int type;

    GradientType(int type) {
        this.type = type;
    }

    /** 0 linear, 1 radial, 2 sweep; any other value gives LINEAR. */
    public static GradientType fromValue(int value) {
        for (GradientType gradientType : values()) {
            // Matched by ordinal, so declaration order is the attribute encoding. Reordering the
            // constants changes how stored values parse.
            if (gradientType.ordinal() == value) {
                return gradientType;
            }
        }
        return LINEAR;
    }
}
