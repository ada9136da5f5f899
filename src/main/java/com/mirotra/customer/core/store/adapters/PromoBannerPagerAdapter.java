/*
 * Feeds a ViewPager with promo banners that loop. The page count is made huge so paging seems
 * endless, and each position maps onto the list by modulo. Every page is an inflated banner image
 * that reports its promo to the click listener. Pages are added to and removed from the pager
 * container directly, and the page view itself serves as the key object.
 */
package com.mirotra.customer.core.store.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

import java.util.List;

import listeners.PromoClickListener;

public class PromoBannerPagerAdapter extends PagerAdapter {

    private final PromoClickListener listener;

    /**
     * The list passed in is kept as given; a null or empty list yields zero pages.
     */
    private List<PromoLessDto> promoItems;

    PromoBannerPagerAdapter(List<PromoLessDto> promoItems, PromoClickListener listener) {
        this.promoItems = promoItems;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (promoItems == null || promoItems.size() == 0) {
            return 0;
        } else {
            // effectively endless paging; positions wrap around the promo list
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Modulo wraps the position: with three promos, position 7 shows the promo at index 7 % 3
        // = 1.
        PromoLessDto promo = promoItems.get(position % promoItems.size());

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_promo_banner,
                container, false);

        view.setOnClickListener(v -> listener.onPromoClick(promo));

        ImageView imageView = view.findViewById(R.id.promo_image);

        // Without an image id, the default image is only a placeholder; with one, it also stands
        // in when loading fails.
        if (promo.imageDto != null && promo.imageDto.imageId != null) {
            ImageLoader.loadImageById(promo.imageDto.imageId, 300, true)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(imageView);
        } else {
            ImageLoader.empty()
                    .placeholder(R.drawable.default_image)
                    .into(imageView);
        }

        // add the view to ViewPager
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // remove the view from ViewPager
        container.removeView((View) object);
    }
}
