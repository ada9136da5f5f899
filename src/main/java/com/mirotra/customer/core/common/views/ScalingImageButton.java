/*
 * An image button that scales down to 96% while pressed and back to full size on release or
 * cancel, animating over 200 ms. The base class still handles every touch event.
 */
package com.mirotra.customer.core.common.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class ScalingImageButton extends ImageButton {

    public ScalingImageButton(Context context) {
        super(context);
    }

    public ScalingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    public ScalingImageButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // No animation when disabled; the event goes to the base class unchanged.
        if(!isEnabled()){
            return super.onTouchEvent(event);
        }

        float scale;
        // Only the start and end of a press change the target scale; other actions, such as moves,
        // return early without animating.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            scale = 0.96f;
        }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE){
            scale = 1f;
        }else {
            return super.onTouchEvent(event);
        }

        // With a single target value, the animator runs from the current scaleX and scaleY and
        // scales about the view's pivot, by default its center.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                this, PropertyValuesHolder.ofFloat("scaleX", scale),
                PropertyValuesHolder.ofFloat("scaleY", scale));
        scaleDown.setDuration(200);

        scaleDown.start();

        return super.onTouchEvent(event);
    }
}
