/*
 * Turns a FrameLayout into a rounded, bordered panel. Each constructor passes its attribute set to
 * applyAttributes, which reads a size from the BootstrapButton styleable and turns it into scale.
 * It then builds a GradientDrawable background and padding from well dimensions, with radius and
 * padding multiplied by that scale.
 */
package com.melnelia.bankenglish.bootstrap;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melnelia.bankenglish.R;

import ui.scale.BootstrapButtonSize;

public class BootstrapWell extends FrameLayout {

    /**
     * Set once per applyAttributes call and read right after it for radius and padding; it starts
     * at 0 until the first call.
     */
    public float scale;

    public BootstrapWell(Context context) {
        super(context);
        applyAttributes(null);
    }

    public BootstrapWell(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public BootstrapWell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // The BootstrapButton styleable is used, so a well takes the same bootstrapSize attribute
        // as the buttons; a null set still yields a TypedArray whose reads return their defaults.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.BootstrapButton);

        try {
            // -1 is the value handed to fromAttributeValue when the attribute is absent.
            int bootstrapSize = attributes.getInt(R.styleable.BootstrapButton_bootstrapSize, -1);
            scale = BootstrapButtonSize.fromAttributeValue(bootstrapSize).scaleFactor();

        } finally {
            // Recycling in finally returns the TypedArray even if the size lookup throws.
            attributes.recycle();
        }

        int backgroundColor = ContextCompat.getColor(getContext(), R.color.bbootstrap_well_background);
        // Half the scaled radius dimension, truncated; a 10px dimension at scale 1.5 gives 7.5 and
        // then 7.
        int radius = (int) (getResources().getDimension(R.dimen.bbootstrap_well_radius) * scale / 2);
        int borderWidth = (int) getResources().getDimension(R.dimen.bbootstrap_well_border_width);
        int borderColor = ContextCompat.getColor(getContext(), R.color.bbootstrap_well_border_color);

        GradientDrawable well = new GradientDrawable();
        well.setColor(backgroundColor);
        well.setCornerRadius(radius);
        well.setStroke(borderWidth, borderColor);

        setBackground(well);

        // Padding grows 2.5 times faster than the dimension; a 4px dimension at scale 1.0 gives
        // 10px on every side.
        int padding = (int) (getResources().getDimension(R.dimen.bbootstrap_well_padding)*scale*2.5);
        setPadding(padding, padding, padding, padding);
    }
}
