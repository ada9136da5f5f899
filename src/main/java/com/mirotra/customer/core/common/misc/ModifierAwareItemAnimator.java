/*
 * Chooses the animation by view type. Rows of type ITEM_MODIFIER_GROUP fade in and fade out. Every
 * other row slides in from the right edge and slides out past the left edge. prepareForAdd sets
 * the starting offset or transparency, and animateAdd moves it back to rest. Durations, delays,
 * the interpolator and the listeners come from BaseItemAnimator.
 */
package com.mirotra.customer.core.common.misc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.store.adapters.ModifierListAdapter.ItemType;

/**
 * Allows to show/hide modifier items
 */
public class ModifierAwareItemAnimator extends BaseItemAnimator {

	@Override
	protected void animateAdd(@NonNull RecyclerView.ViewHolder holder, int index) {
		// The raw view type is mapped through ItemType.getById. Any type other than
		// ITEM_MODIFIER_GROUP takes the slide branch.
		ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.animate(holder.itemView)
				.alpha(1.0F)
				.setDuration(getAddDuration())
				.setInterpolator(interpolator)
				.setListener(new AddAnimatorListener(holder))
				.setStartDelay(getAddDelay(index))
				.start();
		} else {
			// Only translation is animated here; the row's alpha is left as it is.
			ViewCompat.animate(holder.itemView) .translationX(0.0F)
				.setDuration(getAddDuration())
				.setInterpolator(interpolator)
				.setListener(new AddAnimatorListener(holder))
				.setStartDelay(getAddDelay(index))
				.start();
		}
	}

	@Override
	protected void animateRemove(@NonNull final RecyclerView.ViewHolder holder, int index) {
		final ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.animate(holder.itemView) .alpha(0.0F)
				.setDuration(getRemoveDuration())
				.setInterpolator(interpolator)
				.setListener(new RemoveAnimatorListener(holder))
				.setStartDelay(getRemoveDelay(index))
				.start();
		} else {
			// Moves the row one root-width to the left, the opposite side from where added rows
			// come in.
			ViewCompat.animate(holder.itemView) .translationX(-holder.itemView.getRootView().getWidth())
				.setDuration(getRemoveDuration())
				.setInterpolator(interpolator)
				.setListener(new RemoveAnimatorListener(holder))
				.setStartDelay(getRemoveDelay(index))
				.start();
		}
	}

	@Override
	protected void prepareForAdd(RecyclerView.ViewHolder holder) {
		final ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.setAlpha(holder.itemView, 0.0F);
		} else {
			View itemView = holder.itemView;
			// A positive offset puts the row past the right edge, so it slides in leftward.
			ViewCompat.setTranslationX(itemView, itemView.getRootView().getWidth());
		}
	}

}
