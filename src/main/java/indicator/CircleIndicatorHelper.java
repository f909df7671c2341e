/*
 * Adds a dot-style page indicator to a FrameLayout and ties it to a ViewPager. attach creates the
 * indicator and stores it in the field; until then detach, show and hide return at once. detach
 * removes the view from its parent but keeps the field, so a later show changes a view no longer
 * on screen.
 */
package indicator;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.melnelia.bankenglish.view.indicator.CircleIndicator;

import app.viewer.PageIndicatorHost;

/**
 * 分页导航栏助手
 */
public final class CircleIndicatorHelper implements PageIndicatorHost {

    public CircleIndicator indicator;

    /**
     * 添加分页导航栏
     */
    @Override
    public final void attach(FrameLayout layout){
        // 创建CircleIndicator
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , 48);
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin=10;

        //创建下标指示页
        indicator = new CircleIndicator(layout.getContext());
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        indicator.setLayoutParams(lp);

        // Calling attach again adds a second indicator, and the field then refers only to the
        // newest.
        layout.addView(indicator);
    }

    /**
     * 移走分页导航栏
     */
    @Override
    public final void detach(){
        if(indicator ==null){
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
        if(indicator ==null){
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
        if(indicator ==null){
            return;
        }
        indicator.setVisibility(View.GONE);
    }
}
