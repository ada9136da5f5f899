/*
 * Binds a FrameLayout root that holds a button, a TextView and a WebView. Each inflate path ends
 * in bind, which checks the three children in order before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class FrameWebBinding {
    private final FrameLayout rootView;
    public final AppCompatButton button;
    public final TextView textView;
    public final WebView webView;

    private FrameWebBinding(FrameLayout frameLayout, AppCompatButton appCompatButton, TextView textView, WebView webView) {
        this.rootView = frameLayout;
        this.button = appCompatButton;
        this.textView = textView;
        this.webView = webView;
    }

    /**
     * The button is looked up first, then the TextView, then the WebView. The first missing id
     * throws a NullPointerException naming its resource, and later ids are skipped.
     */
    public static FrameWebBinding bind(View view) {
        AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131361963);
        if (appCompatButton != null) {
            TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362396);
            if (textView != null) {
                // The WebView is cast before the null check, so another view type here raises a
                // ClassCastException.
                WebView webView = (WebView)ViewBindings.findChildViewById(view, 2131362709);
                if (webView != null) {
                    return new FrameWebBinding((FrameLayout)view, appCompatButton, textView, webView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362709)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362396)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361963)));
    }

    public static FrameWebBinding inflate(LayoutInflater layoutInflater) {
        return FrameWebBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. It is added to when attachToParent is true, which
     * needs a non-null viewGroup.
     */
    public static FrameWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558722, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameWebBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
