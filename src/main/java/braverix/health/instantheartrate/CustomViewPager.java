package braverix.health.instantheartrate;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main pager. After initPager its pages change through the tabs only, not by a swipe, so the
 * Help page's own pager inside it gets the swipes.
 */
public class CustomViewPager extends ViewPager {
    boolean swipeEnabled = true;
    boolean measuring = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initPager() {
        swipeEnabled = false;
    }

    /**
     * A page added while this pager measures itself is measured with the others after populate,
     * not at once, so the Help page's own pager does not run its fragment transactions inside
     * this pager's.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (measuring)
            addViewInLayout(child, index, params);
        else
            super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuring = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
