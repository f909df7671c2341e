package com.melnelia.bankenglish.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of a ViewPager; the current page's dot is opaque white, the others
 * half transparent.
 */
public class CircleIndicator extends LinearLayout {

    public ViewPager viewPager;

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one dot per page of the pager's adapter and follows its page changes. The adapter
     * must be set first; a second call moves the indicator to the new pager.
     */
    public void setViewPager(ViewPager pager) {
        // Detach from the old pager first, or its page changes would keep moving these dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Dots are rebuilt from scratch, so calling again after the adapter's count changes brings
        // them back in step.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        // A 6dp dot with 4dp margins, rounded to pixels. At density 2.0 that is a 12px dot with
        // 8px on each side, so 16px between dots.
        int size = (int) (6 * density + 0.5F);
        int margin = (int) (4 * density + 0.5F);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            dot.setBackground(circle);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        pager.addOnPageChangeListener(pageListener);
        // The start page is marked here, because onPageSelected fires only on later changes.
        selectDot(pager.getCurrentItem());
    }

    public final void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no dot, as with a missing or empty adapter, leaves every dot dimmed.
            getChildAt(i).setAlpha(i == position ? 1.0F : 0.4F);
        }
    }
}
