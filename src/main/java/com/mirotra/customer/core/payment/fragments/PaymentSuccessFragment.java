/*
 * Shows the payment confirmation screen from the activity-scoped PaymentDetailsViewModel.
 * onViewCreated shows a loading state, fetches the view model and calls observeViewModel.
 * observeViewModel binds each LiveData (title, amount text, store, expected date and, per date,
 * the interval) to its cached view through FunctionObserver-wrapped Function1 classes, then sets
 * up the button, the success icon and the animations and reveals the content. Views are found once
 * in onViewReady, and the static accessors let the local classes and DateAmountBinder read them.
 * The button opens the order using the id, store id and number held by the view model.
 */
package com.mirotra.customer.core.payment.fragments;

import android.graphics.ImageDecoder;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSuccessFragment extends BaseFragment {
    /**
     * Holds the factory methods; the marker-taking constructor accepts null, as passed here.
     */
    public static final Companion Companion = new Companion(null);
    private final String screenName = "PaymentSuccessFragment";
    private Button doneButton;
    private ImageView iconView;
    private TextView subtitleView;
    private TextView headlineView;
    private TextView phraseView;
    private LinearLayout dateContainer;
    private TextView amountView;
    private TextView dateView;
    private StateViewController loadingState;
    /**
     * Set in onViewCreated from the activity's ViewModelProvider and null before that, so readers
     * check it; the date observer relies on it having been set before registration.
     */
    private PaymentDetailsViewModel viewModel;

    public PaymentSuccessFragment() {
    }

    /**
     * Target of the button's click lambda; it leads to shareReceipt, which opens the order screen.
     */
    private static final void onDoneClick(PaymentSuccessFragment fragment, View view) {
        fragment.shareReceipt();
    }

    /**
     * Gathers the order id, store id and order number from the view model and hands all three to
     * ActivityNavigator.openOrder with the current activity. Each value falls back to null when
     * the model, its LiveData or the current value is missing.
     */
    private final void shareReceipt() {
        FragmentActivity activity = this.getActivity();
        PaymentDetailsViewModel model = this.viewModel;
        Long orderNumber = null;
        String orderId = model != null ? model.getOrderId() : null;

        PaymentDetailsViewModel storeModel = this.viewModel;
        LiveData storeIdData;
        String storeId;
        // The LiveData is read with getValue, so only the latest value counts, and null means none
        // has been set yet.
        if (storeModel != null && (storeIdData = storeModel.storeId) != null) {
            storeId = (String) storeIdData.getValue();
        } else {
            storeId = null;
        }

        PaymentDetailsViewModel numberModel = this.viewModel;
        if (numberModel != null) {
            LiveData orderNumberData = numberModel.orderNumber;
            if (orderNumberData != null) {
                orderNumber = (Long) orderNumberData.getValue();
            }
        }

        ActivityNavigator.openOrder(activity, orderId, storeId, orderNumber);
    }

    /**
     * Runs once from onViewCreated, after viewModel is set. Each observer uses the view lifecycle
     * owner, so LiveData detaches it when the view is destroyed and a recreated view registers
     * fresh ones. The body is wrapped so that the checked IOException ImageDecoder can throw is
     * rethrown unchanged without a throws clause.
     */
    private final void observeViewModel() {
        try {
            PaymentDetailsViewModel model = this.viewModel;
            if (model != null) {
                // The activity title comes from orderNumberData; each emission replaces it.
                LiveData titleData = model.orderNumberData;
                if (titleData != null) {
                    LifecycleOwner owner = this.getViewLifecycleOwner();
                    final class TitleSetter extends Lambda implements Function1 {
                        TitleSetter() {
                            super(1);
                        }

                        public final void update(String title) {
                            PaymentSuccessFragment.this.requireActivity().setTitle(title);
                        }

                        @Override
                        public Object invoke(Object o) {
                            update((String) o);
                            return Unit.INSTANCE;
                        }
                    }
                    // Wrapping in FunctionObserver turns the local Function1 into a LiveData
                    // Observer; its invoke casts each value before calling update.
                    titleData.observe(owner, new FunctionObserver(new TitleSetter()));
                }
            }

            TextView headline = this.headlineView;
            if (headline != null) {
                // The headline text is fixed; only its animation comes later.
                headline.setText(this.getString(2131952667));
            }

            model = this.viewModel;
            if (model != null) {
                // amountTextData goes into subtitleView, the field bound to R.id.headline.
                LiveData amountTextData = model.amountTextData;
                if (amountTextData != null) {
                    LifecycleOwner owner = this.getViewLifecycleOwner();
                    final class SubtitleSetter extends Lambda implements Function1 {
                        SubtitleSetter() {
                            super(1);
                        }

                        public final void update(String text) {
                            // The view is read through the static accessor on each emission, so a
                            // missing view just skips the update.
                            TextView subtitle = PaymentSuccessFragment.getSubtitleView(PaymentSuccessFragment.this);
                            if (subtitle == null) {
                                return;
                            }
                            subtitle.setText(text);
                        }

                        @Override
                        public Object invoke(Object o) {
                            update((String) o);
                            return Unit.INSTANCE;
                        }
                    }
                    amountTextData.observe(owner, new FunctionObserver(new SubtitleSetter()));
                }
            }

            model = this.viewModel;
            if (model != null) {
                LiveData storeData = model.storeData;
                if (storeData != null) {
                    LifecycleOwner owner = this.getViewLifecycleOwner();
                    final class StoreBinder extends Lambda implements Function1 {
                        StoreBinder() {
                            super(1);
                        }

                        public final void update(StoreFullDto store) {
                            // A null store or a store without a tenant hides the phrase; otherwise
                            // the tenant's confirmationPhrase is shown and faded in.
                            if ((store != null ? store.tenant : null) != null) {
                                TextView phrase = PaymentSuccessFragment.getPhraseView(PaymentSuccessFragment.this);
                                if (phrase != null) {
                                    phrase.setText(store.tenant.confirmationPhrase);
                                }

                                TextView animatedPhrase = PaymentSuccessFragment.getPhraseView(PaymentSuccessFragment.this);
                                if (animatedPhrase != null) {
                                    AnimationHelper.animateIn(animatedPhrase, null);
                                }
                            } else {
                                View phrase = PaymentSuccessFragment.getPhraseView(PaymentSuccessFragment.this);
                                if (phrase != null) {
                                    phrase.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object o) {
                            update((StoreFullDto) o);
                            return Unit.INSTANCE;
                        }
                    }
                    storeData.observe(owner, new FunctionObserver(new StoreBinder()));
                }
            }

            model = this.viewModel;
            if (model != null) {
                LiveData expectedDateData = model.expectedDateData;
                if (expectedDateData != null) {
                    LifecycleOwner owner = this.getViewLifecycleOwner();
                    final class DateBinder extends Lambda implements Function1 {
                        DateBinder() {
                            super(1);
                        }

                        public final void update(Date date) {
                            // A null date hides the whole date block and registers no interval
                            // observer.
                            if (date == null) {
                                View container = PaymentSuccessFragment.getDateContainer(PaymentSuccessFragment.this);
                                if (container == null) {
                                    return;
                                }
                                container.setVisibility(View.GONE);
                                return;
                            }
                            // The container is made visible again in case an earlier null emission
                            // hid it.
                            View container = PaymentSuccessFragment.getDateContainer(PaymentSuccessFragment.this);
                            if (container != null) {
                                container.setVisibility(View.VISIBLE);
                            }

                            TextView dateText = PaymentSuccessFragment.getDateView(PaymentSuccessFragment.this);
                            if (dateText != null) {
                                dateText.setText(CustomerFormatHelper.formatDateMedium(date, false));
                            }

                            // viewModel is not null-checked here; it was non-null when this
                            // observer was registered, and the shown code never clears it.
                            PaymentDetailsViewModel fragmentModel = PaymentSuccessFragment.getViewModel(PaymentSuccessFragment.this);
                            LiveData intervalData = fragmentModel.expectedIntervalData;
                            LifecycleOwner intervalOwner = PaymentSuccessFragment.this.getViewLifecycleOwner();
                            // Each non-null date registers a new DateAmountBinder that captures
                            // that date, so its amount text pairs the interval with this date.
                            DateAmountBinder binder = new DateAmountBinder(PaymentSuccessFragment.this, date);
                            intervalData.observe(intervalOwner, new FunctionObserver(binder));
                        }

                        @Override
                        public Object invoke(Object o) {
                            update((Date) o);
                            return Unit.INSTANCE;
                        }
                    }
                    expectedDateData.observe(owner, new FunctionObserver(new DateBinder()));
                }
            }

            TextView button = this.doneButton;
            if (button != null) {
                button.setText(2131952582);
            }

            View clickableButton = this.doneButton;
            if (clickableButton != null) {
                PaymentSuccessFragment fragment = this;
                // The click goes through the static onDoneClick with this fragment captured.
                clickableButton.setOnClickListener(view -> onDoneClick(fragment, view));
            }

            StateViewController controller = this.loadingState;
            if (controller != null) {
                // Content is revealed once all observers are registered; values that arrive later
                // update views already on screen.
                controller.showContent();
            }

            // API 28 and up decode a resource that may be animated; below that a different still
            // image resource is used. Both get the same colour tint in SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= 28) {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(this.getResources(), 2131231270));
                Intrinsics.checkNotNullExpressionValue(drawable, "decodeDrawable(...)");
                ImageView icon = this.iconView;
                if (icon != null) {
                    icon.setImageDrawable(drawable);
                }

                AnimatedImageDrawable animated;
                // Only an AnimatedImageDrawable is tinted and started; a still drawable is shown
                // untinted.
                if (drawable instanceof AnimatedImageDrawable) {
                    animated = (AnimatedImageDrawable) drawable;
                } else {
                    animated = null;
                }

                if (animated != null) {
                    // A repeat count of 0 makes the animation play once and stop.
                    animated.setRepeatCount(0);
                }

                if (drawable instanceof AnimatedImageDrawable) {
                    animated = (AnimatedImageDrawable) drawable;
                } else {
                    animated = null;
                }

                if (animated != null) {
                    animated.setColorFilter(ContextCompat.getColor(this.requireContext(), 2131099780), PorterDuff.Mode.SRC_ATOP);
                }

                if (drawable instanceof AnimatedImageDrawable) {
                    animated = (AnimatedImageDrawable) drawable;
                } else {
                    animated = null;
                }

                if (animated != null) {
                    animated.start();
                }
            } else {
                ImageView icon = this.iconView;
                if (icon != null) {
                    // Below API 28 the still image gets its tint through the ImageView itself.
                    icon.setImageResource(2131231269);
                }

                icon = this.iconView;
                if (icon != null) {
                    icon.setColorFilter(ContextCompat.getColor(this.requireContext(), 2131099780), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // Headline and subtitle fade in last, after the icon has been set.
            TextView animatedHeadline = this.headlineView;
            if (animatedHeadline != null) {
                AnimationHelper.animateIn(animatedHeadline, null);
            }

            TextView animatedSubtitle = this.subtitleView;
            if (animatedSubtitle != null) {
                AnimationHelper.animateIn(animatedSubtitle, null);
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates as it is.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * These static accessors expose private views to the local observer classes and to
     * DateAmountBinder; each returns null before onViewReady has run.
     */
    public static final TextView getPhraseView(PaymentSuccessFragment fragment) {
        return fragment.phraseView;
    }

    public static final TextView getDateView(PaymentSuccessFragment fragment) {
        return fragment.dateView;
    }

    public static final LinearLayout getDateContainer(PaymentSuccessFragment fragment) {
        return fragment.dateContainer;
    }

    public static final TextView getAmountView(PaymentSuccessFragment fragment) {
        return fragment.amountView;
    }

    public static final TextView getSubtitleView(PaymentSuccessFragment fragment) {
        return fragment.subtitleView;
    }

    public static final PaymentDetailsViewModel getViewModel(PaymentSuccessFragment fragment) {
        return fragment.viewModel;
    }

    public final StateViewController getLoadingState() {
        return this.loadingState;
    }

    /**
     * onViewCreated overwrites this with its own controller, so a value set earlier is replaced.
     */
    public final void setLoadingState(StateViewController controller) {
        this.loadingState = controller;
    }

    @Override
    protected String getLogTag() {
        return this.screenName;
    }

    @Override
    protected void onViewReady(View view) {
        // Ids and names cross here: subtitleView holds R.id.headline and headlineView holds
        // R.id.title.
        this.subtitleView = (TextView) findView(R.id.headline);
        this.headlineView = (TextView) findView(R.id.title);
        this.iconView = (ImageView) findView(R.id.icon);
        this.doneButton = (Button) findView(R.id.action_button);
        this.phraseView = (TextView) findView(R.id.text);
        this.dateContainer = (LinearLayout) findView(R.id.order_success_date_container);
        this.dateView = (TextView) findView(R.id.order_success_date);
        this.amountView = (TextView) findView(R.id.order_success_time_amount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Analytics.logScreen("shopapp.customer.payment.details");

        // The loading view covers the wrapper until observeViewModel calls showContent.
        StateViewController controller = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.loading_view))
                .contentView(view.findViewById(R.id.base_fragment_successful_wrapper))
                .inAnimation(2130772018)
                .outAnimation(2130772019)
                .build();
        this.loadingState = controller;
        if (controller != null) {
            controller.showLoading();
        }

        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Scoped to the activity, so this fragment shares the same PaymentDetailsViewModel
        // instance as other fragments of that activity, such as TipsFragment.
        this.viewModel = (PaymentDetailsViewModel) new ViewModelProvider(activity).get(PaymentDetailsViewModel.class);
        // Must follow the assignment above, since observeViewModel reads viewModel.
        this.observeViewModel();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need no throws clause;
        // the erased cast leaves the throwable itself unchanged.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds a fragment whose only argument is the layout id under layoutIdArg; newInstance
         * returns the same.
         */
        public final PaymentSuccessFragment create() {
            PaymentSuccessFragment fragment = new PaymentSuccessFragment();
            Bundle args = new Bundle();
            args.putInt("layoutIdArg", 2131558668);
            fragment.setArguments(args);
            return fragment;
        }

        /** create under the name the payment screen calls. */
        public final PaymentSuccessFragment newInstance() {
            return create();
        }
    }
}
