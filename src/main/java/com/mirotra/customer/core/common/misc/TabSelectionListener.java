/*
 * Callback contract reporting tab selection, reselection and unselection by tab position.
 */
package com.mirotra.customer.core.common.misc;

public interface TabSelectionListener {
    void onTabSelected(int position);

    void onTabReselected(int position);

    void onTabUnselected(int position);
}
