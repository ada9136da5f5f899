package com.mirotra.customer.core.common.helpers;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * UrlLinkMovementMethod provides additional functionalinty on top of {@link LinkMovementMethod}.
 * Allows user to override default behaviour {@link UrlClickListener#onUrlClicked(String)}. Returns
 * 'true' if no further processing is required. In this case clicked url have been processed by listener.
 * Otherwise default handler for url clicks will be called.
 */
public class UrlLinkMovementMethod extends LinkMovementMethod {
    private final UrlClickListener listener;

    public UrlLinkMovementMethod(UrlClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves the span under the finger on ACTION_DOWN only; every other action, and any down
     * touch with no link, is consumed without further action.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            // Converts touch coordinates into layout space by removing the padding and adding the
            // scroll offset.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length == 0) {
                return true;
            }

            String clickedUrl = link[0].getURL();
            // The listener gets the first span at the offset; the default link handling runs only
            // if the listener returns false.
            return listener.onUrlClicked(clickedUrl) || super.onTouchEvent(widget, buffer, event);
        }
        return true;
    }

    public interface UrlClickListener {
        /**
         * Allows client to override default behaviour of the {@link LinkMovementMethod}
         * by handling url events in the given {@link TextView} clicked.
         *
         * @param url the clicked url.
         * @return true if client has handled click event and super class should not do this. Otherwise false.
         */
        boolean onUrlClicked(String url);
    }
}
