/*
 * A Kotlin function object with no arguments that flips a shared MutableState flag each time it is
 * called. OrderHistoryStatusView remembers one instance and passes it to the header modifier
 * chain.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Toggles the expanded state of the order status header.
 */
final class ExpandToggleAction extends Lambda<Unit> implements Function0<Unit> {

    private final MutableState expandedState;

    ExpandToggleAction(MutableState expandedState) {
        super(0);
        this.expandedState = expandedState;
    }

    @Override
    public Unit invoke() {
        // This reads the current value and then writes its negation, so two calls in a row restore
        // the original value.
        OrderHistoryStatusViewKt.setExpanded(expandedState, !OrderHistoryStatusViewKt.isExpanded(expandedState));
        return Unit.INSTANCE;
    }
}
