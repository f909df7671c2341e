package shapes;

import android.graphics.drawable.GradientDrawable;

/**
 * Direction of a linear gradient in 45 degree steps, counted like the angle of an XML
 * {@code <gradient>}: 0 runs left to right, 90 bottom to top.
 */
public enum ShapeGradientAngle {
    ANGLE_0(GradientDrawable.Orientation.LEFT_RIGHT),
    ANGLE_45(GradientDrawable.Orientation.BL_TR),
    ANGLE_90(GradientDrawable.Orientation.BOTTOM_TOP),
    ANGLE_135(GradientDrawable.Orientation.BR_TL),
    ANGLE_180(GradientDrawable.Orientation.RIGHT_LEFT),
    ANGLE_225(GradientDrawable.Orientation.TR_BL),
    ANGLE_270(GradientDrawable.Orientation.TOP_BOTTOM),
    ANGLE_315(GradientDrawable.Orientation.TL_BR);

    public final GradientDrawable.Orientation orientation;

    ShapeGradientAngle(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Rounds the angle in degrees to the nearest multiple of 45 and wraps it into 0-315, so 100
     * gives ANGLE_90, 360 and -1 (an absent attribute) give ANGLE_0.
     */
    public static ShapeGradientAngle fromValue(int degrees) {
        // Java's % keeps the sign, so -90 % 360 is -90. Adding 360 and taking % again gives 270.
        int normalized = ((degrees % 360) + 360) % 360;
        // The % 8 wraps nearly full turns: 340 / 45 rounds to 8 and becomes ANGLE_0.
        int step = Math.round(normalized / 45.0F) % 8;
        // Indexing values() relies on the constants staying in 45 degree order from 0.
        return values()[step];
    }
}
