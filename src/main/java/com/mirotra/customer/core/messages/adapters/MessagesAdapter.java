/*
 * Shows MessageDto items in a RecyclerView through one cell type, whose view holder fills each
 * message_item row. Binding picks the icon from the read flag and the type label and click
 * behaviour from the message type. The title and body come either from the first promo code or
 * from the subject and text. Binding an unread message of a non-rich type also sends a mark-read
 * request. Links in a body open only after a confirm dialog, using the adapter's activity.
 */
package com.mirotra.customer.core.messages.adapters;

import util.SuccessErrorCallback;

import android.annotation.SuppressLint;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.adapters.CellRecyclerAdapter;
import com.mirotra.customer.core.base.adapters.RecyclerCell;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.UrlLinkMovementMethod;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.messages.network.dto.MessageDto;
import com.mirotra.customer.core.messages.network.dto.MessageType;
import com.mirotra.customer.core.messages.network.dto.SetEventsReadDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Single;

public class MessagesAdapter extends CellRecyclerAdapter<MessageDto> {
    private static final String TAG = "MessagesAdapter";
    private final BaseActivity activity;

    /**
     * Callback for calculating the diff between two non-null items in a list.
     */
    public static final DiffUtil.ItemCallback<MessageDto>
            DIFF_CALLBACK = new DiffUtil.ItemCallback<MessageDto>() {
        @Override
        public boolean areItemsTheSame(MessageDto oldItem, MessageDto newItem) {
            // Rows match by id, and Objects.equals treats two null ids as the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(MessageDto oldItem, MessageDto newItem) {
            // Contents compare by reference. A new object with the same id is rebound, while the
            // same object is never rebound by the diff, even if its fields changed.
            return oldItem == newItem;
        }
    };

    public MessagesAdapter(BaseActivity activity) {
        super(DIFF_CALLBACK, null);
        this.activity= activity;
    }

    @Override
    protected List<RecyclerCell> createCells() {
        // There is only one cell, so every row uses the message_item layout.
        return Collections.singletonList(new ItemBinder(this));
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private class ItemBinder extends RecyclerCell<MessageDto, MessageViewHolder> {
        MessagesAdapter adapter;

        public ItemBinder(MessagesAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean matches(int position, Object item) {
            return item instanceof MessageDto;
        }

        @Override
        public int getLayoutId() {
            return R.layout.message_item;
        }

        @Override
        public int getViewType() {
            // The layout id also serves as the view type, which keeps it unique per layout.
            return R.layout.message_item;
        }

        @Override
        public void bindViewHolder(MessageViewHolder holder, MessageDto data) {
            holder.bind(data);
        }

        @Override
        public MessageViewHolder createViewHolder(ViewGroup parentView) {
            return new MessageViewHolder(inflateItemView(parentView), adapter);
        }
    }

    /**
     * The class is static, so it keeps its own adapter reference to reach the activity for link
     * handling.
     */
    private static class MessageViewHolder extends RecyclerView.ViewHolder {

        private final MessagesAdapter adapter;
        private final TextView titleView;
        private final TextView bodyView;
        private final TextView dateView;
        private final TextView typeView;
        private final ImageView iconView;
        private final View rootView;

        public MessageViewHolder(View view, MessagesAdapter adapter) {
            super(view);
            this.adapter = adapter;

            rootView = view.findViewById(R.id.rl_new_message);
            titleView = view.findViewById(R.id.tv_message_title);
            bodyView = view.findViewById(R.id.tv_message_summary);
            dateView = view.findViewById(R.id.tv_message_date);
            typeView = view.findViewById(R.id.tv_message_type);
            iconView = view.findViewById(R.id.iv_message_icon);
        }

        /**
         * Wraps one id in SetEventsReadDto, sends it with the current account token through
         * SuccessErrorCallback.fromCall, and returns the resulting Single.
         */
        private Single markEventRead(String eventId) {
            List<String> ids = new ArrayList<>();
            ids.add(eventId);
            return SuccessErrorCallback.fromCall(
                    () -> ApiClientManager.getMessagesApi().setEventsRead(new SetEventsReadDto(ids), PosAccount.getToken()));
        }

        public void bind(MessageDto item) {
            // A null item only clears the four text fields, and the icon and click listener keep
            // their earlier state.
            if (item == null) {
                titleView.setText(null);
                bodyView.setText(null);
                dateView.setText(null);
                typeView.setText(null);
            } else {
                // With no type, only the default status label and, further down, the date are set.
                // The title, body and icon are left as they were.
                if (item.type == null) {
                    typeView.setText(R.string.zero_loyalty_account_default_status_name);
                } else {
                    // Read messages get a thin circle in the disabled colour, and unread ones get
                    // a filled circle in the accent colour.
                    if (item.isRead) {
                        iconView.setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.ic_circle_thin, R.color.text_disabled));
                    } else {
                        iconView.setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.ic_circle_fill, R.color.color_brand_accent));
                        // Unread non-rich messages are marked read as soon as they are bound.
                        // Success and errors are both ignored, and the item's isRead flag is not
                        // changed here. Rich types are not marked from the list.
                        if (item.type != MessageType.INFORMATIVE_RICH && item.type != MessageType.PROMO_RICH)
                            markEventRead(item.id).subscribe(success -> {}, error -> {});
                    }

                    // Rich types become clickable and open the message by id and subject. Other
                    // types clear the listener, so a recycled row that held a rich message stops
                    // responding to clicks.
                    if (item.type == MessageType.INFORMATIVE_RICH || item.type == MessageType.PROMO_RICH) {
                        typeView.setText("\u2794");
                        typeView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_brand_accent));
                        rootView.setOnClickListener(view-> Navigator.showMessage(this.itemView.getContext(),item.id,item.subject));
                    } else {
                        rootView.setOnClickListener(null);
                        typeView.setBackground(null);
                        typeView.setText(item.type.nameRes);
                        typeView.setTextColor(rootView.getContext().getResources().getColor(R.color.text_disabled));
                    }

                    // Matches any type whose filterValue equals PROMOCODE's and that has at least
                    // one promo code. Only the first code is shown.
                    if (item.type.filterValue == MessageType.PROMOCODE.filterValue && !CryptoUtils.isCollectionEmpty(item.promoCodes)) {
                        String promoCodeValue = item.promoCodes.get(0).promoCode;
                        Integer validityPeriod = item.promoCodes.get(0).daysOfValidity;
                        titleView.setText(R.string.create_promo_code_message_subject);
                        // A null validity period picks the text without days. For example,
                        // daysOfValidity 30 formats the other text with the code and 30.
                        bodyView.setText(validityPeriod == null
                                ? StringResources.format(R.string.create_promo_code_message_text_no_validity_period, promoCodeValue)
                                : StringResources.format(R.string.create_promo_code_message_text, promoCodeValue, validityPeriod));
                    } else {
                        // An empty subject, or one equal to the text, falls back to the generic
                        // title so the body is not shown twice.
                        if (CryptoUtils.isNullOrEmpty(item.subject) || item.subject.equals(item.text))
                            titleView.setText(R.string.common_text_mobile_app_message_title);
                        else
                            titleView.setText(item.subject);
                        bodyView.setText(item.text);
                        // Linkify marks every link type in the body, and setting the movement
                        // method afterwards makes the custom one the one that handles taps.
                        Linkify.addLinks(bodyView, Linkify.ALL);
                        bodyView.setMovementMethod(
                                new UrlLinkMovementMethod(url -> {
                                    // Tapping a link asks for confirmation first, and the URL is
                                    // opened from the adapter's activity only when the user
                                    // confirms.
                                    DialogHelper.showConfirmDialog(
                                            this.itemView.getContext(),
                                            StringResources.format(R.string.url_opening_confirm_message, url),
                                            (rx.functions.Action0) () -> Navigator.openUrlFromActivity(this.adapter.activity, url),
                                            null
                                    );
                                    // Returns true as soon as the dialog is shown, before the user
                                    // answers.
                                    return true;
                                })
                        );
                    }
                }
                Date sentDate = item.sent;
                // A null sent date leaves the date view with whatever text it already held.
                if (sentDate != null) {
                    dateView.setText(CustomerFormatHelper.formatDateAlt(sentDate));
                }
            }
        }
    }

}
