/*
 * A ViewPager that stops intercepting touch events while a fake drag is in progress, returning
 * false so touches reach its children. Otherwise interception follows the ViewPager's normal
 * behaviour.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FakeDraggedViewPager extends ViewPager {

    public FakeDraggedViewPager(Context context) {
        super(context);
    }

    public FakeDraggedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isFakeDragging()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }
}
