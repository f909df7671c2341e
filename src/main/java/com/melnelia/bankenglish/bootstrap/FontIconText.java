package com.melnelia.bankenglish.bootstrap;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.melnelia.bankenglish.bootstrap.font.AwesomeTypefaceSpan;

import icons.FontIcon;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A builder for using FontIcons in any CharSequence
 */
public final class FontIconText extends SpannableString implements Serializable {

    private FontIconText(CharSequence sequence) {
        super(sequence);
    }

    public static final class Builder {
        public final HashMap<Integer, FontIcon> spans = new HashMap<>();
        public final StringBuilder text = new StringBuilder();
        public final Context context;

        public Builder(Context context, boolean onlyTextSupport) {
            // Only the application context is kept, so the built text never holds on to an
            // Activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Appends the code of the given {@code FontIcon} and remembers its position for the icon span
         *
         * @param sequence the icon's markup name; it is not added to the text
         * @param icon     the icon to append
         * @return the builder (this)
         */
        public final Builder appendIcon(final CharSequence sequence, final FontIcon icon) {
            sequence.toString().replaceAll("\\-", "_");
            text.append(icon.iconCode());

            // The key is the text length after the icon code is appended, so it marks the end of
            // that code.
            spans.put(text.length(), icon);
            return this;
        }


        /**
         * Appends text at the end, does not care if there are icons preceding
         *
         * @param sequence the text to add
         * @return the builder (this)
         */
        public final Builder append(final CharSequence sequence) {
            // Plain text adds no span, so later appends never shift the icon positions already
            // recorded.
            text.append(sequence);
            return this;
        }

        /**
         * Builds a composed FontIconText at the end of the Builder's life span
         *
         * @return FontIconText
         */
        public final FontIconText build() {
            final FontIconText fontIconText = new FontIconText(text.toString());
            for (final Map.Entry<Integer, FontIcon> item : spans.entrySet()) {
                // Each span covers only the single character just before its recorded end (key-1
                // to key). Entries sit at distinct positions, so HashMap order does not matter.
                fontIconText.setSpan(new AwesomeTypefaceSpan(context, item.getValue()), item.getKey() - 1, item.getKey(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return fontIconText;
        }
    }
}
