/*
 * Shows store reviews as a RecyclerView list of ReviewListItem rows, each tagged with a
 * ReviewViewType that picks its layout and holder. setReviews or setReviewsWithHeader replace the
 * list, the latter putting a header with the store rating and review count first, and
 * appendReviews adds more rows at the end. showLoader adds or removes a trailing loader row.
 * setLoading switches that row between a spinner and a placeholder whose write-review button calls
 * the listener. The loader holder reads the adapter's loading flag at bind time, which is why a
 * change of that flag rebinds the last row.
 */
package com.mirotra.customer.core.store.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.store.network.dtos.ReviewDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback2;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    private final Callback2 listener;
    /**
     * Replaced wholesale by the two set methods and changed in place by appendReviews and
     * showLoader.
     */
    private List<ReviewListItem> items;
    private Context context;
    /**
     * Read by LoaderViewHolder on every bind to choose between the spinner and the placeholder.
     */
    private boolean loading;

    public ReviewAdapter(Context context, Callback2 listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.id;
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public @NonNull ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReviewViewType type = ReviewViewType.getById(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(type.layoutRes, parent, false);
        return type.getViewHolder(view, this);
    }

    /**
     * Builds a new list with review rows only, dropping any header or loader row, and rebinds
     * everything.
     */
    public void setReviews(List<ReviewDto> reviews) {
        items = new ArrayList<>();
        for (ReviewDto r : reviews) {
            items.add(new ReviewListItem(r));
        }

        notifyDataSetChanged();
    }

    /**
     * The header count prefers the given count. For example, 10 loaded reviews with count 57 shows
     * 57; with a null count it shows 10; and null reviews give a header alone with count 0.
     */
    public void setReviewsWithHeader(List<ReviewDto> reviews, StoreFullDto store, Integer count) {
        int totalNumber = reviews != null ? reviews.size() : 0;
        items = new ArrayList<>();
        items.add(new ReviewListItem(store, count != null ? count: totalNumber));

        if(reviews!=null) {
            for (ReviewDto r : reviews) {
                items.add(new ReviewListItem(r));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only a real change in the flag rebinds anything, and refreshLoader touches the last row only
     * if it is the loader.
     */
    public void setLoading(boolean mode) {
        boolean oldValue = loading;
        loading = mode;
        if (oldValue != mode) {
            refreshLoader();
        }
    }

    private void refreshLoader() {
        if (!items.isEmpty() && items.get(items.size() - 1).type == ReviewViewType.LOADER) {
            notifyItemChanged(items.size() - 1);
        }
    }

    /**
     * Does nothing on an empty list, so a loader is never added as the only row. With true, a
     * loader is added only if the last row is not already one, so it never appears twice; with
     * false, the last row is removed only if it is the loader.
     */
    public void showLoader(boolean value) {
        if(items.isEmpty()) {
            return;
        }

        if (value && items.get(items.size() - 1).type != ReviewViewType.LOADER) {
            items.add(new ReviewListItem());
            notifyItemInserted(items.size() - 1);
        } else if (!value) {
            int positionStart = items.size() - 1;
            ReviewListItem menuItemVoHolder = items.get(positionStart);
            if (menuItemVoHolder.type == ReviewViewType.LOADER) {
                items.remove(menuItemVoHolder);
                notifyItemRemoved(positionStart);
            }
        }
    }

    /**
     * New rows go after whatever row is currently last, a loader included. Only the inserted range
     * is announced: for example, 11 existing rows plus 5 new reviews notify positions 11 to 15.
     */
    public void appendReviews(List<ReviewDto> reviewDidnois) {
        if (reviewDidnois == null) {
            return;
        }

        List<ReviewListItem> newItems = new ArrayList<>();

        for(ReviewDto r : reviewDidnois) {
            newItems.add(new ReviewListItem(r));
        }

        int originalSize = getItemCount();
        items.addAll(newItems);
        notifyItemRangeInserted(originalSize, newItems.size());

    }

    /**
     * Ids come from the field initializer in declaration order, so LOADER is 0, HEADER is 1 and
     * REVIEW is 2. RecyclerView stores these ids, and getById maps them back to a constant.
     */
    enum ReviewViewType {

        LOADER(R.layout.item_review_loader) {
            @Override
            ReviewViewHolder getViewHolder(View view, ReviewAdapter adapter) {
                return new LoaderViewHolder(view, adapter);
            }
        },

        HEADER(R.layout.item_place_review_header) {
            @Override
            ReviewViewHolder getViewHolder(View view, ReviewAdapter adapter) {
                return new HeaderViewHolder(view, adapter);
            }
        },

        REVIEW(R.layout.item_place_review) {
            @Override
            ReviewViewHolder getViewHolder(View view, ReviewAdapter adapter) {
                return new ReviewItemViewHolder(view, adapter);
            }
        };

        private final int layoutRes;

        // view type ids follow the declaration order
        public int id = ViewTypeIds.nextId++;

        ReviewViewType(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        abstract ReviewViewHolder getViewHolder(View view, ReviewAdapter adapter);

        public static ReviewViewType getById(int id) {
            for (ReviewAdapter.ReviewViewType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }

            return null;
        }

        private static class ViewTypeIds {
            public static int nextId;
        }
    }

    /**
     * Only the fields for its type are set: a header holds store and count, a review holds review,
     * and a loader holds neither.
     */
    public static class ReviewListItem {
        private ReviewDto review;
        private StoreFullDto store;
        private int count;

        private final ReviewViewType type;

        public ReviewListItem(StoreFullDto store, int count) {
            this.store = store;
            this.count = count;
            this.type = ReviewViewType.HEADER;
        }

        public ReviewListItem(ReviewDto review) {
            this.review = review;
            this.type = ReviewViewType.REVIEW;
        }

        ReviewListItem() {
            this.type = ReviewViewType.LOADER;
        }
    }

    public abstract static class ReviewViewHolder extends BaseViewHolder {
        public ReviewViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(ReviewListItem item);
    }

    private static class LoaderViewHolder extends ReviewViewHolder {
        private View placeholderView;
        private View loaderView;
        private final ReviewAdapter adapter;

        LoaderViewHolder(View itemView, ReviewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            placeholderView = findView(R.id.review_placeholder);
            loaderView = findView(R.id.review_spin);
            // The write-review button lives inside the loader layout and calls the adapter's
            // listener with no arguments.
            setClickListenerById(R.id.button_write_review, (v) -> {
                adapter.listener.call();
            });
        }

        @Override
        public void bindItem(ReviewAdapter.ReviewListItem item) {
            // The hidden view is INVISIBLE rather than GONE, so both views keep their space and
            // the row height stays the same while switching.
            if (adapter.loading) {
                placeholderView.setVisibility(View.INVISIBLE);
                loaderView.setVisibility(View.VISIBLE);
            } else {
                loaderView.setVisibility(View.INVISIBLE);
                placeholderView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class HeaderViewHolder extends ReviewViewHolder {

        private TextView countView;
        private RatingBar ratingBar;
        private ReviewAdapter adapter;

        public HeaderViewHolder(View itemView, ReviewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

        }

        @Override
        protected void init() {
            countView = (TextView) findView(R.id.review_count);
            ratingBar = (RatingBar) findView(R.id.review_ratingbar);
        }

        /**
         * Without a store or store name, the count text is cleared and the rating bar keeps its
         * previous value. The store rating is treated as a fraction scaled by the bar's star
         * count, so 0.8 on five stars sets 4.
         */
        @Override
        public void bindItem(ReviewAdapter.ReviewListItem item) {
            if (item.store == null || item.store.name == null) {
                countView.setText("");
                return;
            }
            // item.count selects the plural form and also fills in the number.
            countView.setText(countView.getContext().getResources().getQuantityString(R.plurals.word_review, item.count, item.count));
            float stars = item.store.rating * ratingBar.getNumStars();
            ratingBar.setRating(stars);
        }
    }

    public static class ReviewItemViewHolder extends ReviewViewHolder {

        protected TextView titleView;
        protected TextView customerView;
        protected TextView messageView;
        private RatingBar ratingBar;
        private TextView dateView;
        private ReviewAdapter adapter;

        public ReviewItemViewHolder(View itemView, ReviewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

        }

        @Override
        protected void init() {
            titleView = (TextView) findView(R.id.review_title);
            customerView = (TextView) findView(R.id.review_customer);
            messageView = (TextView) findView(R.id.review_message);
            ratingBar = (RatingBar) findView(R.id.review_ratingbar);
            dateView = (TextView) findView(R.id.review_date);
        }

        @Override
        public void bindItem(ReviewAdapter.ReviewListItem item) {

            titleView.setText(item.review.title);
            // The customer name and rating are cleared when absent, so a recycled row does not keep a
            // previous review's values.
            if(item.review.customer != null) {
                customerView.setText(item.review.customer.getDisplayName());
            } else {
                customerView.setText("");
            }

            messageView.setText(item.review.message);

            // The vote is scaled the same way as the store rating, so 0.6 on five stars sets 3.
            if(item.review.vote != null) {
                float stars = item.review.vote * ratingBar.getNumStars();
                ratingBar.setRating(stars);
            } else {
                ratingBar.setRating(0);
            }

            // An empty title or message collapses its view, so the row shrinks instead of leaving
            // a blank line.
            titleView.setVisibility(TextUtils.isEmpty(item.review.title) ? View.GONE : View.VISIBLE);
            messageView.setVisibility(TextUtils.isEmpty(item.review.message) ? View.GONE : View.VISIBLE);
            dateView.setText(CustomerFormatHelper.formatDateShort(item.review.getCreated()));
        }
    }

}
