package app.util;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public final class DrawableUtils {
    /**
     * Creates a radial gradient drawable
     *
     * @param startColor  Color at gradient center
     * @param endColor    Color at gradient edge
     * @param radiusRatio The gradient radius
     * @return GradientDrawable configured as radial gradient
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int startColor,
                                                          @ColorInt int endColor, int radiusRatio) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] colors = new int[]{startColor, endColor};
        gradientDrawable.setColors(colors);
        // Value 1 is GradientDrawable.RADIAL_GRADIENT.
        gradientDrawable.setGradientType(1); // Radial gradient
        // Sets the gradient radius in pixels.
        gradientDrawable.setGradientRadius(radiusRatio);
        gradientDrawable.setGradientCenter(0.5f, 0.5f); // Circle center in the middle of the rectangle
        return gradientDrawable;
    }

    /**
     * True for null, empty, or strings holding only whitespace.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        // Check for empty string
        if (str.isEmpty()) {
            return true;
        }

        // Check if the string is only whitespace
        str = str.replace("\n", "");
        str = str.replace("\r", "");
        str = str.replace("\t", "");
        return str.trim().isEmpty();
    }
}
