/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.mirotra.customer.core.common.fragments;

public abstract class FragmentBase {
}
