/*
 * Shows the details of one promotion after a presenter delivers them. onCreate builds a Dagger
 * component around a PromoModule that holds this fragment and the promo id from the arguments,
 * then injects the presenter. onViewCreated builds the loading, content and error state controller
 * and asks the presenter to load. The presenter answers through the NetworkClient callbacks:
 * showPromoDetails fills the views bound in onViewReady and switches to the content state, while
 * showError switches to the error state and shows a resolved message. Weekly time periods are
 * grouped by weekday and drawn as one inflated row for each day that has periods.
 */
package com.mirotra.customer.core.promo.fragments;

import presenters.PromoDetailsPresenter;

import contracts.NetworkClient;

import errors.ErrorMessages;

import analytics.Analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.utils.AppUtils;
import com.mirotra.customer.core.promo.injection.components.DaggerPromoFragmentComponent;
import com.mirotra.customer.core.promo.injection.components.PromoFragmentComponent;
import com.mirotra.customer.core.promo.injection.modules.PromoModule;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import collection.WeekTimeIndex;

public class PromoDetailsFragment extends BaseFragment implements NetworkClient {

    /**
     * Returned as both the screen name and the log tag.
     */
    private static final String TAG = "PromoFragment";
    private TextView validityView;
    private PromoDetailsDto promo;
    private ImageView imageView;
    private TextView nameView;
    private TextView descriptionView;
    private TextView priceView;
    private TextView conditionsView;
    private TextView timePeriodsHeader;
    private LinearLayout timePeriodsContainer;
    private FrameLayout placeholderFrame;
    private TextView errorView;
    private StateViewController progressController;
    /**
     * Package-private so the members injector in this package can assign it; it is set in
     * onCreate, before onViewCreated calls loadPromoDetails on it.
     */
    PromoDetailsPresenter presenter;

    /**
     * Built once per fragment instance; the null check in onCreate reuses it if onCreate runs
     * again on the same instance.
     */
    private PromoFragmentComponent promoComponent;


    /**
     * dayOfWeek indexes both the short weekday names and the grouped periods, so both must use the
     * same Calendar day numbering. The row is inflated with attachToRoot false and attached only
     * at the end, so a day with no periods is inflated but never added to the container.
     */
    private void addDayRow(WeekTimeIndex timePeriods, LinearLayout timePeriodsContainer, LayoutInflater inflater, List<String> shortWeekDays, int dayOfWeek) {
        String day = shortWeekDays.get(dayOfWeek).toUpperCase();
        View dayView = inflater.inflate(R.layout.view_time_period_day, timePeriodsContainer, false);
        TextView dayTextView = dayView.findViewById(R.id.time_period_day_name);
        dayTextView.setText(day);
        LinearLayout perionsList = dayView.findViewById(R.id.time_period_list);
        if (timePeriods.get(dayOfWeek) != null && !((List<String>) timePeriods.get(dayOfWeek)).isEmpty()) {
            for (String timePeriod : (List<String>) timePeriods.get(dayOfWeek)) {
                TextView timePeriodTextView = (TextView) inflater.inflate(R.layout.view_time_period, perionsList, false);
                timePeriodTextView.setText(timePeriod);
                perionsList.addView(timePeriodTextView);
            }

            timePeriodsContainer.addView(dayView);
        }
    }

    private void showTimePeriods(PromoDetailsDto promo) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // getShortWeekdays is indexed by the Calendar day constants (SUNDAY = 1 up to SATURDAY =
        // 7), so the two loops below cover indices 1 to 7 and never read index 0.
        List<String> weekDays = Arrays.asList(new DateFormatSymbols().getShortWeekdays());
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

        WeekTimeIndex timePeriods = CustomerFormatHelper.groupByWeekday(promo.timePeriods);

        // Start at the locale's first day of the week, then wrap around to the days before it
        for (int weekday = firstDayOfWeek; weekday < weekDays.size(); weekday++) {
            addDayRow(timePeriods, timePeriodsContainer, inflater, weekDays, weekday);
        }

        // With firstDayOfWeek = Calendar.MONDAY (2) and eight name slots, the first loop emits 2
        // to 7 (Monday to Saturday) and this one emits 1 (Sunday); with SUNDAY (1) this loop runs
        // zero times.
        for (int weekday = 1; weekday < firstDayOfWeek; weekday++) {
            addDayRow(timePeriods, timePeriodsContainer, inflater, weekDays, weekday);
        }
    }

    /**
     * The promo id is read back in onCreate and handed to PromoModule; the layout resource goes in
     * under layoutIdArg.
     */
    public static Fragment newInstance(String promoId) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.f_promo_details);
        args.putString("promo_id", promoId);

        Fragment fragment = new PromoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out promo_id, so onCreate passes a null id to PromoModule.
     */
    public static PromoDetailsFragment newEmptyInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.f_promo_details);

        PromoDetailsFragment fragment = new PromoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPromoDetails(PromoDetailsDto promo) {
        // Drops results that arrive when the map check fails or when the fragment has no activity,
        // because the title, image and context calls below need an attached host.
        if (!isMapReady() || getActivity() == null)
            return;

        // The title is set only when the host is an AppCompatActivity that has a support action
        // bar.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(R.string.promo_detail_title);
            }
        }

        Analytics.trackPromo(promo.name);

        // The default promo picture covers all three cases: no image id, image still loading, and
        // image load failure.
        if (promo.imageDto != null && promo.imageDto.imageId != null) {
            ImageLoader.load(promo.imageDto.imageId, 300, true)
                    .placeholder(R.drawable.ic_default_promo_picture)
                    .error(R.drawable.ic_default_promo_picture)
                    .into(imageView);
        } else {
            ImageLoader.empty()
                    .placeholder(R.drawable.ic_default_promo_picture)
                    .into(imageView);
        }
        nameView.setText(promo.name);
        descriptionView.setText(promo.description);
        priceView.setText(CustomerFormatHelper.formatPrice(promo, getContext()));

        conditionsView.setText(CustomerFormatHelper.formatConditions(promo, getContext()));

        String validityText = CustomerFormatHelper.formatValidity(promo.validFrom, promo.validTo, getContext());
        // TextUtils.isEmpty treats null and "" alike, so the validity row is hidden whenever the
        // formatter has nothing to show.
        if(!TextUtils.isEmpty(validityText)) {
            validityView.setText(validityText);
            validityView.setVisibility(View.VISIBLE);
        } else {
            validityView.setVisibility(View.GONE);
        }

        // Without the map feature the body frame is hidden; it is also the click target that
        // onViewReady registers only when the map is enabled.
        if(!AppUtils.isMapEnabled()) {
            placeholderFrame.setVisibility(View.GONE);
        }

        // A null or empty period list hides the section header, so no header appears without rows
        // under it.
        if(promo.timePeriods == null || promo.timePeriods.isEmpty()) {
            timePeriodsHeader.setVisibility(View.GONE);
        } else {
            showTimePeriods(promo);
        }

        // The content state is shown only after every field above has been filled.
        progressController.showContent();
    }

    @Override
    public void showError(Throwable t) {
        progressController.showError();
        // The message shown comes from the object that ErrorMessages.resolve returns for this
        // throwable, with this fragment passed in as the second argument.
        errorView.setText(ErrorMessages.resolve(t, this).getMessage());
    }

    @Override
    public void hideProgress() {
        progressController.showLoading();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected void onViewReady(View v) {
        if (AppUtils.isMapEnabled()) {
            // Map clicks are forwarded to the presenter only when the map feature is on.
            setClickListenerById(R.id.body_frame, v1 -> presenter.onMapClicked());
        }

        // Each findView2 result is cast to the widget type that the layout uses for that id; a
        // mismatched id type throws ClassCastException here.
        imageView = (ImageView) findView2(R.id.iv_picture);
        nameView = (TextView) findView2(R.id.promo_details_name);
        descriptionView = (TextView) findView2(R.id.promo_details_description);
        priceView = (TextView) findView2(R.id.promo_details_price);
        conditionsView = (TextView) findView2(R.id.promo_details_conditions);
        timePeriodsHeader = (TextView) findView2(R.id.promo_details_valid_time_title);
        timePeriodsContainer = (LinearLayout) findView2(R.id.promo_details_valid_time_list);
        validityView = (TextView) findView2(R.id.promo_details_validity);

        placeholderFrame = (FrameLayout) findView2(R.id.body_frame);

        errorView = (TextView) findView2(R.id.error_message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing key give a null id, the same as newEmptyInstance.
        String promoId = args != null ? args.getString("promo_id") : null;

        if (promoComponent == null) {
            promoComponent = DaggerPromoFragmentComponent.builder()
                    .promoModule(new PromoModule(this, promoId))
                    .build();
        }
        promoComponent.inject(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setBackNavigationIcon(R.drawable.icn_close);
        // The controller must exist before the presenter is asked to load, because
        // showPromoDetails and showError both call into it.
        progressController = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.placeholder_loading))
                .contentView(view.findViewById(R.id.body))
                .errorView(view.findViewById(R.id.placeholder_error))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build();

        // Recorded on every view creation, so re-creating the view logs the screen again.
        Analytics.trackScreen("mirotra.customer.promo.details");
        presenter.loadPromoDetails();
    }

    @Override
    public void clearMessages() {
        Navigator.clearMessages(getContext());
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
