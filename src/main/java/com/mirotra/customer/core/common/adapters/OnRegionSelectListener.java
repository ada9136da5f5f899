/*
 * Callback that RegionListAdapter calls with the adapter position just selected.
 */
package com.mirotra.customer.core.common.adapters;

public interface OnRegionSelectListener {

    void onPositionSelected(int position);

}
