/*
 * Shows the paging footer row: a progress bar while loading, and an error message and retry button
 * when the load state reports an error. LoadingFooterCell registers this holder with a
 * RecyclerView adapter, matching any LoadState item, and bind sets each view's visibility from the
 * state on every call.
 */
package com.mirotra.customer.core.base.adapters;

import state.LoadState;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;

public class LoadingFooterHolder extends RecyclerView.ViewHolder {

    public LoadingFooterHolder(@NonNull View itemView) {
        super(itemView);

        // Any of these views may be missing from the layout, so each is null-checked in bind.
        progressBar = itemView.findViewById(R.id.load_more_progressBar);
        retryButton = itemView.findViewById(R.id.load_more_retry);
        messageView = itemView.findViewById(R.id.load_more_errorMsg);
    }

    @Nullable private ProgressBar progressBar;
    @Nullable private Button retryButton;
    @Nullable private TextView messageView;

    private int visibilityFor(boolean isVisible) {
        return isVisible ? View.VISIBLE : View.GONE;
    }

    public void bind(@Nullable LoadState state, @Nullable Runnable retryAction) {
        if (progressBar != null) {
            progressBar.setVisibility(visibilityFor(state == LoadState.LOADING));
        }

        if (retryButton != null) {
            if (retryAction != null) {
                // Holders are reused, so the listener is set or cleared on every bind rather than
                // left over from an earlier state.
                retryButton.setOnClickListener(view -> retryAction.run());
            }
            else {
                retryButton.setOnClickListener(null);
            }
            // Shown only for an error state that has a retry action to run.
            retryButton.setVisibility(visibilityFor(retryAction != null && state != null && state.isError()));
        }

        if (messageView != null) {
            messageView.setVisibility(visibilityFor(state != null && state.isError()));
            // The text is only replaced when the error carries a non-empty message.
            if (state != null && state.isError() && !TextUtils.isEmpty(state.message)) {
                messageView.setText(state.message);
            }
        }
    }

    public static class LoadingFooterCell extends RecyclerCell<LoadState, LoadingFooterHolder> {

        @Override
        public boolean matches(int position, Object item) {
            return item instanceof LoadState;
        }

        @Override
        public int getViewType() {
            // The layout id serves as the view type.
            return R.layout.load_more_item;
        }

        @Override
        public int getLayoutId() {
            return R.layout.load_more_item;
        }

        /**
         * Empty: the adapter binds footer holders itself with the state and retry action.
         */
        @Override
        public void bindViewHolder(LoadingFooterHolder viewHolder, LoadState item) {
        }

        @Override
        public LoadingFooterHolder createViewHolder(ViewGroup parent) {
            return new LoadingFooterHolder(inflateItemView(parent));
        }
    }
}
