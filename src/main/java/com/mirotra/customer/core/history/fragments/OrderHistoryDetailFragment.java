/*
 * Shows one order's details in a Compose view built in code, backed by a lazily created
 * OrderDetailViewModel and an activity-scoped ReviewLinksViewModel. The view model lazy is wired
 * from this package's small Function0 helpers. onCreateView starts watching the review status,
 * which copies a successful review result into the shared links when none are stored, and the
 * composed screen adds the map review view once links exist. onResume restarts polling while the
 * order is not closed, and onStop stops it.
 */
package com.mirotra.customer.core.history.fragments;

import maps.MapsHelper;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel;
import com.mirotra.customer.core.homescreen.view.ReviewOnMapsViewKt;
import com.mirotra.customer.core.order.compose.OrderHistoryScreenKt;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.ReviewRequest;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OrderHistoryDetailFragment extends BaseFragment {

    public static final String TAG = "OrderHistoryDetailFragment";

    public static final OrderHistoryDetailFragment.Companion Companion = new OrderHistoryDetailFragment.Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    private MapsHelper mapsHelper;
    /**
     * Taken from the host activity's ViewModelStore in onCreate, so other users of that store get
     * the same instance; it is null until onCreate runs.
     */
    private ReviewLinksViewModel reviewOnMapsViewModel;
    /**
     * Resolved on the first getValue, so the view model is created only when first needed, from
     * the producers set up in the constructor.
     */
    private final Lazy historyViewModel$delegate;

    public OrderHistoryDetailFragment() {
        Function0 factoryProducer = ViewModelFactoryProvider.INSTANCE;
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // With LazyThreadSafetyMode.NONE no lock guards initialization, so concurrent first reads
        // from several threads are not coordinated.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // The same owner lazy feeds both the store producer and the default factory fallback, so
        // the store and the fallback factory come from one owner.
        historyViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderDetailViewModel.class), new ViewModelStoreProvider(owner), factoryProducer == null ? new DefaultFactoryProvider(this, owner) : factoryProducer);
    }

    private final OrderDetailViewModel getHistoryViewModel() {
        return (OrderDetailViewModel)this.historyViewModel$delegate.getValue();
    }

    /**
     * Binds the observer to the view lifecycle, so it is dropped when that view is destroyed;
     * because onCreateView calls this, each new view registers its own observer.
     */
    private final void observeReviewState() {
        LiveData reviewState = this.getHistoryViewModel().getReviewStatus();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        final class ReviewStateObserver extends Lambda implements Function1 {
            ReviewStateObserver() {
                super(1);
            }

            /**
             * Only a Success state acts. It copies the view model's review result into the shared
             * links, but only when links are still null, so links already stored are not
             * overwritten and a null result is ignored.
             */
            public final void onReviewStateChanged(OrderDetailViewModel.ReviewState it) {
                if (it instanceof OrderDetailViewModel.ReviewState.Success) {
                    ReviewRequest reviewRequest = (ReviewRequest) getHistoryViewModel().getReviewResult().getValue();
                    if (reviewRequest != null) {
                        if (reviewOnMapsViewModel.getLinks().getValue() == null) {
                            reviewOnMapsViewModel.saveLinks(reviewRequest);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onReviewStateChanged((OrderDetailViewModel.ReviewState)o);
                return Unit.INSTANCE;
            }
        }
        ReviewStateObserver observer = new ReviewStateObserver();
        reviewState.observe(viewLifecycleOwner, new FunctionObserver(observer));
    }

    /**
     * Runs from onResume. A null status or CLOSED starts no polling; any other status starts
     * status polling, and delivery polling is added only when the order value object has type
     * DELIVERY, with a missing value object counting as no type.
     */
    private final void refreshOrderActions() {
        OrderDto.OrderStatuses status = (OrderDto.OrderStatuses) this.getHistoryViewModel().getOrderStatus().getValue();
        if (status != null && status != OrderDto.OrderStatuses.CLOSED) {
            this.getHistoryViewModel().startStatusPolling();
            HistoryOrderVo orderVo = (HistoryOrderVo) this.getHistoryViewModel().getOrderVo().getValue();
            OrderDto.OrderType orderType = orderVo != null ? orderVo.orderType : null;
            if (orderType == OrderDto.OrderType.DELIVERY) {
                this.getHistoryViewModel().startDeliveryPolling();
            }
        }
    }

    /**
     * Runs on each resume and calls markAvailable on the shared links view model only when links
     * are present; with no links it does nothing.
     */
    private final void resetReviewMap() {
        if (((ReviewLinksViewModel)reviewOnMapsViewModel).getLinks().getValue() != null) {
            ((ReviewLinksViewModel)reviewOnMapsViewModel).markAvailable();
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity fragmentActivity = requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragmentActivity);
        reviewOnMapsViewModel = (ReviewLinksViewModel)viewModelProvider.get(ReviewLinksViewModel.class);

        // This enabled callback is tied to the fragment's lifecycle, so while the fragment is
        // started a back press finishes the whole activity instead of popping back inside it.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OrderHistoryDetailFragment.this.requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called each time a view is created, before the Compose content exists.
        this.observeReviewState();
        Context context = this.requireContext();
        ComposeView composeView = new ComposeView(context, null, 0);

        // Composable content: on each composition it rereads the arguments and the links state,
        // then lays out a full-size box holding the order screen and, when links exist, the map
        // review view on top.
        final class ContentLambda extends Lambda implements Function2 {
            ContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips the body when the composer allows skipping and the change flags report
                // nothing to recompose.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1407975871, changed, -1,
                            "com.mirotra.customer.core.history.fragments.OrderHistoryDetailGoogleFragment.onCreateView.<anonymous>.<anonymous> (OrderHistoryDetailGoogleFragment.kt:68)");
                }
                BaseBundle arguments = getArguments();
                String orderId;
                // A missing bundle or a missing orderId key gives an empty id instead of null, so
                // OrderHistoryScreen always gets a string.
                if (arguments == null || (orderId = arguments.getString("orderId")) == null) {
                    orderId = "";
                }
                BaseBundle arguments1 = getArguments();
                // Null when there are no arguments; a bundle without the key gives false, because
                // getBoolean defaults to false.
                Boolean fromCheckout = arguments1 != null ? Boolean.valueOf(arguments1.getBoolean("fromCheckout")) : null;
                // Turns the shared links LiveData into Compose state, so a change in the links
                // recomposes this content and can add or remove the review view.
                State reviewLinks = LiveDataAdapterKt.observeAsState(reviewOnMapsViewModel.getLinks(), composer, 8);
                Modifier modifier = SizeKt.e(Modifier.Companion, 0.0F, 1, null);
                ComposeView view = composeView;
                OrderHistoryDetailFragment fragment = OrderHistoryDetailFragment.this;
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 nodeConstructor = node.getConstructor();
                // The layout node is created only on the first insertion; on later recompositions
                // the existing node is reused.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.a(composer);
                Updater.b(updater, measurePolicy, node.getSetMeasurePolicy());
                Updater.b(updater, localMap, node.getSetResolvedCompositionLocals());
                Function2 setKeyHash = node.getSetCompositeKeyHash();
                // The key hash is written to the node only when inserting or when it differs from
                // the remembered value, which avoids a redundant update.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                    updater.updateRememberedValue(keyHash);
                    updater.apply(keyHash, setKeyHash);
                }
                Updater.b(updater, materializedModifier, node.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The back action gets the fromCheckout flag and this view, so a back press on the
                // screen follows BackAction's checkout rule.
                OrderHistoryScreenKt.OrderHistoryScreen(view.getContext(), orderId, fragment.getHistoryViewModel(), new BackAction(fromCheckout, view, fragment), false, composer, 520, 16);
                // Puts the conditional review view in its own group, so it can appear or disappear
                // between compositions.
                composer.startReplaceGroup(1408919372);
                if (reviewRequest(reviewLinks) != null) {
                    ReviewOnMapsViewKt.ReviewOnMapsView(reviewOnMapsViewModel, composer, 8);
                }
                composer.endReplaceGroup();
                // Closes the box node started above; the start and end calls must stay paired.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            private ReviewRequest reviewRequest(State reviewLinks) {
                return (ReviewRequest) reviewLinks.getValue();
            }
        }
        // The lambda reruns on recomposition, so the arguments and links are read again each time
        // rather than once here.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1407975871, true, new ContentLambda()));
        return (View)composeView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = this.getView();
        // Disposes the Compose content only when the fragment's view is a ComposeView; in any
        // other case nothing is disposed.
        AbstractComposeView composeView = view instanceof ComposeView ? (ComposeView)view : null;
        if (composeView != null) {
            composeView.disposeComposition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen restarts the polling that onStop
        // stopped.
        this.resetReviewMap();
        this.refreshOrderActions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling each time the fragment leaves the started state; onResume restarts it.
        this.getHistoryViewModel().stopPolling();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Both arguments are read back in the composed content: orderId picks the order to show,
         * and fromCheckout picks BackAction's branch.
         */
        public final OrderHistoryDetailFragment newInstance(String orderId, boolean fromCheckout) {
            OrderHistoryDetailFragment fragment = new OrderHistoryDetailFragment();
            Bundle args = new Bundle();
            args.putString("orderId", orderId);
            args.putBoolean("fromCheckout", fromCheckout);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
