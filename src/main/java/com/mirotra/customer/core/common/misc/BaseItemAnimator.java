/*
 * Queues RecyclerView's add, remove, move and change requests in the pending lists and starts them
 * together in runPendingAnimations. Each running animation's holder stays in one of the running
 * lists until its listener's end removes it. isRunning watches all eight lists, and
 * dispatchFinishedWhenDone tells RecyclerView when the last animation has ended. endAnimation and
 * endAnimations jump requests to their end state and reset the views with clear. Subclasses supply
 * only the add and remove motion.
 */
package com.mirotra.customer.core.common.misc;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator whose add and remove animations are given by subclasses (FadeSlideItemAnimator,
 * ModifierAwareItemAnimator): prepareForAdd puts a new row in its start state, animateAdd and
 * animateRemove start the row's animation with AddAnimatorListener / RemoveAnimatorListener, which
 * report its end to the RecyclerView. The index is the row's adapter position, so the delays make
 * rows further down start later. Moves slide the rows, changes cross-fade them.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Meant for the subclasses' add and remove animations; the move and change animations in this
     * class don't set it.
     */
    protected Interpolator interpolator = new LinearInterpolator();

    /**
     * Requests taken by the animateX overrides, held here until runPendingAnimations starts them.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Holders whose animation is running; each is removed by its listener's end or by
     * endAnimation, and isRunning stays true while any of these lists is non-empty.
     */
    private final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    private static final class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX, fromY, toX, toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    private static final class ChangeInfo {
        /**
         * Not final because endAnimation sets a side to null once that side is finished; the entry
         * is dropped when both are null.
         */
        RecyclerView.ViewHolder oldHolder, newHolder;
        final int fromX, fromY, toX, toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                   int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public BaseItemAnimator() {
        // With change animations off, RecyclerView reuses the holder of an updated row, so
        // animateChange mostly receives the same holder twice and runs it as a move.
        setSupportsChangeAnimations(false);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Puts a row that is about to be added into the state animateAdd starts from. */
    protected void prepareForAdd(RecyclerView.ViewHolder holder) {
    }

    /** Puts a row that is about to be removed into the state animateRemove starts from. */
    protected void prepareForRemove(RecyclerView.ViewHolder holder) {
    }

    /**
     * Must start the row's animation with an AddAnimatorListener. Otherwise the holder never
     * leaves addAnimations and the batch's finished callback never fires.
     */
    protected abstract void animateAdd(@NonNull RecyclerView.ViewHolder holder, int index);

    /**
     * Same contract with RemoveAnimatorListener; index is the position the row had before the
     * removal.
     */
    protected abstract void animateRemove(@NonNull RecyclerView.ViewHolder holder, int index);

    /**
     * Staggers rows by a quarter of the duration per position: with a 120 ms duration, index 3
     * starts after 3 * 120 / 4 = 90 ms. Math.abs turns a negative position such as -1 into a small
     * positive delay of 30 ms.
     */
    protected long getAddDelay(int index) {
        return Math.abs(index * getAddDuration() / 4);
    }

    protected long getRemoveDelay(int index) {
        return Math.abs(index * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends anything still running or queued for the row before its state is reset and the
        // removal is queued, so two requests for the same holder don't overlap.
        endAnimation(holder);
        clear(holder.itemView);
        prepareForRemove(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        clear(holder.itemView);
        prepareForAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // A row caught in the middle of a move starts from where it currently shows, not from
        // where its layout left it.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With nothing to move, the move is reported finished at once, and false tells
        // RecyclerView that runPendingAnimations is not needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The layout has already placed the row at its target, and the negative translation
            // puts it back where it was. For example, fromY 100 and toY 300 give translationY
            // -200, and runMove then animates it to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Read before endAnimation, which may clear them, and set back afterwards, so the old row
        // fades out from where it currently shows.
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        endAnimation(oldHolder);
        // Subtracting the old row's translation makes the new row start at the old row's visible
        // spot.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0f);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Removals start first, each using its old position as the stagger index; moves and
        // changes follow, and additions start last with their adapter position.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            removeAnimations.add(holder);
            animateRemove(holder, holder.getOldPosition());
        }
        // Cleared after each loop so that a later runPendingAnimations call doesn't start the same
        // request again.
        pendingRemovals.clear();
        for (MoveInfo move : pendingMoves) {
            runMove(move);
        }
        pendingMoves.clear();
        for (ChangeInfo change : pendingChanges) {
            runChange(change);
        }
        pendingChanges.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            addAnimations.add(holder);
            animateAdd(holder, holder.getAdapterPosition());
        }
        pendingAdditions.clear();
    }

    private void runMove(MoveInfo move) {
        final RecyclerView.ViewHolder holder = move.holder;
        final View view = holder.itemView;
        moveAnimations.add(holder);
        ViewCompat.animate(view)
                .translationX(0)
                .translationY(0)
                .setDuration(getMoveDuration())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(@NonNull View v) {
                        dispatchMoveStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull View v) {
                        clear(v);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull View v) {
                        // Drops the listener, because ViewCompat.animate returns the view's single
                        // animator and the listener would otherwise fire again for the next
                        // animation on a recycled row.
                        ViewCompat.animate(v).setListener(null);
                        dispatchMoveFinished(holder);
                        moveAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                })
                .start();
    }

    private void runChange(ChangeInfo change) {
        final RecyclerView.ViewHolder oldHolder = change.oldHolder;
        final RecyclerView.ViewHolder newHolder = change.newHolder;
        if (oldHolder != null) {
            changeAnimations.add(oldHolder);
            // The old row keeps sliding by the full distance while it fades out; the new row's
            // start offset was already set in animateChange.
            ViewCompat.animate(oldHolder.itemView)
                    .setDuration(getChangeDuration())
                    .translationX(change.toX - change.fromX)
                    .translationY(change.toY - change.fromY)
                    .alpha(0)
                    .setListener(new ChangeListener(oldHolder, true))
                    .start();
        }
        if (newHolder != null) {
            changeAnimations.add(newHolder);
            ViewCompat.animate(newHolder.itemView)
                    .translationX(0)
                    .translationY(0)
                    .setDuration(getChangeDuration())
                    .alpha(1)
                    .setListener(new ChangeListener(newHolder, false))
                    .start();
        }
    }

    /**
     * oldItem tells RecyclerView which side of the change started or ended; true means the
     * outgoing row.
     */
    private final class ChangeListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;
        private final boolean oldItem;

        ChangeListener(RecyclerView.ViewHolder holder, boolean oldItem) {
            this.holder = holder;
            this.oldItem = oldItem;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchChangeStarting(holder, oldItem);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            ViewCompat.animate(view).setListener(null);
            clear(view);
            dispatchChangeFinished(holder, oldItem);
            changeAnimations.remove(holder);
            dispatchFinishedWhenDone();
        }
    }

    /** Reports the start and end of an add animation and resets the row if it is cancelled. */
    protected class AddAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public AddAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            // The row is reset before the add is reported, so RecyclerView gets the holder back in
            // its resting state.
            clear(view);
            ViewCompat.animate(view).setListener(null);
            dispatchAddFinished(holder);
            addAnimations.remove(holder);
            dispatchFinishedWhenDone();
        }
    }

    /** Reports the start and end of a remove animation; the row is reset for reuse. */
    protected class RemoveAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public RemoveAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            // As with the add end, the view is reset so it holds no leftover fade or offset when
            // it is bound again.
            clear(view);
            ViewCompat.animate(view).setListener(null);
            dispatchRemoveFinished(holder);
            removeAnimations.remove(holder);
            dispatchFinishedWhenDone();
        }
    }

    /** Back to the resting state: opaque, untranslated, unscaled, unrotated. */
    protected static void clear(View view) {
        view.setAlpha(1f);
        view.setScaleY(1f);
        view.setScaleX(1f);
        view.setTranslationY(0f);
        view.setTranslationX(0f);
        view.setRotation(0f);
        view.setRotationY(0f);
        view.setRotationX(0f);
        // Pivots go back to the centre, taken from the measured size; a 240-pixel-tall row gets a
        // pivotY of 120.
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        // Also resets the interpolator and start delay on the view's animator, so a staggered
        // delay doesn't carry over to the row's next animation.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Cancelling first stops the running animation; the loops below then finish any queued
        // request for the same holder without animating it.
        ViewCompat.animate(view).cancel();
        // Runs backward because matching entries are removed during the loop.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = pendingChanges.get(i);
            if (change.oldHolder == holder) {
                clear(view);
                dispatchChangeFinished(holder, true);
                change.oldHolder = null;
            }
            if (change.newHolder == holder) {
                clear(view);
                dispatchChangeFinished(holder, false);
                change.newHolder = null;
            }
            if (change.oldHolder == null && change.newHolder == null) {
                pendingChanges.remove(i);
            }
        }
        // ArrayList.remove(Object) returns true only if the holder was queued, so the finish is
        // dispatched once per queued request.
        if (pendingRemovals.remove(holder)) {
            clear(view);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            clear(view);
            dispatchAddFinished(holder);
        }
        // Removing the holder from all running lists lets dispatchFinishedWhenDone report the
        // batch's end if this was the last animation.
        removeAnimations.remove(holder);
        addAnimations.remove(holder);
        changeAnimations.remove(holder);
        moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // True while any request is queued or any animation is running, across all eight lists.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Queued requests jump to their end state and are reported finished without being
        // animated; the running ones are cancelled afterwards.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo move = pendingMoves.remove(i);
            move.holder.itemView.setTranslationY(0);
            move.holder.itemView.setTranslationX(0);
            dispatchMoveFinished(move.holder);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingRemovals.remove(i);
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdditions.remove(i);
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = pendingChanges.remove(i);
            if (change.oldHolder != null) {
                clear(change.oldHolder.itemView);
                dispatchChangeFinished(change.oldHolder, true);
            }
            if (change.newHolder != null) {
                clear(change.newHolder.itemView);
                dispatchChangeFinished(change.newHolder, false);
            }
        }
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    private static void cancelAll(List<RecyclerView.ViewHolder> holders) {
        // Loops over a copy because a cancel can run the listener's end, which removes the holder
        // from this list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(holders)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
    }
}
