/*
 * A ScrollView subclass whose three constructors chain down to the three-argument form, so
 * inflation from code or XML reaches the same ScrollView constructor.
 */
package com.melnelia.bankenglish.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        this(context,null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    public interface OnScrollListener {

    }

    public void setOnScrollListener(OnScrollListener listener){

    }

    /**
     * Declared final, so subclasses cannot change how scroll changes are handled; it passes the
     * new and old offsets straight to ScrollView.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
