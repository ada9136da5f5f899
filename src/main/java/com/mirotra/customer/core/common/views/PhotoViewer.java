/*
 * A lazily created singleton holds the parent activity, an optional title and the open dialog.
 * openPhoto builds a full-screen Dialog around a ViewPager whose pages each load one ImageDto
 * through ImageViewReceiver. A caption above the pager is kept in step by a page listener. Tapping
 * a page or cancelling the dialog leads to closePhoto. closePhoto dismisses the dialog, asks the
 * PlaceProvider for the place at the current index and passes that image to the place's
 * onCloseAction. setParentActivity has to be called first, or openPhoto shows nothing.
 */
package com.mirotra.customer.core.common.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Full-screen viewer of a gallery of images, opened over the parent activity from a thumbnail
 * (a PhotoPlace) that the caller supplies.
 */
public class PhotoViewer {

    /**
     * Loads an image by id into its view.
     */
    public interface ImageReceiver {
        void setImage(String imageId, boolean crop, int width, boolean useDensity);
    }

    public interface PlaceProvider {
        PhotoPlace getPlaceForPhoto(int index);
    }

    /**
     * Declares no methods of its own, so a PhotoListener is just a PlaceProvider.
     */
    public interface PhotoListener extends PlaceProvider {
    }

    /**
     * Where a photo sits on screen before it is opened, and what to do when the viewer closes.
     */
    public static class PhotoPlace {
        /**
         * Of all these fields, closePhoto reads only onCloseAction.
         */
        public int viewX;
        public int viewY;
        public View parentView;
        public ImageReceiver imageReceiver;
        public Bitmap thumb;
        public int radius;
        public int clipTopAddition;
        public int clipBottomAddition;
        public int clipLeftAddition;
        public int clipRightAddition;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public Consumer<ImageDto> onCloseAction;
        public final Rect drawRegion = new Rect();

        /**
         * drawRegion is final, so the caller's Rect is copied into it rather than kept.
         */
        public void setDrawRegion(Rect region) {
            drawRegion.set(region);
        }
    }

    private static PhotoViewer instance;

    /**
     * Run once when the closing animation ends.
     */
    Runnable animationEndRunnable;

    private Activity parentActivity;
    private String title;
    private Dialog dialog;
    private ViewPager pager;
    private PlaceProvider provider;
    private List<ImageDto> images = new ArrayList<>();

    /**
     * Created on the first call and held in a static field, so the parent activity and title it
     * holds carry over between openings.
     */
    public static PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        // Turns false as soon as closePhoto starts, because the field is cleared before the dialog
        // fades and is dismissed.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Opens the images at index; with showCounter the caption also shows "n / count".
     */
    public void openPhoto(PlaceProvider provider, int index, List<ImageDto> images, boolean showCounter) {
        // A missing or empty list, or no parent activity, opens nothing.
        if (parentActivity == null || images == null || images.isEmpty()) {
            return;
        }
        this.provider = provider;
        // The adapter and the caption read this field rather than the argument.
        this.images = images;

        FrameLayout root = new FrameLayout(parentActivity);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(parentActivity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PhotoViewer.this.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its ImageView itself, so the view is its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the viewer with the fade.
                imageView.setOnClickListener(v -> closePhoto(true, false));
                new ImageViewReceiver(imageView, false)
                        .setImage(PhotoViewer.this.images.get(position).imageId, false, container.getWidth(), false);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView caption = new TextView(parentActivity);
        caption.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not dp.
        caption.setPadding(32, 32, 32, 32);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                caption.setText(caption(position, showCounter));
            }
        });
        pager.setCurrentItem(index, false);
        // The caption is also set directly, so the first page has one even when no page change is
        // reported for it.
        caption.setText(caption(index, showCounter));

        // The black full-screen theme hides the status bar and covers the activity.
        dialog = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back, or any other cancel, closes without the fade.
        dialog.setOnCancelListener(d -> closePhoto(false, false));
        dialog.show();
    }

    private String caption(int position, boolean showCounter) {
        // Position 2 of 5 images gives "3 / 5"; with the title "Menu" the caption becomes "Menu  3
        // / 5", with two spaces.
        String counter = showCounter ? (position + 1) + " / " + images.size() : "";
        if (title == null) {
            // With no title the caption is just the counter, or an empty string when showCounter
            // is false.
            return counter;
        }
        return showCounter ? title + "  " + counter : title;
    }

    /**
     * Closes the viewer (fading out when animated) and hands the image shown last to the place's
     * close action.
     */
    public void closePhoto(boolean animated, boolean fromEditMode) {
        // A second call while a close is under way does nothing, because dialog is already null.
        if (dialog == null) {
            return;
        }
        final Dialog closing = dialog;
        // The index is read before the dialog is released, so the close action gets the page that
        // was shown last.
        final int index = pager.getCurrentItem();
        dialog = null;
        animationEndRunnable = () -> {
            closing.dismiss();
            PhotoPlace place = provider != null ? provider.getPlaceForPhoto(index) : null;
            // Both the place and the size check are evaluated when the runnable runs, not when
            // closing began.
            if (place != null && place.onCloseAction != null && index < images.size()) {
                place.onCloseAction.accept(images.get(index));
            }
            // The title lasts for one opening only, so it has to be set again before the next
            // openPhoto for it to show.
            title = null;
        };
        // A dialog without a window skips the fade and closes at once.
        if (animated && closing.getWindow() != null) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(closing.getWindow().getDecorView(), "alpha", 1f, 0f);
            fade.setDuration(200);
            fade.addListener(new AnimationEndRunnableListener(this));
            fade.start();
        } else {
            // Without the fade, the close work runs synchronously here, and the field is cleared
            // afterwards so it cannot run a second time.
            animationEndRunnable.run();
            animationEndRunnable = null;
        }
    }
}
