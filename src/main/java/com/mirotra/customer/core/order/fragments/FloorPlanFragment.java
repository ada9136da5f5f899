/*
 * Lets the user pick a table from a floor plan for the current order. onViewCreated reads the
 * table_id and is_order_has_date arguments, takes the host activity's OrderView as the
 * FloorPlanHost, builds the state controller and list, and calls loadFloorPlans, which zips the
 * host's floor plans with its reservations and hands both to showFloorPlans on the main thread.
 * showFloorPlans picks a screen by plan count. A QR path, gated on camera permission with request
 * code 201, resolves a scanned code to a table across all plans and hands it to
 * host.onTableSelected.
 */
package com.mirotra.customer.core.order.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.TableClickListener;
import com.mirotra.customer.core.common.misc.qr.BarcodeScannerDialog;
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.views.floorplan.FloorplanParentView;
import com.mirotra.customer.core.common.views.floorplan.TableButton;
import com.mirotra.customer.core.order.adapters.FloorPlanAdapter;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;

import analytics.Analytics;
import errors.ErrorMessages;
import order.OrderHost;

import java.util.Date;
import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;

import rx.android.schedulers.AndroidSchedulers;

public class FloorPlanFragment extends BaseFragment {

    public static final String TAG = "FloorPlanFragment";

    private FloorplanParentView floorPlanView;
    private StateViewController stateViewController;
    private RecyclerView recyclerView;
    private FloorPlanAdapter adapter;
    /**
     * Table to preselect, from the table_id argument; may be null and is reapplied each time a
     * plan is drawn.
     */
    private String tableId;
    /**
     * Only decides whether dateLabel is visible; the label text comes from host.getOrderDate().
     */
    private boolean orderHasDate;
    private FloorPlanHost host;
    /**
     * Turns a scanned string into a Single<Boolean>; null until onViewCreated assigns it, which is
     * why both scanner openings check it.
     */
    private rx.functions.Func1<String, rx.Single<Boolean>> qrCallback;
    private TextView dateLabel;

    FloatingActionButton scanButton;

    public FloorPlanFragment() {
    }

    /**
     * tableId may be null; both values are read back in onViewCreated.
     */
    public static FloorPlanFragment newInstance(@Nullable String tableId, boolean orderHasDate) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_floorplan);
        args.putString("table_id", tableId);
        args.putBoolean("is_order_has_date", orderHasDate);
        FloorPlanFragment fragment = new FloorPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        floorPlanView = (FloorplanParentView) findView(R.id.floorPlanView);
        recyclerView = (RecyclerView) findView(R.id.floor_plan_list);
        dateLabel = (TextView) findView(R.id.date_label);
        scanButton = (FloatingActionButton) findView(R.id.scan_button);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 201 matches the code the scan button uses for its camera request; other codes are
        // ignored.
        if (requestCode == 201) {
            // The scanner opens only when exactly one result came back and it is a grant; a denial
            // or an empty result array shows the no-camera-permission message.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (qrCallback != null) {
                    new BarcodeScannerDialog(this, true, 0, qrCallback).onScannerReady();
                }
            } else {
                DialogHelper.showMessage(requireActivity(), getString(R.string.no_camera_permission));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("mirotra.customer.order.tables");

        // requireActivity throws when detached; the activity must be an OrderHost whose OrderView
        // serves as FloorPlanHost.
        host = ((OrderHost) requireActivity()).getOrderView();
        Bundle args = getArguments();
        if (args != null) {
            tableId = args.getString("table_id");
            orderHasDate = args.getBoolean("is_order_has_date");
        }

        // Four states: progress, the single plan view as content, the toolbar as the empty view
        // and the plan list as the list view.
        stateViewController = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.progress))
                .contentView(view.findViewById(R.id.floorPlanView))
                .emptyView(view.findViewById(R.id.toolbar))
                .listView(view.findViewById(R.id.floor_plan_list))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerDecorator = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecorator);

        loadFloorPlans();

        dateLabel.setOnClickListener(v -> ((OrderHost) requireActivity()).getOrderView().openDatePicker());
        dateLabel.setVisibility(orderHasDate ? View.VISIBLE : View.GONE);

        // a scanned code selects the matching table from any floor plan
        qrCallback = s -> rx.Single.fromCallable(() -> {
            // Because the lookup is only subscribed inside the callable, true is returned as soon
            // as it starts, whether or not a table matches.
            host.getFloorPlans().subscribe(floorPlans -> {
                // A code that names no table gives null, and nothing is selected.
                String tid = ApiClientManager.parseTableId(s);
                if (tid != null) {
                    for (FloorPlanDto floorPlan : floorPlans) {
                        // Plans are searched in list order and the first one holding the table
                        // wins; the button is null since no on-screen button was tapped.
                        TableDto tableDto = floorPlan.findTable(tid, false);
                        if (tableDto != null) {
                            host.onTableSelected(null, tableDto);
                            return;
                        }
                    }
                }
            }, Logger::error);

            return true;
        });
        // With camera permission already granted the scanner opens at once; otherwise permission
        // is requested with code 201 and onRequestPermissionsResult continues.
        scanButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(Application.getInstance().getBaseContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (qrCallback != null) {
                    new BarcodeScannerDialog(this, true, 0, qrCallback).onScannerReady();
                }
            } else {
                ActivityCompat.requestPermissions(
                        Application.getInstance().getCurrentActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        201);
            }
        });
    }

    /**
     * Each call shows progress, refreshes the date label and starts a new combined request for
     * floor plans and reservations.
     */
    public void loadFloorPlans() {
        stateViewController.showProgress();

        Date date = host.getOrderDate();
        // A null order date shows the no-date text instead of a formatted date.
        if (date != null) {
            dateLabel.setText(getString(R.string.floorplan_date_label, CustomerFormatHelper.formatDateTimeWithLocale(date)));
        } else {
            dateLabel.setText(R.string.floor_plan_no_date);
        }

        // zipWith emits only after both Singles succeed; if either fails, the error handler runs
        // and no plans are drawn.
        rx.Single<Pair<List<FloorPlanDto>, Map<String, List<ReservationDto>>>> observable = host.getFloorPlans()
                .zipWith(host.getReservations(), (floorPlans, stringListMap) -> new Pair<>(floorPlans, stringListMap));

        // Results are delivered on the scheduler from AndroidSchedulers.mainThread() before any views are touched.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showFloorPlans(pair.first, pair.second), throwable -> {
                    Logger.error(throwable);
                    // The error dialog and content state are applied only while isMapReady()
                    // holds; otherwise the failure is only logged.
                    if (isMapReady()) {
                        setDialog(ErrorMessages.createDialog(throwable, this));
                        stateViewController.showContent();
                    }
                });

    }

    /**
     * Chooses the screen by plan count: null or none gives the select-plan title and the empty
     * state; exactly one is drawn directly; for three plans the plan view is cleared and a list of
     * the three is shown, and tapping one draws it. Nothing happens when isMapReady() is false.
     */
    private void showFloorPlans(List<FloorPlanDto> floorPlans, Map<String, List<ReservationDto>> reservationsMap) {
        if (!isMapReady()) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (floorPlans == null || floorPlans.isEmpty()) {
            if (activity != null) {
                activity.setTitle(R.string.floor_plan_select_plan);
            }
            stateViewController.showEmpty();
        } else if (floorPlans.size() == 1) {
            if (activity != null) {
                activity.setTitle(R.string.floor_plan);
            }
            FloorPlanDto floorPlanLoaded = floorPlans.get(0);
            // Reservations are looked up by planId; a null map or a plan without an entry passes
            // null.
            floorPlanView.setFloorplan(floorPlanLoaded, host, reservationsMap != null ? reservationsMap.get(floorPlanLoaded.planId) : null);
            floorPlanView.setSelectedTableId(tableId);
            stateViewController.showContent();
        } else {
            if (activity != null) {
                activity.setTitle(R.string.floor_plan_select_plan);
            }
            floorPlanView.setFloorplan(null, host, null);
            adapter = new FloorPlanAdapter(getContext(), floorPlans, tableId, reservationsMap);
            // The listener keeps the activity and reservationsMap of this load, so a tapped plan
            // is drawn with the reservations fetched alongside it.
            adapter.setListener(floorPlanDto -> {
                if (activity != null) {
                    activity.setTitle(R.string.floor_plan);
                }
                floorPlanView.setFloorplan(floorPlanDto, host, reservationsMap != null ? reservationsMap.get(floorPlanDto.planId) : null);
                floorPlanView.setSelectedTableId(tableId);
                stateViewController.showContent();
            });
            recyclerView.setAdapter(adapter);
            stateViewController.showList();
        }
    }

    /**
     * Supplies floor plans, reservations and the order date, and receives table taps through
     * TableClickListener.
     */
    public interface FloorPlanHost extends TableClickListener {
        rx.Single<List<FloorPlanDto>> getFloorPlans();

        rx.Single<Map<String, List<ReservationDto>>> getReservations();

        @Nullable
        Date getOrderDate();

        /** A table found by its scanned code. */
        default void onTableSelected(TableButton button, TableDto table) {
            // By default a scanned table is handled like a tapped one, via setTable.
            setTable(button, table);
        }
    }
}
