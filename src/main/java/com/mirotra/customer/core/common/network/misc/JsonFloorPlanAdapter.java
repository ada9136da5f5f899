/*
 * After Gson maps a floor plan, computes the box that encloses every table and point and stores
 * its size as the plan's width and height. It then shifts all tables and points so that the box's
 * top-left corner sits at the origin.
 */
package com.mirotra.customer.core.common.network.misc;

import android.graphics.Rect;

import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.network.dtos.FloorPointDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;

public class JsonFloorPlanAdapter extends CustomizedTypeAdapterFactory<FloorPlanDto> {

    public JsonFloorPlanAdapter() {
        super(FloorPlanDto.class);
    }

    @Override
    protected void onReadObject(FloorPlanDto value) {
        if (value != null) {
            Rect tablesBounds = new Rect();
            if (value.tables != null && !value.tables.isEmpty()) {
                for (TableDto t : value.tables) {
                    // Rect.union ignores an empty rectangle and, when the receiver is empty, takes
                    // the other one, so the first table's bounds seed the box.
                    tablesBounds.union(t.getBounds());
                }
            }

            Rect pointsBounds = new Rect();
            if (value.points != null && !value.points.isEmpty()) {
                FloorPointDto point = value.points.get(0);
                // Coordinates are rounded to whole units, and the first point seeds the min and
                // max so the loop needs no sentinel values.
                int left = Math.round(point.x);
                int top = Math.round(point.y);
                int right = left;
                int bottom = top;

                for (FloorPointDto p : value.points) {
                    int px = Math.round(p.x);
                    int py = Math.round(p.y);

                    left = Math.min(left, px);
                    top = Math.min(top, py);
                    right = Math.max(right, px);
                    bottom = Math.max(bottom, py);
                }
                pointsBounds.set(left, top, right, bottom);
            }

            pointsBounds.union(tablesBounds);

            value.width = pointsBounds.width();
            value.height = pointsBounds.height();

            // Example: points at (10.4, 5) and (30, 20.6) give a box from (10, 5) to (30, 21), so
            // width 20 and height 16. Both points then move by (-10, -5), and the first lands at
            // (0.4, 0). The size is stored before the shift, so the shift does not change it.
            if (pointsBounds.top != 0 || pointsBounds.left != 0) {
                if (value.tables != null) {
                    for (TableDto t : value.tables) {
                        t.x -= pointsBounds.left;
                        t.y -= pointsBounds.top;
                    }
                }

                if (value.points != null) {
                    for (FloorPointDto p : value.points) {
                        p.x -= pointsBounds.left;
                        p.y -= pointsBounds.top;
                    }
                }
            }
        }
    }
}
