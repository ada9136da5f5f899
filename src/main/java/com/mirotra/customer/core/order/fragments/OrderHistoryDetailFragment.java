/*
 * Shows one order's history details in a Compose view and runs the background work around it. An
 * `OrderDetailViewModel` scoped to this fragment feeds the screen and polls the order status from
 * each resume until stop. That polling runs only while the order is loaded and not closed, and
 * delivery orders also poll their delivery. A `ReviewLinksViewModel` shared with the activity
 * takes the review links from the first successful review, and the view adds the review-on-maps
 * overlay once links exist. MapKit is initialised on create and follows start and stop; Back
 * finishes the activity.
 */
package com.mirotra.customer.core.order.fragments;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import W.Updater;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.yandex.mapkit.MapKitFactory;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;
import com.mirotra.customer.core.history.ViewModel.ViewModelFactory;
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel;
import com.mirotra.customer.core.homescreen.view.ReviewOnMapsViewKt;
import com.mirotra.customer.core.order.compose.OrderHistoryScreenKt;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.ReviewRequest;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OrderHistoryDetailFragment extends BaseFragment {
    public static final String TAG = "OrderHistoryDetailFragment";
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS = 8;

    /**
     * Scoped to the activity in `onCreate`, so its links outlive this fragment. It must be set
     * before the view is built, since `observeState` and the composable both read it.
     */
    private ReviewLinksViewModel reviewOnMapsViewModel;
    /**
     * Resolved on the first `getHistoryViewModel` call.
     */
    private final Lazy historyViewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Bit 4 of the mask marks `fromPush` as omitted and forces it to false; otherwise `z2` is
         * used as given. Example: mask 4 yields `fromPush` false whatever `z2` holds.
         */
        public static OrderHistoryDetailFragment newInstance$default(Companion companion, String str, boolean z, boolean z2, int i, Object obj) {
            if ((i & 4) != 0) {
                z2 = false;
            }
            return companion.newInstance(str, z, z2);
        }

        /**
         * Leaves `fromPush` out of the arguments; the view reads it with a false default, so the
         * order screen is still shown.
         */
        public final OrderHistoryDetailFragment newInstance(String str, boolean z) {
            OrderHistoryDetailFragment orderHistoryDetailFragment = new OrderHistoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", str);
            bundle.putBoolean("fromCheckout", z);
            orderHistoryDetailFragment.setArguments(bundle);
            return orderHistoryDetailFragment;
        }

        public final OrderHistoryDetailFragment newInstance(String str, boolean z, boolean z2) {
            OrderHistoryDetailFragment orderHistoryDetailFragment = new OrderHistoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", str);
            bundle.putBoolean("fromCheckout", z);
            bundle.putBoolean("fromPush", z2);
            orderHistoryDetailFragment.setArguments(bundle);
            return orderHistoryDetailFragment;
        }
    }

    public OrderHistoryDetailFragment() {
        // `factoryProducer` is set here, so the ternary below takes it and the view model is built
        // by `ViewModelFactory`.
        Function0 factoryProducer = () -> new ViewModelFactory();
        // The fragment itself is the owner, so the view model lives in this fragment's own
        // `ViewModelStore`.
        Function0 ownerProducer = () -> this;
        // `LazyThreadSafetyMode.NONE` takes no lock; the owner is looked up once, on first use.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        Function0 extrasProducer = null;
        this.historyViewModel = createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderDetailViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> {
                    // With no extras producer, the owner's default creation extras are used when
                    // it offers them, else empty extras.
                    if (extrasProducer != null) {
                        CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    if (factoryOwner != null) {
                        return factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                factoryProducer == null ? (Function0) () -> {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    if (factoryOwner != null) {
                        ViewModelProvider.Factory defaultFactory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (defaultFactory != null) {
                            return defaultFactory;
                        }
                    }
                    return getDefaultViewModelProviderFactory();
                } : factoryProducer);
    }

    /**
     * The view model lazy as the constructor builds it, with an extras producer: fragment 1.3.6's
     * createViewModelLazy takes the store and the factory only, so the extras are left to the
     * factory.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Lazy createViewModelLazy(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    private final OrderDetailViewModel getHistoryViewModel() {
        // The first call creates or fetches the view model from the fragment's store, which
        // requires the fragment to be attached.
        return (OrderDetailViewModel) this.historyViewModel.getValue();
    }

    private final void observeState() {
        LiveData reviewStatus = getHistoryViewModel().getReviewStatus();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 onReviewState = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((OrderDetailViewModel.ReviewState) obj);
                return Unit.INSTANCE;
            }

            // Only `Success` acts. The result is copied into the shared links only when none are
            // stored yet, so the first links are kept and a null result is ignored.
            public final void invoke(OrderDetailViewModel.ReviewState reviewState) {
                if (reviewState instanceof OrderDetailViewModel.ReviewState.Success) {
                    ReviewRequest reviewLinks = (ReviewRequest) getHistoryViewModel().getReviewResult().getValue();
                    if (reviewLinks != null) {
                        if (reviewOnMapsViewModel.getLinks().getValue() == null) {
                            reviewOnMapsViewModel.saveLinks(reviewLinks);
                        }
                    }
                }
            }
        };
        // Observing with the view's lifecycle owner drops the observer when that view is
        // destroyed, so each view built by `onCreateView` gets one observer of its own.
        reviewStatus.observe(viewLifecycleOwner, new FunctionObserver(onReviewState));
    }

    private final void loadOrderDetails() {
        // A null status means the order is not loaded yet, so nothing polls; closed orders are not
        // polled either. A null history order skips delivery polling.
        OrderDto.OrderStatuses orderStatuses = (OrderDto.OrderStatuses) getHistoryViewModel().getOrderStatus().getValue();
        if (orderStatuses != null && orderStatuses != OrderDto.OrderStatuses.CLOSED) {
            getHistoryViewModel().startStatusPolling();
            HistoryOrderVo historyOrderVo = (HistoryOrderVo) getHistoryViewModel().getHistoryOrder().getValue();
            if ((historyOrderVo != null ? historyOrderVo.orderType : null) == OrderDto.OrderType.DELIVERY) {
                getHistoryViewModel().startDeliveryPolling();
            }
        }
    }

    private final void releaseReviewOnMaps() {
        // Runs on every resume; `markAvailable` is called only while links are stored.
        if (reviewOnMapsViewModel.getLinks().getValue() != null) {
            reviewOnMapsViewModel.markAvailable();
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireContext();
        // Initialised here so MapKit is ready before `onStart` calls `MapKitFactory`.
        MapKitInitializer.initialize(context);
        FragmentActivity activity = requireActivity();
        this.reviewOnMapsViewModel = (ReviewLinksViewModel) new ViewModelProvider(activity).get(ReviewLinksViewModel.class);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OrderHistoryDetailFragment.this.requireActivity().finish();
            }
        };
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started; Back then finishes the whole activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs for every new view and registers against that view's lifecycle.
        observeState();
        Context requireContext = requireContext();
        ComposeView composeView = new ComposeView(requireContext, null, 0);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1430789865, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                // When the masked change flags equal 2 and the composer allows skipping, the group
                // is skipped in the else branch; otherwise the content is composed.
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1430789865, i, -1, "com.mirotra.customer.core.order.fragments.OrderHistoryDetailYandexFragment.onCreateView.<anonymous>.<anonymous> (OrderHistoryDetailYandexFragment.kt:79)");
                    }
                    Bundle arguments = OrderHistoryDetailFragment.this.getArguments();
                    String string = arguments != null ? arguments.getString("orderId") : null;
                    // A missing `orderId` is passed on as an empty string.
                    if (string == null) {
                        string = "";
                    }
                    Bundle arguments2 = OrderHistoryDetailFragment.this.getArguments();
                    // Null when there are no arguments; `navigateBack` treats null the same as
                    // false.
                    Boolean fromCheckout = arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("fromCheckout")) : null;
                    // Subscribes to the shared links, so the composition reruns when they change
                    // and the overlay can appear.
                    State reviewLinksState = LiveDataAdapterKt.observeAsState(reviewOnMapsViewModel.getLinks(), composer, 8);
                    Bundle arguments3 = OrderHistoryDetailFragment.this.getArguments();
                    Boolean fromPush = null;
                    if (arguments3 != null) {
                        // A missing key reads as false, so `fromPush` is null only without
                        // arguments, and then the order screen is not shown.
                        fromPush = Boolean.valueOf(arguments3.getBoolean("fromPush", false));
                    }
                    Modifier modifier = SizeKt.e(Modifier.Companion, 0.0f, 1, null);
                    ComposeView composeView2 = composeView;
                    OrderHistoryDetailFragment orderHistoryDetailFragment = OrderHistoryDetailFragment.this;
                    // Both children sit in one Box layout node aligned top-start; the node is
                    // created when inserting and reused on recomposition.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 nodeFactory = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeUpdater = Updater.a(composer);
                    Updater.b(nodeUpdater, measurePolicy, companion.getSetMeasurePolicy());
                    Updater.b(nodeUpdater, localMap, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    // The composite key hash is applied only when inserting or when it differs
                    // from the remembered value.
                    if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        nodeUpdater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                        nodeUpdater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.b(nodeUpdater, materializedModifier, companion.getSetModifier());
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // Each optional child sits in its own replace group with its own key.
                    composer.startReplaceGroup(1688845512);
                    if (fromPush != null) {
                        OrderHistoryScreenKt.OrderHistoryScreen(composeView2.getContext(), string, orderHistoryDetailFragment.getHistoryViewModel(), new Function0() {
                            @Override
                            public Object invoke() {
                                navigateBack();
                                return Unit.INSTANCE;
                            }

                            public final void navigateBack() {
                                // Coming from checkout, back opens the home screen. Otherwise it
                                // dispatches a back press to the registered callbacks, such as the
                                // one from `onCreate` that finishes the activity.
                                if (Intrinsics.areEqual(fromCheckout, Boolean.TRUE)) {
                                    ActivityNavigator.openHome(composeView2.getContext());
                                } else {
                                    orderHistoryDetailFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                }
                            }
                        }, fromPush.booleanValue(), composer, 520, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1688867822);
                    // The overlay is composed only while the shared links are non-null.
                    if (readReviewRequest(reviewLinksState) != null) {
                        ReviewOnMapsViewKt.ReviewOnMapsView(orderHistoryDetailFragment.reviewOnMapsViewModel, composer, 8);
                    }
                    composer.endReplaceGroup();
                    // Closes the node opened by `startReusableNode`; the two calls must stay
                    // paired.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }

            private ReviewRequest readReviewRequest(State state) {
                return (ReviewRequest) state.getValue();
            }
        }));
        return composeView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        // Disposes the composition when the fragment's view is a `ComposeView`, so it does not
        // outlive the view.
        ComposeView composeView = view instanceof ComposeView ? (ComposeView) view : null;
        if (composeView != null) {
            composeView.disposeComposition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume first marks stored review links available, then restarts the polling that
        // `onStop` halted.
        releaseReviewOnMaps();
        loadOrderDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapKit's start and stop follow the fragment's own `onStart` and `onStop`.
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the fragment stops; `onResume` starts it again if the order still
        // qualifies.
        getHistoryViewModel().stopPolling();
        MapKitFactory.getInstance().onStop();
    }
}
