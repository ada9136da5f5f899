/*
 * Animates RecyclerView items through the BaseItemAnimator hooks. An added item starts one
 * root-width to the left and fully transparent, then slides into place while fading in. A removed
 * item fades out where it is. Durations, interpolator and listeners come from the base class, and
 * start delays depend on the item index.
 */
package com.mirotra.customer.core.common.misc;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FadeSlideItemAnimator extends BaseItemAnimator {

	@Override
	protected void prepareForAdd(RecyclerView.ViewHolder holder) {
		View itemView = holder.itemView;
		// The root view's width is read at preparation time, which puts the item just past the
		// left edge.
		itemView.setTranslationX(-itemView.getRootView().getWidth());
		holder.itemView.setAlpha(0f);
	}

	@Override
	protected void animateAdd(RecyclerView.ViewHolder holder, int index) {
		ViewCompat.animate(holder.itemView)
				.translationX(0.0F)
				.alpha(1.0F)
				.setDuration(getAddDuration())
				.setInterpolator(interpolator)
				.setListener(new AddAnimatorListener(holder))
				.setStartDelay(getAddDelay(index))
				.start();
	}

	@Override
	protected void animateRemove(RecyclerView.ViewHolder holder, int index) {
		ViewCompat.animate(holder.itemView)
				.alpha(0.0F)
				.setDuration(getRemoveDuration())
				.setInterpolator(interpolator)
				.setListener(new RemoveAnimatorListener(holder))
				.setStartDelay(getRemoveDelay(index))
				.start();
	}
}
