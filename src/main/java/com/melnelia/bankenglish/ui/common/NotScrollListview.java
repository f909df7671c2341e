/*
 * A ListView that measures itself tall enough to show every row, so it can sit inside a scrolling
 * parent.
 */
package com.melnelia.bankenglish.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NotScrollListview extends ListView{

    public NotScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使用展开规格测量高度，使列表完整显示
        int expandSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec (the top two hold the
        // mode), so AT_MOST lets the list reach full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
