/*
 * Shows the pager's current page as "current/total" text and keeps it current through one
 * page-change listener. setViewPager moves that listener from any earlier pager to the new one and
 * draws the index once at once; after that, each page selection redraws it.
 */
package com.melnelia.bankenglish.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Text index of a ViewPager: "current/total" with pages counted from 1, e.g. "3/7".
 */
public class NumberIndicator extends AppCompatTextView {

    public ViewPager viewPager;

    /**
     * One listener instance for the view's lifetime, so removeOnPageChangeListener on the old
     * pager removes the same object that was added.
     */
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showIndex(position);
        }
    };

    public NumberIndicator(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setGravity(Gravity.CENTER);
        // A black shadow at alpha 0x99, offset 1 px down with a 2 px blur, under the white text.
        setShadowLayer(2.0F, 0.0F, 1.0F, 0x99000000);
    }

    /** Follows the pager's page changes; its adapter must be set first. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // A listener added now gets no event for the page already showing, so the first index is
        // drawn here.
        showIndex(pager.getCurrentItem());
    }

    public final void showIndex(int position) {
        // The count is read on every call, so a change in the adapter's size shows at the next
        // page change. With no pager or adapter the total is 0; position 0 then reads "1/0".
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        setText((position + 1) + "/" + count);
    }
}
