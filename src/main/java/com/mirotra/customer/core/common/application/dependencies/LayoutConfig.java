package com.mirotra.customer.core.common.application.dependencies;

import com.mirotra.customer.R;

/**
 * The list rows' layouts the brand's screens are built from.
 */
public class LayoutConfig {

    /** A past order's row in the order history. */
    public int getOrderItemLayout() {
        return R.layout.order_item;
    }
}
