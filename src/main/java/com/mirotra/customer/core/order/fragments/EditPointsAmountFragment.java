/*
 * Lets the user choose how many loyalty points to spend, capped at a maximum passed in the
 * arguments. On resume it loads the account balance for the tenant and derives a default
 * selection. A summary label then shows that selection against the total, and the input is
 * prefilled. A NumberLimitWatcher on the input reports values through setPointsText, which
 * rewrites the text with the watcher detached. The fragment keeps three counters: the balance, the
 * cap and the current selection.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.NumberLimitWatcher;

import analytics.Analytics;
import errors.ErrorMessages;

public class EditPointsAmountFragment extends BaseFragment {

    private static final String TAG = "EditPointsAmountFragment";

    private TextView infoText;
    private TextView amountLabel;
    private EditText pointsInput;

    private NumberLimitWatcher pointsWatcher;
    private StateViewController pointsHelper;

    /**
     * The cap read from the arguments; it is 0 when no arguments were supplied.
     */
    private int maxPointsUse;
    /**
     * The full balance returned by the repository, or 0 until a load succeeds.
     */
    private int totalPoints;
    /**
     * The default amount to spend, computed as min(totalPoints, maxPointsUse).
     */
    private int selectedPoints;
    private String tenantId;

    /**
     * maxPointsUse must not be null, because putInt unboxes it to an int.
     */
    public static EditPointsAmountFragment newInstance(Integer maxPointsUse, String tenantId) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_edit_loyalty_points_amount);
        args.putInt("max_points_use", maxPointsUse);
        args.putString("tenant_id", tenantId);
        EditPointsAmountFragment fragment = new EditPointsAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        infoText = findView(R.id.txt_edit_loyalty_points_info);
        amountLabel = findView(R.id.edit_loyalty_points_amount_label);
        pointsInput = findView(R.id.edit_loyalty_points_amount);
        showKeyboardFor(pointsInput);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen("mirotra.customer.points");
        Bundle args = getArguments();
        if (args != null) {
            maxPointsUse = args.getInt("max_points_use");
            tenantId = args.getString("tenant_id");
        } else {
            maxPointsUse = 0;
            tenantId = null;
        }
        totalPoints = 0;
        selectedPoints = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This relies on pointsHelper, which is built in onViewCreated; the fragment lifecycle
        // runs that method before onResume.
        pointsHelper.showLoading();
        Application.getAppComponent().getPointsRepository().getPoints(tenantId)
                .map(call -> {
                    // The wrapped value is expected to be an Integer, and a missing value counts
                    // as zero points.
                    Object points = ((ValueWrapperDto) call.result).value;
                    return points != null ? (Integer) points : 0;
                })
                .doOnSuccess(points -> totalPoints = points)
                .map(points -> Math.min(points, maxPointsUse))
                .doOnSuccess(defaultSelection -> selectedPoints = defaultSelection)
                .subscribe(
                        pointsResult -> refreshSummary(),
                        err -> {
                            // On failure the summary is still refreshed with the counters already
                            // held, which are zeros after onCreate, so the loading view is
                            // replaced by content. The error dialog is shown only if isMapReady
                            // reports true.
                            Logger.logError(err);
                            refreshSummary();
                            if (isMapReady()) {
                                setDialog(ErrorMessages.createErrorDialog(err, this));
                            }
                        }
                );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.bonus_points_dialog_title);

        pointsHelper = new StateViewController.Builder()
                .setContentView(view.findViewById(R.id.edit_loyalty_points_container))
                .setErrorView(view.findViewById(R.id.edit_loyalty_points_error_layout))
                .setLoadingView(view.findViewById(R.id.edit_loyalty_points_loading_layout))
                .setEnterAnimation(R.anim.error_enter)
                .setExitAnimation(R.anim.error_exit)
                .build();
        pointsHelper.showLoading();

        // The watcher starts with the cap as its limit, and refreshSummary later lowers that limit
        // to the loaded selection.
        pointsWatcher = new NumberLimitWatcher(maxPointsUse, this::setPointsText);

        pointsInput.addTextChangedListener(pointsWatcher);
        // Selecting all text on focus lets a new number replace the prefilled amount instead of
        // being appended to it.
        pointsInput.setSelectAllOnFocus(true);
    }

    private void refreshSummary() {
        // After a late load result, nothing is touched unless isMapReady reports true.
        if (!isMapReady()) {
            return;
        }
        // The limit becomes the derived selection. With 350 points and a cap of 200, the input is
        // limited to 200.
        pointsWatcher.setLimit(selectedPoints);

        // The label is built from a plural string for the selected amount, for example "200
        // points", plus the total as plain text.
        amountLabel.setText(getString(R.string.edit_loyalty_points_info, getResources().getQuantityString(R.plurals.points, selectedPoints, selectedPoints), String.valueOf(totalPoints)));
        pointsInput.setText(String.valueOf(selectedPoints));
        pointsHelper.showContent();
    }

    // The watcher is detached while the text is set so that it is not notified of its own change.
    private void setPointsText(Integer selectedPoints) {
        if (pointsWatcher != null) {
            pointsInput.removeTextChangedListener(pointsWatcher);
        }
        String amount = String.valueOf(selectedPoints);
        pointsInput.setText(amount);
        pointsInput.addTextChangedListener(pointsWatcher);
    }
}
