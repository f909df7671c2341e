package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import icons.FontIcon;

/**
 * Loads icon fonts from assets once per font name and keeps them; a missing font falls back to
 * the default typeface.
 */
public final class IconTypefaces {

    public static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public static Typeface getTypeface(Context context, FontIcon icon) {
        String name = icon.fontName().toString();
        // The lookup and the load share one lock, so two threads never load the same font twice.
        synchronized (TYPEFACES) {
            Typeface typeface = TYPEFACES.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), name);
                } catch (RuntimeException e) {
                    typeface = Typeface.DEFAULT;
                }
                // The fallback is cached too, so a missing font is tried only once per process.
                TYPEFACES.put(name, typeface);
            }
            return typeface;
        }
    }
}
