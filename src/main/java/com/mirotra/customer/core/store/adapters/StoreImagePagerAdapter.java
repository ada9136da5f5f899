/*
 * Pages through a store's image URLs in a ViewPager, one page per entry, each loaded through
 * ImageLoader with the page's error text view handed to the load callback. Pages are inflated,
 * added to the container and returned as their own key, then removed when destroyed.
 */
package com.mirotra.customer.core.store.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;

import java.util.List;

public class StoreImagePagerAdapter extends PagerAdapter {

    List<String> images;

    public StoreImagePagerAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, so the view is added to the container by hand below.
        View view = inflater.inflate(R.layout.item_pager_store_image, null);

        ImageView imageView = view.findViewById(R.id.store_image);
        final TextView mErrorTextView = view.findViewById(R.id.store_image_error);

        // With a null or empty list the image is cleared. images.get(position) relies on the
        // position staying below the size that getCount reports.
        if (images != null && images.size() > 0) {
            ImageLoader.loadImage(images.get(position), 1024, true)
                    .placeholder(2131100953)
                    .error(2131100953)
                    .into(imageView, new ImageLoadCallback(mErrorTextView));

        } else {
            imageView.setImageDrawable(null);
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

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view.equals(object);

    }

    @Override
    public int getCount() {

        return images.size();

    }
}
