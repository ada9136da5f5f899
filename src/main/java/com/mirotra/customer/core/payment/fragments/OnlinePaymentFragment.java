/*
 * Runs an online payment for the order held by the shared PaymentDetailsViewModel, either as a web
 * form inside an embedded WebView or, in SBP mode, by opening an external payment link and polling
 * for the result. onViewCreated loads the order and asks the store's payment processor (or an
 * SbpProcessor) for a WebFormResult, then passes it to showWebForm or openPaymentUrl. In the
 * web-form path, PaymentWebViewClient watches page starts for successUrlMarker and calls the
 * processor's finishPaymentForm, while a JavaScript bridge named "Android" lets the page report a
 * transaction id, a cancellation or form readiness. Outcomes reach the host activity's
 * PaymentPresenter through completeOrder, showError or onPaymentCancelled, and a push listener
 * also completes the order when a PAID status arrives.
 */
package com.mirotra.customer.core.payment.fragments;

import app.ui.binding.FrameWebBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.RedeemDialogKt;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload;
import com.mirotra.customer.core.payment.errors.WebFormPaymentException;
import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.processors.BasePaymentProcessor;
import com.mirotra.customer.core.payment.processors.SbpProcessor;

import errors.ErrorMessages;
import host.PaymentPresenterHost;

import java.math.BigDecimal;

public class OnlinePaymentFragment extends BaseFragment implements PushDispatcher.OrderStatusListener {
    private static final String TAG = "OnlinePaymentFragment";

    private String sbpRedirectUrl;
    /**
     * Set from the loaded order in doOnSuccess, then passed to every processor call and compared
     * against incoming order status pushes.
     */
    private String orderId;

    private String storeId;

    /**
     * Set only by the JS bridge's getPaymentResponseFromGeideaPayment; handleRedirect uses it to
     * build a Geidea instrument, so that bridge call must happen before the success redirect.
     */
    private String transactionId;

    private PaymentDetailsViewModel viewModel;
    /**
     * Switches the screen between the progress view, the WebView as content and the error view.
     */
    StateViewController paymentController;

    TextView statusText;
    TextView secondaryText;


    private FrameWebBinding binding;

    // flag, indicating that we should skip the redirect request.
    private boolean skipNextRedirect = true;

    // marker url, on which is we should assume that payment is successfully finished.
    private String successUrlMarker;

    // payment selected payment processor
    private BasePaymentProcessor processor;

    /**
     * Created only when the "sbp" argument is true, so confirmPayment, cancelPayment and
     * ProcessorLifecycleObserver, which all dereference it, work only in SBP mode.
     */
    private SbpProcessor sbpProcessor;

    /**
     * Read from the arguments in onViewCreated; it picks the processor, the start request and the
     * subscriber (openPaymentUrl or showWebForm).
     */
    private boolean isSbp = false;

    /**
     * Becomes true at the first onPause, so onResume calls resumePolling only after polling has
     * been suspended once; the first resume after creation is skipped.
     */
    private boolean wasStarted = false;

    private PaymentProcessorType processorType;

    public OnlinePaymentFragment() {
    }

    /**
     * Puts the frame_web layout id under "layoutIdArg". No "sbp" key is written, so getBoolean
     * later yields false and this instance runs the web-form flow.
     */
    public static OnlinePaymentFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.frame_web);
        OnlinePaymentFragment fragment = new OnlinePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * putBoolean takes a primitive, so the Boolean is unboxed here and a null argument throws
     * NullPointerException.
     */
    public static OnlinePaymentFragment newSbpInstance(Boolean isSbp) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.frame_web);
        args.putBoolean("sbp", isSbp);
        OnlinePaymentFragment fragment = new OnlinePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        statusText = findView2(R.id.text1);
    }

    /**
     * Clears the success marker so a late page start cannot trigger finishPaymentForm, destroys
     * the WebView and stops push delivery. binding must already have been set by onViewCreated.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        successUrlMarker = null;
        binding.webView.destroy();
        PushDispatcher.getInstance().removeOrderListener(this);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FrameWebBinding.bind(view);

        Bundle args = getArguments();
        if (args != null) {
            isSbp = args.getBoolean("sbp");
        }

        registerBackHandler();

        // The SBP layout replaces the web form: the observer pauses and resumes polling with the
        // lifecycle, and the second setText overrides the first, so waitingTitle is the text
        // shown; the button becomes visible for cancelling.
        if (isSbp) {
            sbpProcessor = new SbpProcessor();
            getLifecycle().addObserver(new ProcessorLifecycleObserver());
            binding.textView.setText(R.string.open_bank_app);
            binding.textView.setGravity(Gravity.CENTER);
            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            binding.textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            binding.textView.setText(R.string.waitingTitle);
            binding.button.setVisibility(View.VISIBLE);
        }

        // The click runs cancelPayment, which needs sbpProcessor; the button is made visible only
        // in the SBP branch above.
        binding.button.setOnClickListener((v) -> cancelPayment());

        paymentController = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.order_submitting))
                .contentView(binding.webView)
                .errorView(view.findViewById(R.id.orderErrorState))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build();
        // Progress stays visible until onPageFinished, the Paynt bridge callback or an error
        // replaces it.
        paymentController.showProgress();

        requireActivity().setTitle(R.string.payment_title);

        // Scoped to the activity, so the order and the chosen payment instrument are shared with
        // the activity's other payment screens.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentDetailsViewModel.class);
        // doOnSuccess stores the ids and the non-SBP processor before flatMap requests the payment
        // start, whose tip comes from the presenter and whose instrument comes from the view
        // model.
        apply(viewModel.loadOrder(true, false)
                .doOnSuccess(order -> {

                    orderId = order.orderId;
                    storeId = order.store.id;
                    if (!isSbp) {
                        // Kept for showWebForm, onPageFinished and handleRedirect; in SBP mode it
                        // stays null and none of those run.
                        processor = order.store.getPaymentProcessor();
                    }
                    processorType = order.store.paymentProcessorType;

                })
                .flatMap(order -> {
                    final BigDecimal tipAmount = presenter().getTipAmount(order.orderId);
                    final PaymentInstrument instrument = viewModel.getPaymentInstrument().getValue();

                    if (isSbp) {
                        return sbpProcessor.requestSbpPayment(orderId, storeId, tipAmount, instrument);
                    }

                    return order.store.getPaymentProcessor().startPaymentForm(orderId, storeId, tipAmount, instrument);
                })
                .subscribe(isSbp ? this::openPaymentUrl : this::showWebForm, (error) -> {
                    Logger.logException(error);
                    if (error instanceof PosErrorContainer) {
                        showError(((PosErrorContainer) error).getLocalizedMessage());
                    } else {
                        showError(ErrorMessages.forError(error, Application.getInstance()).getMessage());
                    }
                }));

        // onOrderStatusChanged compares each payload's orderId with the field again,
        // case-insensitively.
        PushDispatcher.getInstance().registerOrderListener(orderId, this);
    }

    /**
     * Only on API 34 an always-enabled callback consumes back presses, so back does nothing there;
     * on other versions the default back handling applies. The callback is bound to the view
     * lifecycle and is removed together with the view.
     */
    public void registerBackHandler() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // disabled goBack to previous page, when back button pressed
                }
            });
        }
    }

    /**
     * Attempts to confirm SBP payment.
     */
    private void confirmPayment() {

        // Success completes the order, cancellation goes through the shared onCancelled, and an
        // error is forwarded only while the fragment is still attached, because presenter() needs
        // the activity.
        sbpProcessor.startPolling(orderId, storeId, new SbpProcessor.PaymentCallback() {

            @Override
            public void onSuccess() {
                presenter().completeOrder();
            }

            @Override
            public void onCancelled() {
                OnlinePaymentFragment.this.onCancelled();
            }

            @Override
            public void onError(final String message) {
                if (getActivity() != null)
                    presenter().showError(message);
            }
        });
    }

    /**
     * Attempts to cancel SBP payment.
     */
    private void cancelPayment() {
        // Goes through the SBP processor's confirmPayment with a context; on success the message
        // is shown through the presenter's showError path.
        sbpProcessor.confirmPayment(requireContext(), orderId, storeId, new SbpProcessor.PaymentCallback() {
            @Override
            public void onSuccess() {
                presenter().showError("Payment successfully cancelled.");
            }

            @Override
            public void onCancelled() {
                OnlinePaymentFragment.this.onCancelled();
            }

            @Override
            public void onError(final String message) {
                presenter().showError(message);
            }
        });
    }

    @Override
    public void onOrderStatusChanged(final OrderStatusChangedPayload payload) {
        // Reacts only to a PAID status for this order. Clearing the marker stops a later success
        // redirect from calling finishPaymentForm a second time, and the in-progress flag is
        // lowered before the order completes.
        if (getActivity() != null && orderId.equalsIgnoreCase(payload.orderId)) {
            if (payload.payStatus == OrderDto.PaymentStatus.PAID) {
                successUrlMarker = null;
                viewModel.setWebPaymentInProgress(false);
                presenter().completeOrder();
            }
        }
    }

    /**
     * @return PaymentPresenter of hosting Activity.
     */
    private PaymentPresenter presenter() {
        // The host activity must implement PaymentPresenterHost, or the cast throws
        // ClassCastException; when the fragment is detached, getActivity is null and the call
        // throws NullPointerException, which is why callers check it first.
        return ((PaymentPresenterHost) getActivity()).getPaymentPresenter();
    }


    /**
     * A new instance is created for each showWebForm call, so lastHtml, pageFinished and
     * errorHandled start fresh for every form. lastHtml carries the captured page HTML to
     * handleRedirect, and pageFinished stops further processing once the success redirect has been
     * handled.
     */
    class PaymentWebViewClient extends WebViewClient {

        private String lastHtml;
        private boolean pageFinished;
        private boolean errorHandled = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.debug(TAG, "onPageFinished " + url);

            // After the success path in onPageStarted, pageFinished is true, so later finishes
            // neither capture HTML nor cover the progress view with the web content.
            if (!pageFinished) {
                // The result arrives asynchronously as a JSON-encoded string; keeping it lets the
                // next onPageStarted pass the HTML of the page being left to handleRedirect.
                view.evaluateJavascript(
                        "document.documentElement.outerHTML.toString()",
                        h -> lastHtml = h
                );
                // Paynt hides the loading state itself via onPayntPaymentFormInitialized
                if(processor.processorType != PaymentProcessorType.PAYNT)
                    paymentController.showContent();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug(TAG, "onPageStarted " + url);

            // handleRedirect returns true only when it took the success-marker path.
            if (handleRedirect(url, lastHtml)) {
                pageFinished = true;
            }
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {

            //we have 2 types of errors: http connection issues (onReceivedHttpError), and another issues (onReceivedError).
            Logger.warn(TAG, "onReceivedError error from URL: " + request.getUrl().toString());

            String errorMessage = "";

            if (error != null) {
                errorMessage = error.getDescription() != null ? error.getDescription().toString() : "Unknown web error";
                Logger.warn(TAG, "onReceivedError error: " + error.getDescription());
            }

            // Only the connection-aborted and internet-disconnected descriptions open the retry
            // dialog; any other error is just logged. errorHandled blocks more dialogs until the
            // user chooses Retry, which clears the flag and the cache and reloads, while the other
            // choice logs the error and ends the payment.
            if (!errorHandled && error != null && (error.getDescription().toString().contains("ERR_CONNECTION_ABORTED") || error.getDescription().toString().contains("ERR_INTERNET_DISCONNECTED"))) {
                errorHandled = true;
                binding.webView.stopLoading();
                final String finalErrorMessage = errorMessage;
                RedeemDialogKt.showRetryDialog(requireContext(),
                        getString(R.string.error),
                        getString(R.string.noInternet),
                        (dlg, which) -> {
                            errorHandled = false;
                            binding.webView.clearCache(true);
                            binding.webView.reload();
                        },
                        (dlg, which) -> {
                            Logger.logException(new WebFormPaymentException(finalErrorMessage));
                            showError(getString(R.string.payment_error, finalErrorMessage));
                        }
                );
            }
        }

        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {

            //we have 2 types of errors: http connection issues (onReceivedHttpError), and another issues (onReceivedError).
            Logger.warn(TAG, "onReceivedHttpError error from URL: " + request.getUrl().toString());

            String errorMessage = "";

            // The message uses the status code whenever a reason phrase exists; for example, a 400
            // with any phrase gives "code 400".
            if (errorResponse != null) {
                if (errorResponse.getReasonPhrase() != null) {
                    errorMessage = "code " + errorResponse.getStatusCode();
                } else {
                    errorMessage = "Unknown web error";
                }
                Logger.warn(TAG, "onReceivedHttpError status code: " + errorResponse.getStatusCode() + " - " + errorMessage);
            }

            // Only a status of exactly 400 ends the payment; other HTTP errors, such as a 404 for
            // a sub-resource, are only logged.
            if (errorResponse != null && isBadRequest(errorResponse.getStatusCode())) {
                Logger.logException(new WebFormPaymentException(errorMessage));
                showError(getString(R.string.payment_error, errorMessage));
            }
        }

        @Override
        @SuppressLint("WebViewClientOnReceivedSslError")
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // saveState exposes the certificate's raw X.509 bytes under the "x509-certificate"
            // key, which the check below reads.
            Bundle bundle = SslCertificate.saveState(error.getCertificate());
            int errMsgId = R.string.ssl_error_unknown;
            // Maps the primary error to a message; any value not listed keeps ssl_error_unknown.
            switch (error.getPrimaryError()) {
                case SslError.SSL_DATE_INVALID:
                    errMsgId = R.string.ssl_error_date_invalid;
                    break;
                case SslError.SSL_EXPIRED:
                    errMsgId = R.string.ssl_error_expired;
                    break;
                case SslError.SSL_IDMISMATCH:
                    errMsgId = R.string.ssl_error_id_mismatch;
                    break;
                case SslError.SSL_INVALID:
                    errMsgId = R.string.ssl_error_invalid;
                    break;
                case SslError.SSL_NOTYETVALID:
                    errMsgId = R.string.ssl_error_not_yet_valid;
                    break;
                case SslError.SSL_UNTRUSTED:
                    errMsgId = R.string.ssl_error_untrusted;
                    break;
            }

            Logger.info(TAG, " SSL error: " + error);
            int finalErrMsgId = errMsgId;
            Logger.info(TAG, " SSL error: " + getString(finalErrMsgId));
            boolean trustedCertificate = ApiClientManager.isTrustedCertificate(bundle.getByteArray("x509-certificate"));

            // The outcome depends only on ApiClientManager.isTrustedCertificate: if it matches,
            // loading proceeds; otherwise the load is cancelled and the payment ends with the
            // mapped message.
            if (trustedCertificate) {
                handler.proceed();
            } else {
                handler.cancel();
                showError(getString(finalErrMsgId));
            }
        }

        private boolean isBadRequest(int statusCode) {
            return statusCode == 400;
        }
    }

    /**
     * Handles three cases. When skipNextRedirect is set, which showWebForm does for posted forms,
     * the first page start is ignored. A URL containing the success marker finishes the payment,
     * and a URL containing "/paymentFailure/" shows an error but still returns false.
     */
    private boolean handleRedirect(String url, String paymentFormHtml) {
        if (skipNextRedirect) {
            skipNextRedirect = false;
        } else if (!TextUtils.isEmpty(successUrlMarker) && url.contains(successUrlMarker)) {
            Logger.log("Redirect: " + successUrlMarker);
            successUrlMarker = null;
            // Resetting and then showing progress hides the redirected page while
            // finishPaymentForm runs.
            paymentController.reset();
            paymentController.showProgress();


            // The instrument is parsed from the URL and the captured HTML. For Geidea it is
            // replaced by one built from the transactionId sent by the page script.
            PaymentInstrument paymentInstrument = processor.findInstrument(url, paymentFormHtml);
            if (paymentInstrument != null && paymentInstrument.processorType == PaymentProcessorType.GEIDEA) {
                paymentInstrument = PaymentInstrument.ofGeidea(transactionId);
            }
            // Because the marker was already cleared, repeated page starts cannot start this
            // request again. On success the order is completed only if the fragment is still
            // attached.
            processor.finishPaymentForm(orderId, storeId, paymentInstrument)
                    .subscribe((response) -> {
                        String extraOrderId = orderId;
                        Logger.log("FinishPaymentForm extraOrderId: " + extraOrderId);
                        viewModel.setWebPaymentInProgress(false);
                        if (getActivity() != null)
                            presenter().completeOrder();

                    }, err -> {
                        if (err instanceof PosErrorContainer) {
                            showError(((PosErrorContainer) err).getLocalizedMessage());
                        } else {
                            Logger.logException((Throwable) err);
                            showError(ErrorMessages.forError((Throwable) err, Application.getInstance()).getMessage());
                        }
                    });
            return true;
        } else if (url.contains("/paymentFailure/")) {
            showError("Payment failure");
        }
        return false;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void showWebForm(WebFormResult result) {
        viewModel.setWebPaymentInProgress(true);
        if (processor.getPaymentMode() != BasePaymentProcessor.PaymentFlow.WEB_FORM) {
            Logger.logException(new NotSupportedException("Showed payment webform for processor that not supported such payment"));
        }

        successUrlMarker = result.successUrl;
        // With postForm true, the first page start (the POST itself) is skipped by handleRedirect.
        skipNextRedirect = result.postForm;

        WebSettings settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The bridge is visible to page scripts as window.Android; they call its methods to report
        // results.
        binding.webView.setWebViewClient(new PaymentWebViewClient());
        binding.webView.addJavascriptInterface(new PaymentJsBridge(getContext()), "Android");
        binding.webView.clearCache(true);
        // Empty body: the URL is loaded with GET. postForm with a body: the body bytes, encoded in
        // the platform default charset by getBytes(), are POSTed to the URL. Otherwise the body is
        // rendered as HTML, with the URL as base URL.
        if (TextUtils.isEmpty(result.body)) { //if we are not preparing form by setting html text, we have to load an url
            binding.webView.loadUrl(result.url);
        } else if (result.postForm && result.body != null) { //for processors, which need posting form via POST request
            binding.webView.postUrl(result.url, result.body.getBytes());
        } else {
            binding.webView.loadDataWithBaseURL(result.url, result.body, null, null, null);
        }
    }

    /**
     * Handle user cancellation.
     */
    private void onCancelled() {
        // Shared by the SBP callbacks and the bridge's onCancelButton; it clears the in-progress
        // flag and the marker before notifying the presenter, which happens only while attached.
        viewModel.setWebPaymentInProgress(false);
        successUrlMarker = null;
        Logger.info(TAG, " User cancel operation");
        if (getActivity() != null)
            presenter().onPaymentCancelled(null);
    }

    /**
     * Central failure path: clearing the marker ensures no later redirect can finish the payment
     * after an error has been shown.
     */
    private void showError(String err) {
        viewModel.setWebPaymentInProgress(false);
        successUrlMarker = null;
        Logger.info(TAG, " Error: " + err);
        if (getActivity() != null)
            presenter().showError(err);
    }

    /**
     * An empty or null URL ends with an error. Otherwise an external app is opened for the link
     * and polling starts at once, and the lifecycle observer suspends and resumes it while the
     * user is away.
     */
    private void openPaymentUrl(WebFormResult result) {
        paymentController.showProgress();
        if (result.url == null || result.url.isEmpty()) {
            showError("Payment URL is empty");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.url)));
        confirmPayment();
    }

    /**
     * onPause suspends polling and sets wasStarted, which lets onResume restart it.
     */
    private class ProcessorLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onResume(final LifecycleOwner owner) {
            if (wasStarted)
                sbpProcessor.resumePolling();
        }

        @Override
        public void onPause(final LifecycleOwner owner) {
            wasStarted = true;
            sbpProcessor.suspendPolling();
        }
    }

    /**
     * Its methods are called by scripts in the payment page through the "Android" interface
     * registered in showWebForm.
     */
    public class PaymentJsBridge {

        Context context;

        public PaymentJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getPaymentResponseFromGeideaPayment(String paymentRequestParamsJson) {
            try {
                // Any non-empty string is stored as-is as the transaction id; an empty string is
                // ignored.
                if (!paymentRequestParamsJson.isEmpty()) {
                    transactionId = paymentRequestParamsJson;
                    String extraOrderId = transactionId;
                    Logger.log("GetPaymentResponseFromGeideaPayment paymentProcessorTransactionId: " + extraOrderId);
                }
            } catch (JsonSyntaxException e) {
                Logger.logException(e);
            }
        }

        @JavascriptInterface
        public void onCancelButton() {
            // Page-side cancellation follows the same path as an SBP cancellation.
            onCancelled();
        }

        //method to hide all the loading elements on UI
        @JavascriptInterface
        public void onPayntPaymentFormInitialized() {
            try {
                // Needed for Paynt, because onPageFinished skips showContent for that processor
                // type and waits for this call instead.
                paymentController.showContent();
                Logger.log("CallBack from Paynt script ");
                //Hiding all loading elements
            } catch (JsonSyntaxException e) {
                Logger.logException(e);
            }
        }
    }
}
