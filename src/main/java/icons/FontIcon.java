package icons;

/**
 * One glyph of an icon font: the font file it lives in and the character code that draws it.
 */
public interface FontIcon {

    /** Asset path of the icon font, e.g. "fontawesome-webfont.ttf". */
    CharSequence fontName();

    /** The character(s) that draw this icon in that font. */
    CharSequence iconCode();
}
