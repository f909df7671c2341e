/*
 * Builds its progress drawable in code: a LayerDrawable with a rounded grey track as the
 * background layer and a rounded blue bar, wrapped in a horizontal ClipDrawable, as the progress
 * layer. ProgressBar sets the clip level from progress/max, so with max 100 a progress of 40
 * reveals the left 40% of the bar.
 */
package com.melnelia.bankenglish.bootstrap;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Bootstrap-style horizontal progress bar: a rounded grey track filled from the left in Bootstrap's
 * primary blue; progress runs 0-100.
 */
public class BootstrapProgressBar extends ProgressBar {

    public static final int TRACK_COLOR = 0xFFF5F5F5;
    public static final int BAR_COLOR = 0xFF428BCA;

    public BootstrapProgressBar(Context context) {
        this(context, null);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute gives the determinate bar layout rather than the spinning
        // one.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        // The corner radius is 4 dp; at density 2 that is 8 px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable track = new GradientDrawable();
        track.setColor(TRACK_COLOR);
        track.setCornerRadius(radius);
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(BAR_COLOR);
        bar.setCornerRadius(radius);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                track, new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        // ProgressBar finds the layer to clip by android.R.id.progress; without these ids the fill
        // would not follow the progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
    }

    /** Values outside 0-100 are clamped. */
    @Override
    public synchronized void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        super.setProgress(Math.max(0, Math.min(100, progress)));
    }
}
