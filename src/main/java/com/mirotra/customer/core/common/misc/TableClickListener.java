package com.mirotra.customer.core.common.misc;

import com.mirotra.customer.core.common.views.floorplan.TableButton;
import com.mirotra.customer.core.common.network.dtos.TableDto;

/**
 * Told which table the user picked on a floor plan (the order presenter keeps it on the order).
 */
public interface TableClickListener {
    void setTable(TableButton button, TableDto table);
}
