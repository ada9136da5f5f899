package com.mirotra.customer.core.common.helpers;

import android.widget.TextView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays a view animation resource on a view that is being shown.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** Shows the view and plays the animation on it; the listener, if any, hears its ends. */
    public static void startAnimation(View view, Animation.AnimationListener listener, int animRes) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        // With no listener the animation just plays, and the view stays visible afterwards.
        if (listener != null) animation.setAnimationListener(listener);
        // The view is made visible before the animation starts, so it animates in rather than
        // playing on a hidden view.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Plays the animation on the view that is being hidden and hides it when it ends. */
    public static void stopAnimation(View view, Animation.AnimationListener listener, int animRes) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) listener.onAnimationStart(a);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The view is hidden only when the animation ends, so it stays on screen while it
                // plays. The caller's listener hears the end after the view is already gone.
                view.setVisibility(View.GONE);
                if (listener != null) listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) listener.onAnimationRepeat(a);
            }
        });
        view.startAnimation(animation);
    }

    public static void fadeIn(View view, Animation.AnimationListener listener) {
        startAnimation(view, listener, android.R.anim.fade_in);
    }

    public static void animateIn(View view, Animation.AnimationListener listener, int animRes) {
        startAnimation(view, listener, animRes);
    }

    /** Shows the view with the animation, then runs the action (if any). */
    public static void showAnimated(View view, rx.functions.Action0 onEnd, int animRes) {
        // The Rx action is adapted to a Runnable. A null action stays null, because play tests for
        // null before running it.
        play(view, animRes, false, onEnd == null ? null : onEnd::call);
    }

    /** Plays the animation, then hides the view and runs the action (if any). */
    public static void hideAnimated(View view, rx.functions.Action0 onEnd, int animRes) {
        play(view, animRes, true, onEnd == null ? null : onEnd::call);
    }

    public static void animateView(View view, Runnable onEnd, int animRes) {
        play(view, animRes, false, onEnd);
    }

    public static void show(View view, Runnable onEnd) {
        play(view, android.R.anim.fade_in, false, onEnd);
    }

    public static void hide(View view, Runnable onEnd) {
        play(view, android.R.anim.fade_out, true, onEnd);
    }

    /**
     * All the show and hide helpers share this path. When hide is true the view goes GONE at the
     * animation's end, before onEnd runs.
     */
    private static void play(View view, int animRes, boolean hide, Runnable onEnd) {
        startAnimation(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (hide) view.setVisibility(View.GONE);
                if (onEnd != null) onEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, animRes);
    }

    public static void animate(View view, Runnable onEnd, int animRes) {
        play(view, animRes, false, onEnd);
    }

    /** Sets the text and plays the animation on the text view. */
    public static void animateText(TextView textView, int animRes, int textRes) {
        // The text is set first, so the new text is what animates in.
        textView.setText(textRes);
        startAnimation(textView, null, animRes);
    }

    /** Shows the view fading in (fadeIn), under the name the payment screens use. */
    public static void animateIn(View view, Animation.AnimationListener listener) {
        fadeIn(view, listener);
    }
}
