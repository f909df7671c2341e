package com.melnelia.bankenglish.tablayout;

/**
 * Tab clicks of a SegmentTabLayout: a new tab selected, or the current tab tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
