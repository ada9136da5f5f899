/*
 * Draws a floor plan outline and places one TableButton child per table with an id, scaling plan
 * coordinates to fit and centring them in the padded area. setFloorplan rebuilds the buttons and
 * the id-to-button map only when the plan changes, then marks tables that appear in reservations
 * for this plan. onLayout computes one zoom ratio, positions the children by table index and
 * rebuilds the wall path that onDraw fills and strokes. Selection and number visibility reach the
 * buttons through the same map.
 */
package com.mirotra.customer.core.common.views.floorplan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.misc.TableClickListener;
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.network.dtos.FloorPointDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * this class is used to draw walls for floorplan<br>
 * and holds {@link TableButton} instances
 * which are located according {@link FloorPlanDto}
 *
 */
public class FloorplanView extends ViewGroup {

    private static final String LOG_TAG = "FloorplanView";

    private Paint wallPaint;
    private Paint floorPaint;
    /**
     * Rebuilt in every onLayout from floorPlan.points in laid-out pixel coordinates; onDraw only
     * paints it.
     */
    private Path wallPath;
    private FloorPlanDto mFloorPlan;
    /**
     * Buttons keyed by tableId; only tables with a non-empty id get an entry, and selection,
     * number display and reservation marking all find their buttons here.
     */
    private Map<String, TableButton> mTableViewsById;
    private boolean mShowTableNumbers;
    private String mSelectedTableId;

    public FloorplanView(Context context) {
        this(context, null);
    }

    public FloorplanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorplanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FloorplanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        wallPath = new Path();
        floorPaint = new Paint();

        mTableViewsById = new HashMap<>();
        wallPaint = new Paint();
        wallPaint.setStyle(Paint.Style.STROKE);
        wallPaint.setStrokeWidth(StringResources.dpToPx(2));
        wallPaint.setColor(getResources().getColor(R.color.floor_wall_color));
        wallPaint.setAntiAlias(true);

        floorPaint.setColor(getResources().getColor(R.color.floor_filling_color));
        floorPaint.setStyle(Paint.Style.FILL);
        floorPaint.setAntiAlias(true);

        setWillNotDraw(false); // to call onDraw method
    }

    public FloorPlanDto getFloorPlan() {
        return mFloorPlan;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty path means no plan, no plan size or no points, and nothing is painted; the fill
        // goes first so the stroke stays visible on its edge.
        if (!wallPath.isEmpty()) {
            canvas.drawPath(wallPath, floorPaint);
            canvas.drawPath(wallPath, wallPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FloorPlanDto floorPlan = mFloorPlan;

        // Cleared first so walls of an earlier plan or size do not outlive this pass; without plan
        // width and height it stays empty.
        wallPath.reset();
        if (floorPlan != null && floorPlan.width != null && floorPlan.height != null) {
            int childCount = getChildCount();
            int width = r - l - getPaddingLeft() - getPaddingRight();
            int height = b - t - getPaddingTop() - getPaddingBottom();
            float zoomRatio = StringResources.calculateZoomRatio(floorPlan.width, floorPlan.height, width, height, 1);
            // Centres the scaled plan in the padded area; e.g. width 1000 and plan width 1600 with
            // zoomRatio 0.5 gives an 800 px plan and a 100 px left margin.
            int left = l + getPaddingLeft() + Math.round((width - floorPlan.width * zoomRatio) / 2.0f);
            int top = t + getPaddingTop() + Math.round((height - floorPlan.height * zoomRatio) / 2.0f);

            // layout tables
            if (floorPlan.tables != null && !floorPlan.tables.isEmpty()) {
                // Child i is placed from tables.get(i), and the loop stops at the shorter of the
                // child count and the table list.
                for (int i = 0; i < childCount && i < floorPlan.tables.size(); i++) {
                    TableDto tableDto = floorPlan.tables.get(i);
                    View childView = getChildAt(i);

                    // Position and size are both scaled, so the LayoutParams size set in
                    // setFloorplan does not decide the drawn size; e.g. x 40 at zoomRatio 0.5
                    // lands 20 px right of left.
                    int leftPos = left + Math.round(tableDto.x * zoomRatio);
                    int topPos = top + Math.round(tableDto.y * zoomRatio);
                    int right = leftPos + Math.round(tableDto.width * zoomRatio);
                    int bottom = topPos + Math.round(tableDto.height * zoomRatio);
                    childView.layout(leftPos, topPos, right, bottom);
                }
            }

            // layout floor plan walls
            if (floorPlan.points != null && !floorPlan.points.isEmpty()) {
                for (int i = 0; i < floorPlan.points.size(); i++) {
                    FloorPointDto pointDto = floorPlan.points.get(i);
                    if (i == 0) {
                        wallPath.moveTo(left + Math.round(pointDto.x * zoomRatio), top + Math.round(pointDto.y * zoomRatio));
                    } else {
                        wallPath.lineTo(left + Math.round(pointDto.x * zoomRatio), top + Math.round(pointDto.y * zoomRatio));
                    }
                }
                // Joins the last point back to the first so the fill covers the whole outline.
                wallPath.close();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FloorPlanDto floorPlan = mFloorPlan;

        int width = 0;
        int height = 0;
        if (floorPlan != null) {
            // The requested size is the plan's unscaled size plus padding, not fitted to the
            // parent.
            width = floorPlan.width != null ? floorPlan.width.intValue() : 0;
            height = floorPlan.height != null ? floorPlan.height.intValue() : 0;
        }

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // Fits that size to the parent's limits; e.g. a 1600 px request under an AT_MOST 1080 spec
        // yields 1080 flagged too-small, and under EXACTLY the spec size wins.
        width = View.resolveSizeAndState(width, widthMeasureSpec, 0);
        height = View.resolveSizeAndState(height, heightMeasureSpec, 0);

        setMeasuredDimension(width, height);
    }

    public void setFloorplan(FloorPlanDto floorPlan, TableClickListener reservationClickListener, List<ReservationDto> reservationDto) {
        // Buttons are rebuilt only when the plan differs by Objects.equals; a new plan also drops
        // the selection, since the selected button is removed.
        if (!Objects.equals(mFloorPlan, floorPlan)) {
            mFloorPlan = floorPlan;
            mSelectedTableId = null;
            mTableViewsById.clear();
            removeAllViews();
            if (mFloorPlan != null && mFloorPlan.tables != null && !mFloorPlan.tables.isEmpty()) {
                for (TableDto tableDto : mFloorPlan.tables) {
                    // Tables without an id get no button, so they have neither a child view nor a
                    // map entry.
                    if (TextUtils.isEmpty(tableDto.tableId)) {
                        continue;
                    }
                    TableButton tableButton = new TableButton(getContext());
                    tableButton.setShowText(mShowTableNumbers);
                    tableButton.setTable(tableDto, reservationClickListener);
                    mTableViewsById.put(tableDto.tableId, tableButton);
                    addView(tableButton, new ViewGroup.LayoutParams(Math.round(tableDto.width), Math.round(tableDto.height)));
                }
            }
            // Child and path positions depend on the plan, so both a layout pass and a redraw are
            // requested.
            requestLayout();
            invalidate();
        } else if (mFloorPlan != null && mFloorPlan.tables != null) {
            // The kept buttons are freed again first, so a table whose reservation is gone
            // gets its own background back and takes taps.
            for (TableDto tableDto : mFloorPlan.tables) {
                TableButton tableButton = mTableViewsById.get(tableDto.tableId);
                if (tableButton != null) {
                    tableButton.setTable(tableDto, null);
                    tableButton.setClickable(true);
                }
            }
        }

        if (reservationDto != null && reservationDto.size() > 0) {

            for (ReservationDto reservation :
                    reservationDto) {

                if(reservation.tableIds == null)
                    continue;

                // Only reservations for the shown plan mark tables; ids with no button here are
                // skipped.
                if (!Objects.equals(reservation.planId, floorPlan.planId))
                    continue;

                for (String tableId :
                        reservation.tableIds) {

                    TableButton tableButton = mTableViewsById.get(tableId);
                    if (tableButton != null) {
                        // A reserved table is painted black and stops taking taps until the next
                        // setFloorplan call resets or rebuilds the buttons.
                        tableButton.setBackgroundColor(Color.BLACK);
                        tableButton.setClickable(false);
                    }
                }
            }
        }
    }

    /**
     * Left empty so this view never enters the pressed state and never passes one on to its table
     * buttons.
     */
    @Override
    public void setPressed(boolean pressed) {
        // do not call parent method
    }

    public void setSelectedTableId(String selectedTableId) {
        // Does nothing for an unchanged id; otherwise deselects the old button and selects the new
        // one, and a null or empty id just clears the selection.
        if (!Objects.equals(mSelectedTableId, selectedTableId)) {
            if (!TextUtils.isEmpty(mSelectedTableId)) {
                TableButton tableButton = mTableViewsById.get(mSelectedTableId);
                if (tableButton != null) {
                    tableButton.setSelected(false);
                }
            }
            mSelectedTableId = selectedTableId;
            if (!TextUtils.isEmpty(mSelectedTableId)) {
                TableButton tableButton = mTableViewsById.get(mSelectedTableId);
                if (tableButton != null) {
                    tableButton.setSelected(true);
                }
            }
        }
    }

    public void setShowTableNumbers(boolean showTableNumbers) {
        // Buttons created later read mShowTableNumbers in setFloorplan, so only existing ones need
        // updating here.
        if (mShowTableNumbers != showTableNumbers) {
            mShowTableNumbers = showTableNumbers;

            if (!mTableViewsById.isEmpty()) {
                for (TableButton tableButton : mTableViewsById.values()) {
                    tableButton.setShowText(showTableNumbers);
                }
            }
        }
    }
}
