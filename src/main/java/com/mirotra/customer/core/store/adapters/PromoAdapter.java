/*
 * Lists promotions in a RecyclerView from a list passed to the constructor, inflating li_promotion
 * for each row. Rows are bound through the abstract holder's bindPromo. Its only implementation
 * here fills the title and subtitle and sends a row tap to the PromoClickListener with that row's
 * promo. The list is stored as passed, so the caller's later changes to it appear only once the
 * caller notifies the adapter.
 */
package com.mirotra.customer.core.store.adapters;

import listeners.PromoClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter {

    private final List<PromoLessDto> promos;
    private final PromoClickListener listener;

    public PromoAdapter(List<PromoLessDto> promos, PromoClickListener listener) {
        this.promos = promos;
        this.listener = listener;
    }

    public void bindItem(AbstractPromoViewHolder holder, int position) {
        holder.bindPromo(promos.get(position));
    }

    @NonNull
    @Override
    public AbstractPromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_promotion, parent, false);
        return new PromoViewHolder(itemView, listener);
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PromoViewHolder.
        bindItem((AbstractPromoViewHolder) holder, position);
    }

    static class PromoViewHolder extends AbstractPromoViewHolder {

        private final PromoClickListener listener;
        TextView nameText;
        TextView descriptionText;

        PromoViewHolder(View itemView, PromoClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        protected void init() {
            nameText = (TextView) findView(R.id.promoCellTitleText);
            descriptionText = (TextView) findView(R.id.promoCellSubtitleText);
        }

        @Override
        void bindPromo(PromoLessDto promo) {
            // The listener is set on every bind, so a recycled row reports the promo it currently
            // shows.
            itemView.setOnClickListener(v -> listener.onPromoClicked(promo));
            nameText.setText(promo.name);
            descriptionText.setText(promo.description);
        }
    }

    /**
     * Lets onCreateViewHolder and bindItem work through bindPromo without depending on one
     * concrete row layout.
     */
    abstract static class AbstractPromoViewHolder extends BaseViewHolder {

        AbstractPromoViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bindPromo(PromoLessDto promo);
    }
}
