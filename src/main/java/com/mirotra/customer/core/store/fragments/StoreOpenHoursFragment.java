/*
 * Builds a weekly opening-hours list for the store given by the parent fragment's observeStore
 * stream. onViewCreated shows a progress state and subscribes, running the work on the computation
 * scheduler and delivering on the main thread. showOpenHours groups the store's general hours and
 * its hours per service type, each passed through the CustomerFormatHelper merge, overnight-split
 * and weekday-grouping helpers, then adds one block per day starting from the locale's first
 * weekday. Each block has a day header, a general-hours row and one row for each order type that
 * has hours that day. It also adds a note when the device and store offsets differ, then switches
 * to the content state, which later emissions check so rows are not added twice.
 */
package com.mirotra.customer.core.store.fragments;

import ordering.modifiers.StoreDataProvider;

import errors.ErrorMessages;

import app.ui.binding.LinearPairBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.WeekTimePeriod;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.schedulers.Schedulers;

import androidx.collection.SparseArrayCompat;

public class StoreOpenHoursFragment extends BaseFragment {

    private static final String TAG = "StoreOpenHoursFragment";

    /**
     * Gives access to innerLayout, the container that every day header, hours row and the
     * time-zone note is added to.
     */
    private LinearPairBinding binding;

    /**
     * Switches among the progress, content, empty and error views; isContentShown also guards
     * against building the list twice.
     */
    private StateViewController loadingState;
    /**
     * Bound in onViewReady and filled with the resolved error message when the store stream fails.
     */
    private TextView errorText;

    public StoreOpenHoursFragment() {
    }

    /**
     * Called for each store emitted by observeStore; it builds the whole schedule at once and then
     * shows the content.
     */
    private void showOpenHours(StoreFullDto storeLessDto) {
        // the schedule has already been built
        if (loadingState.isContentShown()) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // getWeekdays is indexed by the Calendar day constants, 1 for Sunday up to 7 for Saturday;
        // index 0 is not a day, so both loops below use only 1..7.
        List<String> weekdays = Arrays.asList(new DateFormatSymbols().getWeekdays());
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK); // 1 - Sunday

        // Where the displayed week begins; for example MONDAY (2) gives the order 2..7 and then 1,
        // Monday to Saturday and then Sunday.
        int weekday = calendar.getFirstDayOfWeek();

        // periods keyed by service type id
        SparseArrayCompat periodsPerServiceType;
        periodsPerServiceType = new SparseArrayCompat();
        List<WeekTimePeriod> weekTimePeriods = storeLessDto.openHoursByServiceType;
        if (weekTimePeriods != null) {
            for (WeekTimePeriod item : weekTimePeriods) {
                // Periods without a service type are skipped here; the general hours come from
                // openHours instead.
                if (item.serviceType == null) {
                    continue;
                }
                List<WeekTimePeriod> list = (List<WeekTimePeriod>) periodsPerServiceType.get(item.serviceType.id);
                if (list == null) {
                    list = new ArrayList<>();
                    periodsPerServiceType.put(item.serviceType.id, list);
                }
                list.add(item);
            }
        }

        SparseArrayCompat generalPeriodsByWeekday;
        // Result is keyed by Calendar weekday number, since addDayHours reads it with get(day).
        generalPeriodsByWeekday = CustomerFormatHelper.groupPeriodsByWeekday(
                CustomerFormatHelper.splitOvernightPeriods(
                        CustomerFormatHelper.mergeOverlappingPeriods(storeLessDto.openHours)));

        // Maps each service type id to its own weekday-keyed map, built with the same three
        // helpers as the general hours.
        SparseArrayCompat twlServiceTypePeriodsByWeekday =
                new SparseArrayCompat();

        for (int i = 0; i < periodsPerServiceType.size(); i++) {
            int serviceTypeId = periodsPerServiceType.keyAt(i);
            List<WeekTimePeriod> periods = (List<WeekTimePeriod>) periodsPerServiceType.valueAt(i);
            SparseArrayCompat periodsByWeekday = CustomerFormatHelper.groupPeriodsByWeekday(
                    CustomerFormatHelper.splitOvernightPeriods(
                            CustomerFormatHelper.mergeOverlappingPeriods(periods)));

            twlServiceTypePeriodsByWeekday.put(serviceTypeId, periodsByWeekday);
        }

        boolean isToday;

        // First part of the week: from the first weekday up to Saturday.
        for (int i = weekday; i < weekdays.size(); i++) {
            isToday = (i == currentDay);
            addClosedDayView(binding.innerLayout, inflater, isToday, weekdays.get(i));
            addDayHours(binding.innerLayout, inflater, i, storeLessDto.getTimeZone(),
                    generalPeriodsByWeekday, twlServiceTypePeriodsByWeekday);
        }

        // Wraps around from Sunday up to the day before the first weekday; when the week starts on
        // Sunday (1) this loop does not run.
        for (int i = 1; i < weekday; i++) {
            isToday = (i == currentDay);
            addClosedDayView(binding.innerLayout, inflater, isToday, weekdays.get(i));
            addDayHours(binding.innerLayout, inflater, i, storeLessDto.getTimeZone(),
                    generalPeriodsByWeekday, twlServiceTypePeriodsByWeekday);
        }

        // Compares raw offsets, which ignore daylight saving; for example a device at GMT+2 and a
        // store at GMT+3 give 7200000 and 10800000 ms, so the note is added.
        boolean needTimeZoneWarning =
                TimeZone.getDefault().getRawOffset() != TimeZone.getTimeZone(
                        CustomerFormatHelper.formatGmtOffset(storeLessDto.timeZone)).getRawOffset();
        if (needTimeZoneWarning) {
            TextView warningView = new TextView(getContext());
            warningView.setTextAppearance(getContext(), 2132017763);
            warningView.setText(2131953107);
            warningView.setPadding(0, getResources().getDimensionPixelOffset(2131166100), 0, 0);
            binding.innerLayout.addView(warningView);
        }

        // Marks the list as built; the isContentShown check at the top relies on this call.
        loadingState.showContent();
    }

    /**
     * The parent fragment must implement StoreDataProvider; any other parent makes this cast throw
     * ClassCastException.
     */
    private StoreDataProvider getParentHost() {
        return (StoreDataProvider) getParentFragment();
    }

    /**
     * Inflates one hours row: the indicator image is picked by isToday, the text comes from
     * formatScheduleText, and the service-type label is set only when text is non-null.
     */
    private void addDayView(LinearLayout container, LayoutInflater inflater,
                            List<WeekTimePeriod> periods, boolean isToday, String text) {
        View view = inflater.inflate(2131558812, container, false);
        TextView day = (TextView) view.findViewById(android.R.id.title);
        ImageView image = (ImageView) view.findViewById(R.id.time_indicator);
        image.setImageResource(isToday ? 2131231257 : 2131231247);
        day.setText(CustomerFormatHelper.formatScheduleText(periods));
        if (text != null) {
            TextView orderType = (TextView) view.findViewById(R.id.serviceType);
            orderType.setText(text);
        }
        container.addView(view);
    }

    /**
     * Adds the day-name header that comes before each day's hours rows; only today's header also
     * gets the today hint.
     */
    private void addClosedDayView(LinearLayout container, LayoutInflater inflater,
                                  boolean isToday, String dayOfWeek) {
        View closedDayView = inflater.inflate(2131558479, container, false);
        TextView textView = (TextView) closedDayView.findViewById(android.R.id.title);
        textView.setText(dayOfWeek);
        if (isToday) {
            TextView todayLabel = closedDayView.findViewById(R.id.lbl_todayHint);
            todayLabel.setText(2131953123);
        }

        container.addView(closedDayView);
    }

    /**
     * Adds the rows for one weekday: a general row first, then one row per OrderType, in values()
     * order, that has periods that day.
     */
    private void addDayHours(LinearLayout container, LayoutInflater inflater,
                             int day, TimeZone siteTimeZone,
                             SparseArrayCompat generalPeriodsByWeekday,
                             SparseArrayCompat twlServiceTypePeriodsByWeekday) {
        // First pass: only checks whether any order type has its own non-empty hours this day,
        // which decides whether the general row gets a label.
        boolean hasDifferent = false;
        for (OrderDto.OrderType serviceType : OrderDto.OrderType.values()) {
            SparseArrayCompat individualTlTypePerDay =
                    (SparseArrayCompat) twlServiceTypePeriodsByWeekday.get(serviceType.id);
            List<WeekTimePeriod> orderTypePeriods = individualTlTypePerDay != null
                    ? (List<WeekTimePeriod>) individualTlTypePerDay.get(day) : null;
            if (orderTypePeriods != null && !orderTypePeriods.isEmpty()) {
                hasDifferent = true;
                break;
            }
        }

        // One shared timestamp, so the general row and every order-type row are checked against
        // the same instant.
        Date now = new Date();

        List<WeekTimePeriod> generalPeriods = (List<WeekTimePeriod>) generalPeriodsByWeekday.get(day);
        // The result goes to addDayView's isToday parameter, so the row's indicator reflects
        // whether now falls in these periods, not whether the row is for today.
        boolean isGeneralHourAvailable = CustomerFormatHelper.isWithinServiceHours(now, siteTimeZone,
                generalPeriods, true, null);


        // Without any order-type rows this is null, so the general row's label is left as
        // inflated.
        String text = hasDifferent ? getResources().getString(2131953051) : null;
        addDayView(container, inflater, generalPeriods, isGeneralHourAvailable, text);

        for (OrderDto.OrderType serviceType : OrderDto.OrderType.values()) {
            SparseArrayCompat individualTlTypePerDay =
                    (SparseArrayCompat) twlServiceTypePeriodsByWeekday.get(serviceType.id);
            List<WeekTimePeriod> periods = individualTlTypePerDay != null
                    ? (List<WeekTimePeriod>) individualTlTypePerDay.get(day) : null;
            // Order types with no periods, or an empty list, for this day get no row.
            if (periods != null && !periods.isEmpty()) {
                boolean isAvailable = CustomerFormatHelper.isWithinServiceHours(now, siteTimeZone,
                        periods, true, null);
                addDayView(container, inflater, periods, isAvailable, getResources().getString(serviceType.nameRes));
            }
        }
    }

    /**
     * The fragment takes no store argument; the store comes from the parent's StoreDataProvider.
     */
    public static StoreOpenHoursFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558790);
        StoreOpenHoursFragment fragment = new StoreOpenHoursFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        errorText = findView(R.id.errorText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be bound before the subscription, since showOpenHours adds its rows to
        // binding.innerLayout.
        binding = LinearPairBinding.bind(view);

        loadingState = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.progressBar))
                .contentView(view.findViewById(R.id.container))
                .emptyView(view.findViewById(R.id.emptyPlaceholder))
                .errorView(view.findViewById(R.id.errorPlaceholder))
                .inAnimation(2130772018)
                .outAnimation(2130772019)
                .build();

        // Progress stays visible until showOpenHours calls showContent or the error handler calls
        // showError.
        loadingState.showProgress();

        // The subscription is added to viewSubscriptions, and its results are delivered on the
        // main thread, where the views are changed.
        viewSubscriptions.add(getParentHost().observeStore()
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((storeFullDto) -> showOpenHours(storeFullDto),
                        error -> {
                            error.printStackTrace();
                            errorText.setText(ErrorMessages.resolve(error, this).getText());
                            loadingState.showError();
                        }));

    }

}
