/*
 * Callback that reports a click by the index of the clicked element.
 */
package com.mirotra.customer.core.common.adapters;

public interface OnIndexClickListener {

    void onIndexClick(int index);

}
