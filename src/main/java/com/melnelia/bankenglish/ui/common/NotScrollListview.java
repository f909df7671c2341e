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
        // 展开规格只被计算，高度仍按传入的规格测量
        int expandSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
