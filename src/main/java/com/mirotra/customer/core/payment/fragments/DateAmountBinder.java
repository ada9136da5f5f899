/*
 * Function1 that fills a PaymentSuccessFragment's amount view from an interval value paired with a
 * date captured at construction. PaymentSuccessFragment creates one for each non-null expected
 * date and registers it, wrapped in FunctionObserver, on expectedIntervalData. On each emission,
 * invoke unboxes the value and passes it to updateAmount.
 */
package com.mirotra.customer.core.payment.fragments;

import android.view.View;
import android.widget.TextView;

import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DateAmountBinder extends Lambda implements Function1 {
    final PaymentSuccessFragment fragment;
    final Date date;

    DateAmountBinder(PaymentSuccessFragment fragment, Date date) {
        super(1);
        this.fragment = fragment;
        this.date = date;
    }

    /**
     * A non-null value is formatted together with the stored date as a time range, and the view is
     * then animated in; null hides the view instead.
     */
    public final void updateAmount(Integer time) {
        TextView amountView;
        if (time != null) {
            amountView = PaymentSuccessFragment.getAmountView(this.fragment);
            if (amountView != null) {
                amountView.setText(CustomerFormatHelper.formatTimeRange(this.date, time));
            }

            amountView = PaymentSuccessFragment.getAmountView(this.fragment);
            if (amountView != null) {
                AnimationHelper.animateIn(amountView, null);
            }

        } else {
            View hiddenView = PaymentSuccessFragment.getAmountView(this.fragment);
            if (hiddenView != null) {
                hiddenView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public Object invoke(Object value) {
        this.updateAmount((Integer) value);
        return Unit.INSTANCE;
    }
}
