package com.mirotra.customer.core.payment.models;

/**
 * A processor's payment page: the url to open, the form body (posted when postForm, else shown as the page's
 * HTML) and the url whose loading marks the payment done.
 */
public class WebFormResult {
    public final String url;
    public final String body;
    public final String successUrl;
    public boolean postForm;
    /** The page is one of the app's own assets rather than the gateway's. */
    public boolean isLocalPage;

    public WebFormResult(String url, String body, String successUrl) {
        this.url = url;
        this.body = body;
        this.successUrl = successUrl;
    }
}
