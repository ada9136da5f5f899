/*
 * Drives a store menu grid in a RecyclerView: an optional promo banner row at position 0, followed
 * by one row per non-empty menu category. setData filters the categories, stores promos and
 * tenant, builds the banner pager adapter and refreshes the list. getItemCount, getItemViewType
 * and bindItem all apply the same position offset, based on whether promos is non-empty. ViewType
 * maps row kinds to layouts, span sizes and holders, and the span lookup reads span sizes through
 * getItemViewType. The promo holder runs a Handler-driven auto-scroller that fake-drags the banner
 * pager one page every few seconds, and a tap on a category row goes to the presenter.
 */
package com.mirotra.customer.core.store.adapters;

import listeners.PromoClickListener;

import com.mirotra.customer.R;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Length in ms of one animated fake drag; AUTO_SCROLL_DELAY is the gap in ms between queued
     * page turns, so once running a turn begins every 3000 ms.
     */
    public static final int SCROLL_DURATION = 300;
    public static final int AUTO_SCROLL_DELAY = 3000;
    private final PromoClickListener tracker;
    private List<MenuCategoryDto> categories;
    private List<PromoLessDto> promos;
    private Context context;
    /**
     * Rebuilt on every setData; a promo holder picks it up only when its pager has no adapter yet.
     */
    private PromoBannerPagerAdapter promoAdapter;
    private StoreMenuPresenter presenter;
    private TenantLessDto tenant;


    public CategoryAdapter(Context context, PromoClickListener tracker, StoreMenuPresenter presenter) {
        this.tracker = tracker;
        this.context = context;
        this.presenter=presenter;
    }

    /**
     * Keeps a category unless it has no menu items and either subcategories are ignored or it has
     * none. Example: with hasSubCategories true, a category with no items but two subcategories
     * stays; with false, the same category is dropped. categories must be non-null, and the
     * Boolean flag is unboxed, so it must be non-null once a category without items is met.
     */
    private List<MenuCategoryDto> filterEmptyCategories(List<MenuCategoryDto> categories, Boolean hasSubCategories) {
        List<MenuCategoryDto> filteredList = new ArrayList<>();

        for (MenuCategoryDto category : categories) {
            if (!(category.menuItems.isEmpty() && (!hasSubCategories || category.menuCategories.isEmpty()))) {
                filteredList.add(category);
            }
        }

        return filteredList;
    }

    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new CategorySpanSizeLookup();
    }

    /**
     * When promos is non-empty, position 0 is the banner, bound with a null category, and every
     * later position shifts by one: with promos present, position 3 binds categories.get(2).
     */
    public void bindItem(ItemViewHolder holder, int position) {
        if (position == 0 && (promos != null && !promos.isEmpty())) {
            holder.bind(null, promos, tenant);
        } else {
            holder.bind((promos != null && !promos.isEmpty())
                    ? categories.get(position - 1)
                    : categories.get(position), promos, tenant);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getById returns null for an unknown type and this dereferences it, so viewType must come
        // from getItemViewType; attachToRoot false leaves attaching to the RecyclerView.
        ViewType viewTypeObj = ViewType.getById(viewType);
        return viewTypeObj.getViewHolder(
                this,
                LayoutInflater.from(context).inflate(viewTypeObj.layoutRes, parent, false),
                this.presenter);
    }

    @Override
    public int getItemCount() {
        // The banner counts as one extra row when promos is non-empty: 4 categories plus promos
        // give 5, and promos with no categories yet give just the banner.
        return categories == null
                ? ((promos != null && !promos.isEmpty()) ? 1 : 0)
                : ((promos != null && !promos.isEmpty())
                ? categories.size() + 1
                : categories.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && (promos != null && !promos.isEmpty())) {
            return ViewType.PROMO.id;
        } else {
            return ViewType.CATEGORY.id;
        }
    }

    public void setData(List<MenuCategoryDto> categories, List<PromoLessDto> promos, TenantLessDto tenant, Boolean hasSubcategories) {
        // Filtering runs before any position is computed, so dropped categories never take a row.
        this.categories = filterEmptyCategories(categories, hasSubcategories);
        this.promos = promos;
        this.tenant = tenant;
        this.promoAdapter = new PromoBannerPagerAdapter(promos, tracker);

        // A full refresh, since the banner's presence and every category position may change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public static abstract class ItemViewHolder extends BaseViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MenuCategoryDto category, List<PromoLessDto> promos, TenantLessDto tenantDto);
    }


    /**
     * Holder for the banner row; it wires the adapter's promo pager adapter into its ViewPager and
     * keeps one AutoScroller for it.
     */
    public static class PromoViewHolder extends ItemViewHolder {
        private final CategoryAdapter categoryAdapter;
        private ViewPager pager;
        private AutoScroller autoScroller;

        PromoViewHolder(CategoryAdapter categoryAdapter, View itemView) {
            super(itemView);
            this.categoryAdapter = categoryAdapter;
        }

        @Override
        protected void init() {
            pager = (ViewPager) findView(R.id.view_pager);
        }

        @Override
        public void bind(MenuCategoryDto category, List<PromoLessDto> promos, TenantLessDto tenantDto) {
            // Created once per holder and reused across binds.
            if (autoScroller == null) {
                autoScroller = new AutoScroller(pager);
            }

            // Setup runs only the first time: a rebound holder whose pager already has an adapter
            // keeps its adapter, touch listener, scroller state and page.
            if (pager.getAdapter() == null) {
                autoScroller.stop();
                pager.setAdapter(categoryAdapter.promoAdapter);


                // Any touch pauses auto-scrolling. On events other than down and move, such as up
                // or cancel, scrolling restarts when there is more than one promo, so the 3000 ms
                // countdown starts over after the finger lifts. Returning false leaves the touch
                // to the pager's own paging.
                pager.setOnTouchListener((v, event) -> {
                    autoScroller.stop();

                    if (event.getAction() != MotionEvent.ACTION_DOWN
                            && event.getAction() != MotionEvent.ACTION_MOVE
                            && promos.size() > 1) {
                        autoScroller.start();
                    }

                    return false;
                });

                // A single promo never auto-scrolls.
                if (promos.size() > 1) {
                    autoScroller.start();
                }

                // Opens without animation at a page index that is a multiple of the promo count:
                // with 3 promos, page 300.
                pager.setCurrentItem(promos.size() * 100, false);
            }
        }

        /**
         * Advances the pager by posting itself to a Handler on the thread that built it. running
         * guards against double posting and lets stop end the loop. The pager is held weakly, so a
         * queued post does not keep it alive.
         */
        private static class AutoScroller implements Runnable {
            private final WeakReference<ViewPager> pagerRef;
            private Handler handler = new Handler();
            private boolean running;

            public AutoScroller(ViewPager pager) {
                pagerRef = new WeakReference<>(pager);
            }

            private void scrollPager(ViewPager pager, boolean forward) {
                // Drag distance is the pager width less the leading padding: a 1080 px pager with
                // 40 px left padding is dragged 1040 px forward.
                int totalDragDistance = pager.getWidth() - (forward
                        ? pager.getPaddingLeft()
                        : pager.getPaddingRight());

                ValueAnimator animator = ValueAnimator.ofInt(0, totalDragDistance);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The drag may already have ended elsewhere, and endFakeDrag throws when
                        // no fake drag is active; a failure here stops the scroller.
                        if (pager.isFakeDragging()) {
                            try {
                                pager.endFakeDrag();
                            } catch (Exception ignored) {
                                stop();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        pager.endFakeDrag();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                // Accelerating interpolation makes the page start slowly and speed up over
                // SCROLL_DURATION.
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private int lastValue = 0;
                    private ViewPager target = pager;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // fakeDragBy takes increments, so each update passes only the change since
                        // the last frame. Animated values 0, 120 and 400 give deltas 120 and 280,
                        // which add up to the full distance. Forward drags use negative offsets,
                        // moving content left toward the next page.
                        int curValue = (int) animation.getAnimatedValue();
                        int delta = curValue - lastValue;
                        lastValue = curValue;

                        // Updates do nothing while no fake drag is active, for instance when
                        // beginFakeDrag could not start one because the user was dragging.
                        if (target.isFakeDragging()) {
                            // An empty pager still on page 0 has nothing to drag.
                            if (target.getChildCount() == 0 && target.getCurrentItem() == 0) {
                                return;
                            }

                            try {
                                target.fakeDragBy(delta * (forward ? -1 : 1));
                            } catch (Exception ignored) {
                                stop();
                            }
                        }
                    }
                });

                animator.setDuration(SCROLL_DURATION);
                // The fake drag must begin before the animator starts, so the first update finds
                // isFakeDragging true.
                pager.beginFakeDrag();
                animator.start();
            }

            public void start() {
                if (running) {
                    return;
                }

                running = true;
                // Clearing any pending post first leaves at most one queued run.
                handler.removeCallbacks(this);
                handler.postDelayed(this, AUTO_SCROLL_DELAY);
            }

            public void stop() {
                if (!running) {
                    return;
                }

                running = false;
                handler.removeCallbacks(this);
            }

            @Override
            public void run() {
                // Each run turns one page and queues the next. If the pager has been collected,
                // nothing more is queued while running stays true.
                if (running) {
                    ViewPager pager = pagerRef.get();

                    if (pager != null) {
                        scrollPager(pager, true);
                        handler.postDelayed(this, AUTO_SCROLL_DELAY);
                    }
                }
            }
        }
    }


    /**
     * Row for one menu category: shows its name, initial letter and cropped image, and passes taps
     * to the presenter.
     */
    public static class CategoryViewHolder extends ItemViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView initialView;

        private MenuCategoryDto category;

        CategoryViewHolder(View itemView, StoreMenuPresenter presenter) {
            super(itemView);

            // Reads the category field at click time, so a recycled holder reports the category it
            // was last bound to.
            itemView.setOnClickListener(view->{
                    MenuCategoryDto cat = category;
                    presenter.setCategory(cat);

            });
        }

        @Override
        protected void init() {
            nameView = (TextView) findView(R.id.category_name);
            imageView = (ImageView) findView(R.id.category_image);
            initialView = (TextView) findView(R.id.category_initial);
        }

        @Override
        public void bind(MenuCategoryDto category, List<PromoLessDto> promos, TenantLessDto tenant) {
            this.category = category;

            nameView.setText(category.name);
            // An empty or null name gives an empty initial instead of failing in substring.
            String initial = TextUtils.isEmpty(category.name) ? "" : category.name.substring(0, 1);
            initialView.setText(initial);

            // If the view still holds a bitmap from an earlier binding, the initial is shown again
            // before the new image loads; ImageLoadCallback is handed the initial view for the
            // load result.
            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
                initialView.setVisibility(View.VISIBLE);
            }

            // With no image id the old drawable is cleared, so a recycled row does not keep
            // another category's picture. Otherwise a cropped image of size 160 loads, with the
            // placeholder color shown while loading and on error.
            if ((category.image == null) || (category.image.imageId == null)) {
                imageView.setImageDrawable(null);
            } else {
                ImageLoader
                        .loadCroppedImageStrict(category.image.imageId, 160, true)
                        .placeholder(R.color.placeholder)
                        .error(R.color.placeholder)
                        .into(imageView, new ImageLoadCallback(initialView));
            }
        }
    }


    enum ViewType {
        /**
         * Layouts are read from the app component when the enum is first used, so that component
         * must exist by then. The banner takes 2 grid spans and each category 1.
         */
        PROMO(Application.getAppComponent().getLayoutConfig().getPromoItemLayout(), 2) {
            @Override
            ItemViewHolder getViewHolder(CategoryAdapter adapter,  View itemView, StoreMenuPresenter presenter) {
                return new PromoViewHolder(adapter, itemView);
            }
        },

        CATEGORY(Application.getAppComponent().getLayoutConfig().getCategoryItemLayout(), 1) {
            @Override
            ItemViewHolder getViewHolder(CategoryAdapter adapter, View itemView, StoreMenuPresenter presenter) {
                return new CategoryViewHolder(itemView, presenter);
            }
        };

        public int id;
        public final int spanSize;
        private final int layoutRes;

        ViewType(int layoutRes, int spanSize) {
            this.spanSize = spanSize;
            // Ids follow declaration order through the nested counter: PROMO gets 0 and CATEGORY
            // 1. The counter sits in a nested class because an enum constructor cannot read a
            // non-constant static field of its own enum.
            this.id = IdCounter.nextId++;
            this.layoutRes = layoutRes;
        }

        /**
         * Linear search over the constants; any other id gives null.
         */
        public static ViewType getById(int id) {
            for (ViewType viewType : values()) {
                if (id == viewType.id) {
                    return viewType;
                }
            }

            return null;
        }

        abstract ItemViewHolder getViewHolder(CategoryAdapter adapter, View itemView, StoreMenuPresenter presenter);


        private static class IdCounter {
            public static int nextId = 0;
        }
    }


    /**
     * Inner class, so it reads this adapter's promo state through getItemViewType; each
     * createSpanSizeLookup or getSpanSizeLookup call builds a new one.
     */
    private class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return ViewType.getById(getItemViewType(position)).spanSize;
        }
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return createSpanSizeLookup();
    }
}
