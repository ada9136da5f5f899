/*
 * Shows preset tip percentages for a fixed order amount as selectable rows, one TipsSelection per
 * entry in the settings, and tracks which one is chosen. The choice is held both in selectedTip
 * and in each TipsSelection's selected flag, which bind reads to draw the check icon. selectTip
 * and clearSelection change the flags and ask RecyclerView to redraw the affected rows. Picking a
 * preset empties the shared custom-amount EditText, and getSelectedTip gives the choice to the
 * caller.
 */
package com.mirotra.customer.core.payment.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.order.network.dtos.TipsValueDto;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.payment.network.dtos.TipsSettingsDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter {

    private Context context;
    private final BigDecimal amount;
    private final AvailableCurrency currency;
    private EditText customInput;

    /**
     * With null settings the list stays empty and nothing is selected; otherwise the first tip
     * starts selected. customInput must be set before this point because selectTip reads it.
     */
    public TipsAdapter(TipsSettingsDto settingsDtos, BigDecimal amount, AvailableCurrency currency, Context context, EditText customInput) {
        this.amount = amount;
        this.currency = currency;
        this.tips = new ArrayList<>();
        this.customInput = customInput;
        if(settingsDtos != null) {
            for (TipsValueDto tipsValueDto : settingsDtos.tipsValue) {
                this.tips.add(new TipsSelection(tipsValueDto));
            }
        }
        if(!tips.isEmpty()) {
            selectTip(tips.get(0));
        }

        this.context = context;
    }

    static class TipViewHolder extends BaseViewHolder {

        private TextView amountView;
        private TextView percentView;
        private ImageView checkIcon;
        private Drawable defaultCheck;
        private final TipsAdapter adapter;

        public TipViewHolder(View itemView, TipsAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            this.amountView = findView(R.id.tips_value);
            this.percentView = findView(R.id.tips_percent);
            this.checkIcon = findView(R.id.check_icon);
            // Saves the layout's own check drawable so unselected rows can restore it after the
            // selected state replaced it.
            this.defaultCheck = this.checkIcon.getDrawable();
        }

        public void bind(TipsSelection tipsValueDto, AvailableCurrency currency, BigDecimal amount) {
            TipViewHolder holder = this;
            // The listener is set again on each bind so a recycled row selects the tip it now
            // shows.
            itemView.setOnClickListener(v -> {
                holder.adapter.selectTip(tipsValueDto);
            });

            // amountView receives the percentage and percentView the money amount; intValue drops
            // any fractional part of the percentage before the amount is computed, so 12.5 would
            // be priced as 12.
            amountView.setText(CustomerFormatHelper.formatPercentInt(tipsValueDto.percentTip));
            percentView.setText(CustomerFormatHelper.formatPrice(CustomerFormatHelper.multiplyByPercent(amount, BigDecimal.valueOf(tipsValueDto.percentTip.intValue())), currency, true));
            // Selected rows show done_circle tinted primary with a background-colour filter; other
            // rows restore the saved drawable and drop the filter, because a recycled row may
            // arrive in either state.
            if(tipsValueDto.selected) {
                this.checkIcon.setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.done_circle, R.color.primary));
                this.checkIcon.setColorFilter(holder.adapter.context.getResources().getColor(R.color.background));
            } else {
                this.checkIcon.setImageDrawable(defaultCheck);
                this.checkIcon.clearColorFilter();
            }
        }
    }

    private List<TipsSelection> tips;
    private TipsSelection selectedTip;

    /**
     * Unmarks and redraws the previous row first, then marks the new one; choosing the tip that is
     * already selected notifies the same position twice.
     */
    private void selectTip(TipsSelection tipsValueDto) {
        if(selectedTip != null) {
            selectedTip.selected = false;
            notifyItemChanged(tips.indexOf(selectedTip));
        }
        selectedTip = tipsValueDto;
        selectedTip.selected = true;
        // Choosing a preset tip discards any custom amount that was typed in
        if(!customInput.getText().toString().isEmpty()) {
            customInput.setText("");
            // If anything reacting to the cleared text calls clearSelection, this line marks the
            // tip again.
            selectedTip.selected = true;
        }
        notifyItemChanged(tips.indexOf(selectedTip));
    }


    public TipsSelection getSelectedTip() {
        return selectedTip;
    }

    public void bindItem(@NonNull TipViewHolder holder, int position) {
        holder.bind(tips.get(position), currency, amount);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_tips_item, parent, false), this);
    }

    /**
     * Only the flag is cleared: selectedTip still points at the tip, so getSelectedTip keeps
     * returning it and the next selectTip unmarks it again. Every row is redrawn rather than just
     * one.
     */
    public void clearSelection() {
        if(selectedTip != null) {
            selectedTip.selected = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TipViewHolder) holder, position);
    }
}
