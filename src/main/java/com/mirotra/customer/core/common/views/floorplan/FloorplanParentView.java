/*
 * Hosts a FloorplanView child and lets the user pan and pinch-zoom it by changing that child's
 * translation and scale. dispatchTouchEvent offers each event to the children first and falls back
 * to onTouchEvent, which feeds the ScaleGestureDetector before anything else. The scale listener
 * raises the shared scaleInProcess flag, and an event that moved the pinch is not also treated as
 * a drag. Drags are tracked in raw screen coordinates through mLastTouchX/Y and the active pointer
 * id, and setFloorplan resets the zoom factor before handing the plan to the child.
 */
package com.mirotra.customer.core.common.views.floorplan;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.TableClickListener;
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;

import java.util.List;

public class FloorplanParentView extends FrameLayout {

    private static final String LOG_TAG = "FloorplanParentView";

    private FloorplanView floorplanView;

    //SCALING------------------------------------------
    private ScaleGestureDetector mScaleDetector;

    /**
     * Kept as a field because setFloorplan resets its scaleFactor; that accumulated factor is the
     * only record of the current zoom.
     */
    private final ScaleListener mScaleGestureListener = new ScaleListener();
    /**
     * Cleared before every detector pass and set by onScale, so onTouchEvent can tell whether the
     * current event was consumed as a pinch.
     */
    private boolean scaleInProcess;
    /**
     * Largest per-event step, in pixels on each axis, that moveTo will apply; set in init from 30
     * passed through ApiClientManager.dipToPixels.
     */
    private  int maxSwipeDistance;
    //MOVING----------------------------------------------
    private int mLastTouchX;
    private int mLastTouchY;
    // The active pointer is the one currently moving our object.
    private int mActivePointerId = -1;

    public FloorplanParentView(Context context) {
        super(context);
        init();
    }

    public FloorplanParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloorplanParentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public FloorplanParentView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(), mScaleGestureListener);
        maxSwipeDistance = (int)ApiClientManager.dipToPixels(getContext(), 30);
    }

    //TOUCH PROCESSING------------------------------

    private void moveTo(int dx, int dy) {
        if(dx ==0 && dy ==0)
            return;
        // Steps larger than maxSwipeDistance on either axis are logged and dropped instead of
        // applied; e.g. with a 60 px limit, dx 70 and dy 5 moves nothing, since both axes must
        // pass. Applied steps shift the translation by a relative amount, so they add up across
        // events.
        if (Math.abs(dx) <= maxSwipeDistance && Math.abs(dy) <= maxSwipeDistance) {
            getFloorplanView().animate().translationXBy(dx).translationYBy(dy).setDuration(0).start();
        }else{
            Logger.debugWithTag(LOG_TAG, String.format(" too strong touch for moving dx %s dy %s", dx, dy ));
        }
    }

    private float normalizeScale(float scaleFactor) {
        // Clamps the zoom to 0.5–2.0; e.g. an accumulated 2.4 becomes 2.0 and 0.3 becomes 0.5.
        scaleFactor = Math.max(0.5f, Math.min(scaleFactor, 2.0f));
        return scaleFactor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children get the event first; this view's own pan/zoom handling runs only when none
        // of them consumes it, and always returning true keeps the rest of the gesture coming
        // here.
        if(!super.dispatchTouchEvent(ev))
            onTouchEvent(ev);
        return true;
    }

    public FloorplanView getFloorplanView() {
        // Looked up lazily and cached, which needs a FloorplanView child with id floor_plan in the
        // layout; table numbers are switched on once, at that first lookup.
        if (floorplanView == null) {
            floorplanView = (FloorplanView) findViewById(R.id.floor_plan);
            floorplanView.setShowTableNumbers(true);
        }
        return floorplanView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Let the ScaleGestureDetector inspect all events.
        scaleInProcess = false;
        mScaleDetector.onTouchEvent(event);

        // When this event moved the pinch, drag tracking is skipped, so mLastTouchX/Y keep the
        // position from before the pinch.
        if(scaleInProcess){
            return true;
        }
        final int action = MotionEventCompat.getActionMasked(event);

        int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int x = Math.round(event.getRawX());
        final int y = Math.round(event.getRawY());

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastTouchX = x;
                mLastTouchY = y;
                // Save the ID of this pointer (in case of using multitouch)
                mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {

                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    // Remember where we started (for dragging)
                    int newPointerId = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = x;
                    mLastTouchY = y;
                    mActivePointerId = MotionEventCompat.getPointerId(event, newPointerId);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Only move while the active pointer is the first one
                if (mActivePointerId == MotionEventCompat.getPointerId(event, 0)) {//MOVE
                    // Calculate the distance moved
                    final int dx = x - mLastTouchX;
                    final int dy = y - mLastTouchY;
                    // moveTo receives the difference from the last handled event; e.g. last
                    // 100,200 and now 112,195 gives dx 12, dy -5.
                    moveTo(dx, dy);

                    // Remember this touch position for the next move event
                    mLastTouchX = x;
                    mLastTouchY = y;

                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                // -1 marks that no pointer is tracked until the next ACTION_DOWN.
                mActivePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = -1;
                break;
            }
        }
        return true;
    }

    public void setFloorplan(FloorPlanDto floorPlan, TableClickListener tableClickListener, List<ReservationDto> reservationDto){
        // Zoom restarts from 1 on every call, but the child's own scale and translation are reset
        // only when the same plan object is passed again.
        mScaleGestureListener.scaleFactor = 1f;

        if (getFloorplanView().getFloorPlan() == floorPlan) {
            getFloorplanView().setTranslationX(0f);
            getFloorplanView().setTranslationY(0f);
            getFloorplanView().setScaleX(1f);
            getFloorplanView().setScaleY(1f);
            mScaleGestureListener.scaleFactor = 1f;
        }
        getFloorplanView().setFloorplan(floorPlan, tableClickListener, reservationDto);
    }

    public void setSelectedTableId(String tableId) {
        getFloorplanView().setSelectedTableId(tableId);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        public float scaleFactor = 1f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Don't let the object get too small or too large.
            scaleFactor *= detector.getScaleFactor();
            // The detector's factor is relative to its previous event, so it is multiplied into
            // the running total and then clamped.
            scaleFactor = normalizeScale(scaleFactor);
            View targetView = getFloorplanView();

            float scaleFocusX = detector.getFocusX();
            float scaleFocusY = detector.getFocusY();

            float oldViewCenterX = targetView.getX() + targetView.getWidth() / 2;
            float oldViewCenterY = targetView.getY() + targetView.getHeight() / 2;

            float deltaCenterX = targetView.getWidth()/2 - (scaleFocusX - targetView.getX());
            float deltaCenterY = targetView.getHeight()/2 - (scaleFocusY - targetView.getY());

            float x = oldViewCenterX - targetView.getScaleX() * deltaCenterX;
            float newX= oldViewCenterX - deltaCenterX * scaleFactor ;

            float y = oldViewCenterY - targetView.getScaleY() * deltaCenterY;
            float newY= oldViewCenterY - deltaCenterY * scaleFactor ;

            // Scale is applied about the view's centre pivot, so the extra translation, x - newX =
            // deltaCenterX × (newScale − oldScale), keeps the pinch focus in place; e.g. width
            // 200, getX 0 and focus 50 give deltaCenterX 50, and going from scale 1 to 1.5 shifts
            // the view right by 25.
            targetView.animate().scaleX(scaleFactor).scaleY(scaleFactor).translationXBy(x-newX).translationYBy(y-newY).setDuration(0).start();

            scaleInProcess = true;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true accepts every pinch; with false the detector would ignore the
            // gesture.
            return true;
        }

    }
}
