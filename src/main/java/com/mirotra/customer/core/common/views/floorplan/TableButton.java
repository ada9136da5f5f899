/*
 * Draws one floor-plan table as a button, painting the table number centred over a background
 * chosen by table type. setTable stores the table, derives the number text, picks the background
 * and rotation, and wires the click listener. setShowText only toggles whether onDraw paints that
 * text. Both setters invalidate, so changes appear on the next draw pass.
 */
package com.mirotra.customer.core.common.views.floorplan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.core.common.misc.TableClickListener;
import com.mirotra.customer.core.common.network.dtos.TableDto;

public class TableButton extends androidx.appcompat.widget.AppCompatButton {

    private Paint textPaint = new Paint();
    /*for vertical centering of the table number*/
    private final float mFontDescent;
    private boolean mShowText;
    private String mText;
    private TableDto mTable;

    public TableButton(Context context) {
        this(context, null);
    }

    public TableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        textPaint.setColor(getResources().getColor(2131100939));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(context.getResources().getDimension(2131166205));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // drawText takes the text baseline as y, so onDraw adds this descent to half the height to
        // move the baseline.
        mFontDescent = textPaint.getFontMetrics().descent;

        // Clears the flag that would let the framework skip onDraw, which the number text depends
        // on.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null table leaves mText null, so nothing is drawn. On a 200x100 canvas the text is
        // centred at x 100 and baseline y 50 plus the descent.
        if (mShowText && !TextUtils.isEmpty(mText))
            canvas.drawText(mText,
                    canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f + mFontDescent,
                    textPaint);
    }

    public void setShowText(boolean show) {
        // Skips invalidate when the flag is unchanged.
        if (mShowText == show)
            return;

        mShowText = show;
        invalidate();
    }

    public void setTable(final TableDto table, final TableClickListener listener) {
        mTable = table;
        if (mTable != null) {
            mText = String.valueOf(mTable.number);
            if (mTable.tableType == TableDto.TableType.SQUARE) {
                setBackgroundResource(2131230877);
                // Pivot (0,0) rotates the square around its top-left corner. Rotation and pivot
                // are only touched when the angle differs.
                if (getRotation() != mTable.angle) {
                    setPivotX(0);
                    setPivotY(0);
                    setRotation(mTable.angle);
                }
            } else {
                setBackgroundResource(2131230876);
                // Other table types are forced upright, so a reused button drops any earlier
                // angle.
                setRotation(0);
            }
        } else {
            // Only the text is cleared; background, rotation and any earlier listener stay.
            mText = null;
        }

        // A null listener keeps the previous click listener; otherwise clicks pass this button and
        // the given table.
        if (listener != null)
            setOnClickListener(v -> listener.setTable(TableButton.this, table));
        invalidate();
    }
}
