/*
 * Text span that draws and measures its characters in the icon's own typeface. IconTypefaces
 * resolves the typeface from the application context for both drawing and layout passes, so widths
 * match what is drawn.
 */
package com.melnelia.bankenglish.bootstrap.font;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

import typefaces.IconTypefaces;

import icons.FontIcon;

public class AwesomeTypefaceSpan extends TypefaceSpan {

    public final Context context;
    public final FontIcon icon;

    public AwesomeTypefaceSpan(Context context, FontIcon icon) {
        // The family name goes to TypefaceSpan, but both overrides below replace the typeface
        // outright.
        super(icon.fontName().toString());
        this.context = context.getApplicationContext();
        this.icon = icon;
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // Measuring uses the same typeface, so line breaking uses the icon glyph widths.
        ds.setTypeface(IconTypefaces.getTypeface(context, icon));
    }

    @Override
    public final void updateMeasureState(@NonNull TextPaint ds) {
        ds.setTypeface(IconTypefaces.getTypeface(context, icon));
    }
}
