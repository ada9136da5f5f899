/*
 * Builds and adjusts Android views for the map info windows, plus shared view helpers.
 * createHeaderView and createDetailView inflate popup layouts without a parent, cap text widths at
 * 300 dp with ellipsized line limits, and hide any row whose content is missing. The StoreMarker
 * overload and createMarkerView feed the same header builder. The remaining static helpers cover
 * click delays, animation reset, line-count animation, outlines, margins and visibility or enabled
 * state, most of them tolerating a null view.
 */
package com.mirotra.customer.core.common.misc;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.InfoWindowText;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.deliveryzone.models.DeliveryZone;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ViewUtils {
    public static View createHeaderView(Context context, InfoWindowText header) {
        // Inflated with a null root, so the XML root's layout params are not applied; the caller
        // attaches the returned view.
        View infoPanel = LayoutInflater.from(context).inflate(R.layout.pop_up_text_templates, null, false);

        TextView tvHeader = infoPanel.findViewById(R.id.tv_header);
        TextView tvDescription = infoPanel.findViewById(R.id.tv_description);

        // 300 dp in pixels: a density of 2.0 gives 600 px, and the cast drops any fraction.
        int maxWidth = (int) (300 * context.getResources().getDisplayMetrics().density);
        tvHeader.setMaxWidth(maxWidth);
        tvHeader.setMaxLines(2);
        tvHeader.setEllipsize(TextUtils.TruncateAt.END);

        tvDescription.setMaxWidth(maxWidth);
        tvDescription.setMaxLines(3);
        tvDescription.setEllipsize(TextUtils.TruncateAt.END);

        // A null or empty title, as CryptoUtils.isNullOrEmpty judges it, removes the header row
        // instead of leaving blank space; the description row follows the same rule.
        if (CryptoUtils.isNullOrEmpty(header.getTitle())) {
            tvHeader.setVisibility(View.GONE);
        } else {
            tvHeader.setText(header.getTitle());
        }

        if (CryptoUtils.isNullOrEmpty(header.getDescription())) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setText(header.getDescription());
        }

        return infoPanel;
    }

    public static View createDetailView(Context context, final DeliveryZone zone, AvailableCurrency currency, boolean applyTopPadding) {
        View infoPanel = LayoutInflater.from(context).inflate(R.layout.pop_up_orderning_available, null, false);

        TextView tvHeader = infoPanel.findViewById(R.id.tv_header);
        TextView tvMinSum = infoPanel.findViewById(R.id.tv_min_order_sum);
        TextView tvMaxSum = infoPanel.findViewById(R.id.tv_max_order_sum);
        TextView tvCurrentOrderSum = infoPanel.findViewById(R.id.tv_current_order_sum);
        TextView tvPinInfoHeader = infoPanel.findViewById(R.id.tv_pin_info_header);
        ImageView btnCloseInfoWindow = infoPanel.findViewById(R.id.btn_close_info_window);

        int maxWidth = (int) (300 * context.getResources().getDisplayMetrics().density);
        tvHeader.setMaxWidth(maxWidth);
        tvHeader.setMaxLines(2);
        tvHeader.setEllipsize(TextUtils.TruncateAt.END);

        tvMinSum.setMaxWidth(maxWidth);
        tvMinSum.setMaxLines(1);
        tvMinSum.setEllipsize(TextUtils.TruncateAt.END);

        tvMaxSum.setMaxWidth(maxWidth);
        tvMaxSum.setMaxLines(2);
        tvMaxSum.setEllipsize(TextUtils.TruncateAt.END);

        tvCurrentOrderSum.setMaxWidth(maxWidth);
        tvCurrentOrderSum.setMaxLines(2);
        tvCurrentOrderSum.setEllipsize(TextUtils.TruncateAt.END);

        tvPinInfoHeader.setMaxWidth(maxWidth);
        tvPinInfoHeader.setMaxLines(2);
        tvPinInfoHeader.setEllipsize(TextUtils.TruncateAt.END);

        // The listener receives the clicked close icon as v, so a click hides that icon alone, not
        // the panel.
        btnCloseInfoWindow.setOnClickListener(v -> v.setVisibility(View.GONE));

        tvPinInfoHeader.setText(R.string.description_header_map_delivery_zone);

        // Counts visible text blocks to size the bottom padding. The base is five, and each of the
        // name, an out-of-range minimum, the maximum and the current sum adds one.
        int blocks = 5;

        if (CryptoUtils.isNullOrEmpty(zone.getName())) {
            tvHeader.setVisibility(View.GONE);
        } else {
            blocks++;
            tvHeader.setText(zone.getName());
        }

        if (zone.getMinimumSum() != null) {
            // Inside the range the hint replaces the minimum and adds no block; outside it the
            // formatted minimum is shown and counted.
            if (zone.isOrderInRange()) {
                tvMinSum.setText(context.getString(R.string.zone_in_range_hint));
            } else {
                tvMinSum.setText(context.getString(R.string.description_delivery_min_summ, CustomerFormatHelper.formatPrice(zone.getMinimumSum(), currency, true)));
                blocks++;
            }
        } else {
            tvMinSum.setVisibility(View.GONE);
        }

        // A maximum that is missing, or whose integer value is zero or less, hides the row.
        if (zone.getMaximumSum() != null && zone.getMaximumSum().intValue() > 0) {
            tvMaxSum.setText(context.getString(R.string.max_purchase_limit_message, CustomerFormatHelper.formatPrice(zone.getMaximumSum(), currency, true)));
            blocks++;
        } else {
            tvMaxSum.setVisibility(View.GONE);
        }

        // The current sum shows only when the order is out of range and its integer value lies
        // between 1 and 9999.
        if (zone.isOrderInRange() || zone.getOrderSum() == null || zone.getOrderSum().intValue() <= 0 || zone.getOrderSum().intValue() >= 10000) {
            tvCurrentOrderSum.setVisibility(View.GONE);
        } else {
            tvCurrentOrderSum.setText(context.getString(R.string.current_order_sum_out_range, CustomerFormatHelper.formatPrice(zone.getOrderSum(), currency, true)));
            blocks++;
        }

        if (applyTopPadding) {
            // Bottom padding is blocks × 15 dp. A named zone with an out-of-range minimum, a
            // maximum and no current-sum row gives 8 blocks, so 120 dp.
            infoPanel.setPadding(0, 0, 0, (int) ApiClientManager.dipToPixels(context, blocks * 15));
        }

        return infoPanel;
    }

    public static void setDelayedClickListener(final View target, View.OnClickListener onClickListener) {
        // Removes any current listener first, so taps during the next second do nothing.
        target.setOnClickListener(null);

        final WeakReference<View> weakRef = new WeakReference<>(target);
        // After 1000 ms on the main handler, the listener is attached as long as the weak
        // reference still returns the view.
        Application.mainHandler.postDelayed(() -> {
            View weakTarget = weakRef.get();
            if (weakTarget != null) {
                target.setOnClickListener(onClickListener);
            }
        }, 1000);
    }

    public static void resetAnimation(View view) {
        // Restores default transform values and clears the pending animation
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // Puts the pivot back at the centre from the measured size. The division is on ints, so a
        // 101 px height gives 50.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // Resets the view's shared property animator so the next animate() call starts with the
        // default interpolator and no delay.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }

    @SuppressLint("Range")
    public static void animateMaxLines(TextView textView, int maxLines) {
        if (textView.getLineCount() < maxLines) return; // no need to animate

        // getMaxLines returns -1 when no line-based limit is set, which is treated as the expanded
        // state. The code collapses by fixing the line count, then animates maxLines from the
        // current count to the limit over 200 ms.
        if (textView.getMaxLines() == -1) {
            textView.setMaxLines(maxLines);
            textView.setLines(maxLines);

            ObjectAnimator animation = ObjectAnimator.ofInt(textView, "maxLines", textView.getLineCount(), textView.getMaxLines());
            animation.setDuration(200).start();
        } else {
            // Expanding: the current height is pinned and the line cap lifted to the full count.
            // The view is then measured at the same exact width with unbounded height to learn the
            // full height, and the height is animated between the two over 250 ms.
            int startHeight = textView.getMeasuredHeight();
            textView.setHeight(startHeight);
            textView.setMaxLines(textView.getLineCount());
            textView.measure(
                    View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
            int endHeight = textView.getMeasuredHeight();
            ObjectAnimator animation = ObjectAnimator.ofInt(
                    textView, "height", startHeight, endHeight);
            animation.setDuration(250).start();
        }
    }

    public static View inflateContainer(Context context, boolean isTwoRowLayout) {
        // Uses the two-row layout when asked, otherwise the map container.
        View infoContainer = LayoutInflater.from(context)
                .inflate(isTwoRowLayout ? R.layout.pop_up_text_crate_container : R.layout.pop_up_text_map_container,
                        null, false);

        // Needed because inflating without a parent leaves no layout params: the width fills the
        // parent LinearLayout and the height wraps content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        infoContainer.setLayoutParams(layoutParams);

        return infoContainer;
    }

    public static void bringToFront(View someView) {
        // Moves the view to child index 0 of its parent by removing and re-adding it; a view
        // without a parent is left alone.
        ViewGroup parent = (ViewGroup) someView.getParent();

        if (null != parent) {
            parent.removeView(someView);
            parent.addView(someView, 0);
        }
    }

    public static void setBottomMargin(View view, int bottomMargin) {
        // The cast throws ClassCastException unless the view's layout params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams mainContentLP1 = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Skips setLayoutParams, and the relayout it requests, when the margin already matches.
        if (mainContentLP1.bottomMargin != bottomMargin) {
            mainContentLP1.bottomMargin = bottomMargin;
            view.setLayoutParams(mainContentLP1);
        }
    }

    public static void enable(View target) {
        // Null-tolerant, like setEnabledState, setVisibility and the visibility helpers that use
        // it.
        if (target != null) target.setEnabled(true);
    }

    public static void setEnabledState(View target, boolean enabled) {
        if (target != null) target.setEnabled(enabled);
    }

    public static void hide(View target) {
        // GONE drops the view from layout, while makeInvisible keeps its space.
        setVisibility(target, View.GONE);
    }

    public static void hideAll(List<Button> views) {
        // Unlike the single-view helpers, a null element throws NullPointerException.
        for (Button view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void makeInvisible(View target) {
        setVisibility(target, View.INVISIBLE);
    }

    public static void setOvalOutline(View target, int width, int height, boolean keepExisting) {
        // With keepExisting set, the outline is installed only when getOutlineProvider returns
        // null. Width and height are given in dp.
        if (target != null && (!keepExisting || target.getOutlineProvider() == null)) {
            target.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Converts dp through StringResources.dpToPx each time the outline is queried,
                    // and anchors the oval at the view's top-left corner.
                    outline.setOval(0, 0, StringResources.dpToPx(width), StringResources.dpToPx(height));
                }
            });
        }
    }

    public static void setCircleOutline(View target, int size, boolean keepExisting) {
        // A circle is an oval with both sides set to size.
        setOvalOutline(target, size, size, keepExisting);
    }

    public static void setTextIfPresent(TextView target, String text) {
        if (target != null) target.setText(text);
    }

    public static void setVisibility(View target, int visibility) {
        if (target != null) target.setVisibility(visibility);
    }

    public static void show(View target) {
        setVisibility(target, View.VISIBLE);
    }

    /** Expands a collapsed text or collapses it back to maxLines, animated. */
    public static void toggleMaxLines(TextView textView, int maxLines) {
        animateMaxLines(textView, maxLines);
    }

    /** A store pin's balloon on the store list map (its title and description). */
    public static View createMarkerView(Context context, InfoWindowText marker) {
        return createHeaderView(context, marker);
    }

    /** A store pin's header on the store picker's Yandex map: the store's name and description. */
    public static View createHeaderView(Context context, com.mirotra.customer.core.common.models.StoreMarker marker) {
        // Adapts the marker to InfoWindowText. The getters read the marker whenever the header
        // builder calls them, so the panel shows the marker's values at build time.
        return createHeaderView(context, new InfoWindowText() {
            @Override
            public String getTitle() {
                return marker.getName();
            }

            @Override
            public String getDescription() {
                return marker.getDescription();
            }
        });
    }
}
