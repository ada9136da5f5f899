/*
 * Shows a list of payment instruments in a RecyclerView, choosing one of two row layouts for each
 * instrument. The constructor turns the instruments into PaymentItem pairs once and marks online
 * instruments as promoted. getItemViewType gives RecyclerView the enum id, onCreateViewHolder maps
 * that id back to the enum to inflate its layout and build the matching holder, and
 * onBindViewHolder sends the row to that holder's bind. Holders keep a reference to the adapter
 * and read its click listeners only when a tap happens, so listeners set after binding still
 * apply.
 */
package com.mirotra.customer.core.payment.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.models.PaymentInstrument;

import java.util.ArrayList;
import java.util.List;

import callbacks.ItemOwner;

public class PaymentAdapter extends RecyclerView.Adapter {

    /**
     * Each constant carries its row layout and builds its own holder type, so a new row kind needs
     * one new constant and no switch elsewhere.
     */
    enum PaymentViewType {
        PAYMENT_TYPE(R.layout.fragment_payment_type_item) {
            @Override
            public PaymentAdapter.InstrumentViewHolder getViewHolder(View view, PaymentAdapter adapter) {
                return new PaymentAdapter.PaymentViewHolder(view, adapter);
            }
        },
        PROMOTED_PAYMENT_TYPE(R.layout.fragment_promoted_payment_type_item) {
            @Override
            public PaymentAdapter.InstrumentViewHolder getViewHolder(View view, PaymentAdapter adapter) {
                return new PaymentAdapter.PromotedViewHolder(view, adapter);
            }
        };

        public abstract PaymentAdapter.InstrumentViewHolder getViewHolder(View view, PaymentAdapter adapter);

        public final int layoutRes;
        /**
         * Ids count up from 0, so PAYMENT_TYPE gets 0 and PROMOTED_PAYMENT_TYPE gets 1; reordering
         * the constants changes these numbers.
         */
        public final int id;

        PaymentViewType(int layoutRes) {
            this.layoutRes = layoutRes;
            // View type ids are assigned sequentially in declaration order
            this.id = ViewTypeIds.nextId++;
        }

        /**
         * Linear search over the constants; an id that no constant holds returns null.
         */
        public static PaymentViewType getById(int id) {
            for (PaymentViewType type : values()) {
                if (id == type.id)
                    return type;
            }
            return null;
        }

        /**
         * The counter sits in a separate nested class because an enum constructor may not read the
         * enum's own non-constant static fields; this class is initialised when the first
         * constructor runs.
         */
        private static class ViewTypeIds {
            public static int nextId = 0;
        }
    }

    /**
     * Built once in the constructor and never changed afterwards, so the adapter sends no change
     * notifications.
     */
    private final List<PaymentItem> items;
    private final Context context;
    /**
     * Package-private so the nested holders can read it at tap time; when it is null, taps do
     * nothing.
     */
    ItemOwner clickListener;
    private ItemOwner longClickListener;

    public PaymentAdapter(List<PaymentInstrument> instruments, Context ctx) {
        this.items = buildItems(instruments);
        this.context = ctx;
    }

    /**
     * Keeps the input order with one item per instrument: for A (online) then B (not online),
     * position 0 is A as a promoted row and position 1 is B as a plain row.
     */
    private List<PaymentItem> buildItems(List<PaymentInstrument> instruments) {
        List<PaymentItem> items = new ArrayList<>();
        for(PaymentInstrument instr : instruments) {
            if(instr.isOnline()) {
                items.add(new PaymentItem(instr, PaymentViewType.PROMOTED_PAYMENT_TYPE));
            } else {
                items.add(new PaymentItem(instr, PaymentViewType.PAYMENT_TYPE));
            }
        }
        return items;
    }

    public void bindItem(@NonNull InstrumentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.id;
    }

    @NonNull
    @Override
    public InstrumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType always comes from this adapter's getItemViewType, so the lookup finds a
        // constant.
        PaymentViewType viewTypeMapped = PaymentViewType.getById(viewType);
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent still supplies layout params.
        return viewTypeMapped.getViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewTypeMapped.layoutRes, parent, false),
                this);
    }

    public void setClickListener(ItemOwner clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemOwner longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates InstrumentViewHolder subclasses.
        bindItem((InstrumentViewHolder) holder, position);
    }

    abstract static class InstrumentViewHolder extends BaseViewHolder {
        public InstrumentViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every bind, recycled holders included, so implementations set all views and
         * listeners again from the given item.
         */
        public abstract void bind(PaymentAdapter.PaymentItem item);
    }

    static class PromotedViewHolder extends InstrumentViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private View container;
        private final PaymentAdapter adapter;

        PromotedViewHolder(View itemView, PaymentAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            // Both holder layouts are expected to carry these four ids.
            icon = findView(R.id.imageview_payment_type_img);
            title = findView(R.id.textview_payment_type_name);
            subtitle = findView(R.id.textview_payment_type_desc);
            container = findView(R.id.layout_root);
        }

        @Override
        public void bind(PaymentAdapter.PaymentItem item) {
            PromotedViewHolder holder = this;
            String titleText = CustomerFormatHelper.wrapInBidi(item.instrument.getDisplayName(itemView.getContext()));
            title.setText(titleText);

            subtitle.setText(item.instrument.getProcessorName(itemView.getContext()));

            int iconRes = item.instrument.getIconResource();

            // SBP icons are shown untinted; every other payment type gets the icon tinted black.
            if(item.instrument.paymentType == OrderDto.PaymentType.SBP) {
                icon.setImageResource(iconRes);
            } else {
                icon.setImageDrawable(DrawableHelper.getTintedDrawable(iconRes, R.color.icons_color_black));
            }
            // This check sets the icon a second time: with a non-empty alias the untinted resource
            // replaces what the branch above set, and without one the image stays and a white
            // circle background is added.
            if(!TextUtils.isEmpty(item.instrument.alias)) {
                icon.setImageResource(iconRes);
            } else {
                icon.setBackground(DrawableHelper.getTintedDrawable(R.drawable.selector_white_circle_icon_item_background, R.color.fill_white));
            }


            // Listeners are replaced on each bind so a recycled row reports the instrument it now
            // shows; the adapter's listener is looked up on tap, not captured here.
            container.setOnClickListener(view -> {
                if(holder.adapter.clickListener != null) {
                    holder.adapter.clickListener.onItemClick(item.instrument);
                }
            });

            // Returning true consumes the long press only when a listener handled it; false leaves
            // the event unhandled.
            container.setOnLongClickListener(v -> {
                if(holder.adapter.longClickListener != null) {
                    holder.adapter.longClickListener.onItemClick(item.instrument);
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    static class PaymentViewHolder extends InstrumentViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private View container;
        private final PaymentAdapter adapter;

        PaymentViewHolder(View itemView, PaymentAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            icon = findView(R.id.imageview_payment_type_img);
            title = findView(R.id.textview_payment_type_name);
            subtitle = findView(R.id.textview_payment_type_desc);
            container = findView(R.id.layout_root);
        }

        @Override
        public void bind(PaymentAdapter.PaymentItem item) {
            PaymentViewHolder holder = this;
            String titleText = CustomerFormatHelper.wrapInBidi(item.instrument.getDisplayName(itemView.getContext()));
            title.setText(titleText);
            subtitle.setText(item.instrument.getProcessorName(itemView.getContext()));

            int iconRes = item.instrument.getIconResource();

            // Plain rows get the white circle background, loaded through the adapter's context
            // with tint argument 0, and the icon tinted black whatever the payment type or alias.
            icon.setBackground(DrawableHelper.getDrawableWithContext(holder.adapter.context, R.drawable.selector_white_circle_icon_item_background, 0));
            icon.setImageDrawable(DrawableHelper.getTintedDrawable(iconRes, R.color.icons_color_black));

            container.setOnClickListener(view -> {
                if(holder.adapter.clickListener != null) {
                    holder.adapter.clickListener.onItemClick(item.instrument);
                }
            });

            container.setOnLongClickListener(v -> {
                if(holder.adapter.longClickListener != null) {
                    holder.adapter.longClickListener.onItemClick(item.instrument);
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * Pairs an instrument with its row kind so that getItemViewType and bind read the same entry
     * for a position.
     */
    private static class PaymentItem {
        public final PaymentViewType type;
        public final PaymentInstrument instrument;

        public PaymentItem(PaymentInstrument instrument, PaymentViewType type) {
            this.instrument = instrument;
            this.type = type;
        }
    }
}
