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
		// Modifier group rows fade in; all other rows slide back from the right edge that
		// prepareForAdd placed them at.
		ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.e(holder.itemView)
				.b(1.0F)
				.g(getAddDuration())
				.h(interpolator)
				.i(new AddAnimatorListener(holder))
				.k(getAddDelay(index))
				.m();
		} else {
			ViewCompat.e(holder.itemView) .n(0.0F)
				.g(getAddDuration())
				.h(interpolator)
				.i(new AddAnimatorListener(holder))
				.k(getAddDelay(index))
				.m();
		}
	}

	@Override
	protected void animateRemove(@NonNull final RecyclerView.ViewHolder holder, int index) {
		// Groups fade out while other rows slide fully off to the left by the root view width.
		final ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.e(holder.itemView) .b(0.0F)
				.g(getRemoveDuration())
				.h(interpolator)
				.i(new RemoveAnimatorListener(holder))
				.k(getRemoveDelay(index))
				.m();
		} else {
			ViewCompat.e(holder.itemView) .n(-holder.itemView.getRootView().getWidth())
				.g(getRemoveDuration())
				.h(interpolator)
				.i(new RemoveAnimatorListener(holder))
				.k(getRemoveDelay(index))
				.m();
		}
	}

	@Override
	protected void prepareForAdd(RecyclerView.ViewHolder holder) {
		// Must mirror animateAdd: groups start transparent, other rows start one root width to the
		// right.
		final ItemType type = ItemType.getById(holder.getItemViewType());
		if (type == ItemType.ITEM_MODIFIER_GROUP) {
			ViewCompat.u0(holder.itemView, 0.0F);
		} else {
			View itemView = holder.itemView;
			ViewCompat.U0(itemView, itemView.getRootView().getWidth());
		}
	}

}
