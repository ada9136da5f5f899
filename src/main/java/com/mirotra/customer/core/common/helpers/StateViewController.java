package com.mirotra.customer.core.common.helpers;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Shows one of a screen's states: its content, progress, an error or an empty result, and hides
 * the others; a state's view is animated in and out with the animations given, if any.
 */
public class StateViewController {

    private View content;
    private View progress;
    private View error;
    private View errorButton;
    private View empty;
    private View offline;
    /** A second content (a list beside the content view), shown by showList. */
    private View list;
    /**
     * Animation resource ids. Zero means the view changes state without animating.
     */
    private int showAnimation;
    private int hideAnimation;

    /**
     * Instances are created only through Builder.
     */
    private StateViewController() {
    }

    public void showContent() {
        show(content);
    }

    public void showList() {
        // Falls back to the content view when no list view was given.
        show(list != null ? list : content);
    }

    public void showProgress() {
        show(progress);
    }

    public void showLoading() {
        showProgress();
    }

    public void hideProgress() {
        // Acts only while the progress view is showing, so it never replaces an error or empty
        // state with the content.
        if (isLoading()) show(content);
    }

    public void hideLoading() {
        hideProgress();
    }

    public boolean isLoading() {
        // A missing progress view never counts as loading.
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    public void showError() {
        show(error);
        // show hid the error button along with every other view, so it has to be made visible
        // again afterwards.
        setVisible(errorButton, true);
    }

    /** The error state with its retry button. */
    public void showRetry() {
        showError();
    }

    public void showEmpty() {
        show(empty);
    }

    private void show(View shown) {
        // Every view except the one shown is hidden, the error button included. Null views are
        // skipped.
        for (View view : new View[]{content, list, progress, error, errorButton, empty, offline}) {
            if (view != shown) {
                hide(view);
            }
        }
        // A view that is already visible isn't re-animated, so repeated calls for the same state
        // don't replay the show animation.
        if (shown != null && shown.getVisibility() != View.VISIBLE) {
            setVisible(shown, true);
            if (showAnimation != 0) {
                shown.startAnimation(AnimationUtils.loadAnimation(shown.getContext(), showAnimation));
            }
        }
    }

    private void hide(View view) {
        // Only a visible view is animated out. Views that are already hidden or null are left
        // alone.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (hideAnimation != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), hideAnimation));
            }
            setVisible(view, false);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden states take no layout space.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The views of the states; the setters under several names are the ones the screens use.
     */
    public static class Builder {
        /**
         * Each Builder fills one controller. build returns that same instance, so setter calls
         * made after build still change it.
         */
        private final StateViewController controller = new StateViewController();

        public Builder setContentView(View view) {
            controller.content = view;
            return this;
        }

        public Builder setProgressView(View view) {
            controller.progress = view;
            return this;
        }

        public Builder setLoadingView(View view) {
            return setProgressView(view);
        }

        public Builder setErrorView(View view) {
            controller.error = view;
            return this;
        }

        public Builder setErrorLayout(View view) {
            return setErrorView(view);
        }

        public Builder setErrorButtonLayout(View view) {
            controller.errorButton = view;
            return this;
        }

        public Builder setEmptyView(View view) {
            controller.empty = view;
            return this;
        }

        public Builder setNoResultView(View view) {
            return setEmptyView(view);
        }

        public Builder setOfflineView(View view) {
            controller.offline = view;
            return this;
        }

        /**
         * The show animation is a single setting under many names, and the last call of any alias
         * wins.
         */
        public Builder setShowAnimation(int animRes) {
            controller.showAnimation = animRes;
            return this;
        }

        public Builder setEnterAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder setInAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder setFadeInAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder setProgressAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder setBounceAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        /**
         * The hide animation is a single setting under many names, and the last call of any alias
         * wins.
         */
        public Builder setHideAnimation(int animRes) {
            controller.hideAnimation = animRes;
            return this;
        }

        public Builder setExitAnimation(int animRes) {
            return setHideAnimation(animRes);
        }

        public Builder setOutAnimation(int animRes) {
            return setHideAnimation(animRes);
        }

        public Builder setFadeOutAnimation(int animRes) {
            return setHideAnimation(animRes);
        }

        public Builder setProgressDoneAnimation(int animRes) {
            return setHideAnimation(animRes);
        }

        public StateViewController build() {
            return controller;
        }


        // The same setters under the short names the screens use.
        public Builder contentView(View view) {
            return setContentView(view);
        }

        public Builder progressView(View view) {
            return setProgressView(view);
        }

        public Builder listView(View view) {
            controller.list = view;
            return this;
        }

        public Builder loadingView(View view) {
            return setLoadingView(view);
        }

        public Builder withLoadingView(View view) {
            return setLoadingView(view);
        }

        public Builder emptyView(View view) {
            return setEmptyView(view);
        }

        public Builder errorView(View view) {
            return setErrorView(view);
        }

        /** The view of the progress (and empty) state, an image or a spinner. */
        public Builder stateView(View view) {
            // Only the progress view is set here. The empty state keeps whatever setEmptyView
            // gave.
            return setProgressView(view);
        }

        public Builder inAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder contentAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder stateAnimation(int animRes) {
            return setShowAnimation(animRes);
        }

        public Builder outAnimation(int animRes) {
            return setHideAnimation(animRes);
        }

        /** The error's text, shown with the error state. */
        public Builder errorTextView(View view) {
            // The view is stored as the error button, so it is shown with the error state and
            // hidden with every other state.
            return setErrorButtonLayout(view);
        }

        public Builder offlineView(View view) {
            return setOfflineView(view);
        }

        public Builder withContentView(View view) {
            return setContentView(view);
        }

        public Builder withErrorView(View view) {
            return setErrorView(view);
        }

        public Builder withEmptyView(View view) {
            return setEmptyView(view);
        }

        public Builder enterAnimation(int animRes) {
            return setEnterAnimation(animRes);
        }

        public Builder withEnterAnimation(int animRes) {
            return setEnterAnimation(animRes);
        }

        public Builder exitAnimation(int animRes) {
            return setExitAnimation(animRes);
        }

        public Builder withExitAnimation(int animRes) {
            return setExitAnimation(animRes);
        }

        /** The content, loading and error views under the short names the payment screen uses. */
        public Builder content(View view) {
            return contentView(view);
        }

        public Builder loading(View view) {
            return loadingView(view);
        }

        public Builder error(View view) {
            return errorView(view);
        }

        /**
         * The action state's view (a prompt with a button, e.g. sign in to verify the contact). It takes the
         * offline state's place: one of them is shown instead of the content.
         */
        public Builder actionView(View view) {
            return setOfflineView(view);
        }
    }

    /** The content is the view showing. */
    public boolean isContentShown() {
        return content != null && content.getVisibility() == View.VISIBLE;
    }

    /** Shows the action state (the prompt to verify the customer's contact) instead of the content. */
    public void showVerifyContact() {
        // The offline view doubles as the action view, so this shows whichever of the two was set
        // last.
        show(offline);
    }

    /** Back to the content, as the web payment does before it starts over. */
    public void reset() {
        showContent();
    }
}
