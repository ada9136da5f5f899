package com.mirotra.customer.core.common.misc;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows slide in from the left while fading in, and simply fade out on removal.
 */
public class FadeSlideItemAnimator extends BaseItemAnimator {

	@Override
	protected void prepareForAdd(RecyclerView.ViewHolder holder) {
		View itemView = holder.itemView;
		// Start one root width to the left and fully transparent, so animateAdd ends at offset 0
		// and full opacity.
		itemView.setTranslationX(-itemView.getRootView().getWidth());
		holder.itemView.setAlpha(0f);
	}

	@Override
	protected void animateAdd(RecyclerView.ViewHolder holder, int index) {
		ViewCompat.e(holder.itemView)
				.n(0.0F)
				.b(1.0F)
				.g(getAddDuration())
				.h(interpolator)
				.i(new AddAnimatorListener(holder))
				.k(getAddDelay(index))
				.m();
	}

	@Override
	protected void animateRemove(RecyclerView.ViewHolder holder, int index) {
		ViewCompat.e(holder.itemView)
				.b(0.0F)
				.g(getRemoveDuration())
				.h(interpolator)
				.i(new RemoveAnimatorListener(holder))
				.k(getRemoveDelay(index))
				.m();
	}
}
