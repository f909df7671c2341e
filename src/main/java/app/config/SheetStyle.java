package app.config;

import androidx.annotation.ColorRes;

import com.melnelia.bankenglish.R;

/**
 * Sizes (dp, text sp) and colours of a bottom sheet's grid cells and action button.
 */
public final class SheetStyle {
    public int iconSize = 48;
    public int iconBottomMargin = 8;
    public int textSize = 13;
    /**
     * A colour resource id resolved against a context, not an ARGB value.
     */
    @ColorRes
    public int textColor = R.color.dialog_title_text;
    /**
     * All grid margins and spacings are 15, so cells sit as far from the edges as from each other.
     */
    public int gridTopMargin = 15;
    public int gridBottomMargin = 15;
    public int gridSideMargin = 15;
    public int gridVerticalSpacing = 15;
    public int gridHorizontalSpacing = 15;
    public int actionTextSize = 16;
    @ColorRes
    public int actionTextColor = R.color.dialog_message_text;
}
