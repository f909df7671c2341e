/*
 * Builds one equal-width TextView tab per title inside a horizontal row and keeps their look in
 * step with currentTab. The constructor fixes barColor and cornerRadius, and updateTabs reuses
 * them every time it restyles the tabs. Clicks go through onTabClicked, which updates the
 * selection and then notifies the listener. Call setTabData before setCurrentTab, because
 * setCurrentTab ignores any position that has no child yet.
 */
package com.melnelia.bankenglish.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Segmented tab bar: equal-width tabs inside a rounded outline; the selected tab is filled with the
 * theme's colorPrimary, the others show their title in that colour.
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * Used for the outline stroke, the text of unselected tabs and the fill behind the selected
     * tab.
     */
    public int barColor;
    public float cornerRadius;
    /**
     * Index of the selected child; it starts at 0 and setTabData resets it when it falls out of
     * range.
     */
    public int currentTab;
    public OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        TypedValue value = new TypedValue();
        // If the attribute resolves to something other than a colour int, such as a colour state
        // list, the type check fails and the fixed fallback colour is used.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            barColor = value.data;
        } else {
            barColor = 0xFF3F51B5;
        }
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(cornerRadius);
        outline.setColor(Color.TRANSPARENT);
        // The stroke is at least 1 pixel wide; at density 2.0 it is 2 pixels.
        outline.setStroke((int) Math.max(1, density), barColor);
        setBackground(outline);
        // The padding matches the stroke width, so a selected tab's fill stops inside the outline.
        int inset = (int) Math.max(1, density);
        setPadding(inset, inset, inset, inset);
    }

    /** One tab per title; the current tab stays selected when it still exists, else the first. */
    public void setTabData(String[] titles) {
        // Clearing first lets repeated calls replace the tabs instead of appending to them.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> onTabClicked(index));
            // A width of 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
        }
        // With currentTab 3 and two titles, it becomes 0; an empty array also resets it to 0.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Selects a tab without calling the listener. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        currentTab = position;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public final void onTabClicked(int position) {
        // Tapping the selected tab changes no state and only reports a reselect.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // The selection is applied before the listener runs, so the listener already sees the new
        // currentTab.
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public final void updateTabs() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : barColor);
            if (!selected) {
                tab.setBackground(null);
                continue;
            }
            // The fill follows the outline's rounding on the outer ends only.
            float left = i == 0 ? cornerRadius : 0;
            float right = i == count - 1 ? cornerRadius : 0;
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(barColor);
            // The pairs are top-left, top-right, bottom-right, bottom-left; a lone tab is rounded
            // on both ends.
            fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            tab.setBackground(fill);
        }
    }
}
