package com.mirotra.customer.core.common.misc;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose subclasses animate rows coming in and going out themselves: prepareForAdd
 * sets a new row's starting state, animateAdd and animateRemove run the row's animation (delayed by
 * its position through getAddDelay and getRemoveDelay) with an AddAnimatorListener or
 * RemoveAnimatorListener, which report the end to the RecyclerView. Moves and changes animate as in
 * DefaultItemAnimator.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    protected Interpolator interpolator = new DecelerateInterpolator();

    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningRemovals = new ArrayList<>();

    /** Puts a row that is about to come in into the state its add animation starts from. */
    protected void prepareForAdd(RecyclerView.ViewHolder holder) {
    }

    /** Animates the row in; the animation's listener must be an AddAnimatorListener for it. */
    protected abstract void animateAdd(RecyclerView.ViewHolder holder, int index);

    /** Animates the row out; the animation's listener must be a RemoveAnimatorListener for it. */
    protected abstract void animateRemove(RecyclerView.ViewHolder holder, int index);

    /** Rows further down start later: a quarter of the duration per position. */
    protected long getAddDelay(int index) {
        return Math.abs(index * getAddDuration() / 4);
    }

    protected long getRemoveDelay(int index) {
        return Math.abs(index * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        prepareForAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            runningRemovals.add(holder);
            animateRemove(holder, holder.getLayoutPosition());
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            runningAdditions.add(holder);
            animateAdd(holder, holder.getLayoutPosition());
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            clearState(view);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            clearState(view);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            clearState(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            clearState(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningRemovals)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdditions)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty()
                || !runningAdditions.isEmpty() || !runningRemovals.isEmpty() || super.isRunning();
    }

    private void finishIfDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /** Back to the row's resting state: opaque, in place, full size. */
    private static void clearState(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(0f);
    }

    /** Reports a row's add animation to the RecyclerView. */
    protected class AddAnimatorListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;

        public AddAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            clearState(view);
            runningAdditions.remove(holder);
            dispatchAddFinished(holder);
            finishIfDone();
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            clearState(view);
        }
    }

    /** Reports a row's remove animation to the RecyclerView. */
    protected class RemoveAnimatorListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;

        public RemoveAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            clearState(view);
            runningRemovals.remove(holder);
            dispatchRemoveFinished(holder);
            finishIfDone();
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            clearState(view);
        }
    }
}
