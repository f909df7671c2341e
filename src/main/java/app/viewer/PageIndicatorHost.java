package app.viewer;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Index UI of the image viewer ("3/7" text or dots): indicator.NumberIndicatorHelper,
 * indicator.CircleIndicatorHelper.
 */
public interface PageIndicatorHost {

    /** Creates the indicator view and adds it to the viewer's layout. */
    void attach(FrameLayout layout);

    /** Removes the indicator view from its parent. */
    void detach();

    /** Shows the indicator and follows the pager's pages. */
    void show(ViewPager viewPager);

    /** Hides the indicator (a single image needs no index). */
    void hide();
}
