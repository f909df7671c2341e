package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for numeric values within range
 */
public final class RangeInputFilter implements InputFilter {
    public double min;
    public double max;

    public RangeInputFilter(double minVal, double maxVal) {
        min = minVal;
        max = maxVal;
    }

    @Override
    public final CharSequence filter(CharSequence src, int srcStart, int srcEnd,
                                      Spanned dst, int dstStart, int dstEnd) {
        try {
            // Tests the existing text with the new text appended, not the text at the insert
            // position. Mid-string edits are therefore checked against a different value.
            String input = dst.toString() + src.toString();
            double value = Double.parseDouble(input);
            boolean validRange;
            // The bounds may be given in either order.
            if (max > min) {
                validRange = value >= min && value <= max;
            } else {
                validRange = value >= max && value <= min;
            }
            // A whole number below the lower bound may still reach the range as more digits are
            // typed.
            if (value > 0 && value < Math.min(min, max) && input.indexOf('.') < 0) {
                validRange = true;
            }

            if (!validRange) {
                // Returning "" rejects the edit, and returning null accepts it.
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
