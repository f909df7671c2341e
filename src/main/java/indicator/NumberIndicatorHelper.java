/*
 * Adds a number-style page indicator near the top center of a FrameLayout and ties it to a
 * ViewPager. attach creates and stores the indicator; until then detach, show and hide return at
 * once. detach removes the view from its parent but keeps the field, so show after detach changes
 * a view no longer on screen.
 */
package indicator;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.melnelia.bankenglish.view.indicator.NumberIndicator;

import app.viewer.PageIndicatorHost;

//注入分页指示器
public final class NumberIndicatorHelper implements PageIndicatorHost {

    // 成员变量
    public NumberIndicator indicator;

    /**
     * 添加分页导航栏
     */
    @Override
    public final void attach(FrameLayout layout){
        FrameLayout.LayoutParams lpIndicator = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        lpIndicator.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        // Sized to its content, with a 30 px gap from the top edge.
        lpIndicator.topMargin=30;

        //创建下标指示页
        indicator = new NumberIndicator(layout.getContext());
        indicator.setLayoutParams(lpIndicator);
        // A second attach adds another indicator and the field keeps only the newest one.
        layout.addView(indicator);
    }

    /**
     * 移走分页导航栏
     */
    @Override
    public final void detach(){
        if(indicator==null){
            return;
        }
        ViewGroup parent = (ViewGroup) indicator.getParent();
        if(parent!=null){
            parent.removeView(indicator);
        }
    }

    /**
     * 关联listener
     * @param viewPager
     */
    @Override
    public final void show(ViewPager viewPager){
        if(indicator==null){
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(viewPager);
    }

    /**
     * 隐藏导航栏
     */
    @Override
    public final void hide(){
        if(indicator==null){
            return;
        }
        indicator.setVisibility(View.GONE);
    }
}
