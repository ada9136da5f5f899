/*
 * Shows a store's detail screen: a collapsing header with the store image, its first letter and
 * title, a menu button, and a four-tab pager whose child fragments get the store by calling
 * loadStore on this fragment. onCreate builds the tab list and storeSubject, and onViewCreated
 * wires the pager and custom tab views before it subscribes to loadStore. loadStore asks the host
 * activity (cast to StoreContract) for the store, keeps the result in the store field and passes
 * it to storeSubject. Tapping the expanded header opens PhotoViewer over storeImages. Closing the
 * viewer calls showHeaderImage, which restores the header, tab bar and toolbar.
 */
package com.mirotra.customer.core.store.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.activities.StoreContract;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.TabSelectionListener;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.DialogState;
import com.mirotra.customer.core.common.views.ImageViewReceiver;
import com.mirotra.customer.core.common.views.PhotoViewer;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import analytics.Analytics;
import errors.ErrorMessages;
import ordering.modifiers.StoreDataProvider;
import rx.Observable;

import rx.schedulers.Schedulers;

/**
 * Acts as the StoreDataProvider that the tab fragments reach through getParentFragment. It is also
 * the PhotoViewer.PhotoListener that the viewer asks where each photo sits on screen.
 */
public class StoreFragment extends BaseFragment implements StoreDataProvider, TabSelectionListener, PhotoViewer.PhotoListener {

    private static final String TAG = "StoreFragment";
    public static final int DEFAULT_PHOTO_COLUMNS = 2;

    /**
     * Filled once in onCreate, in display order. The adapter reads it by position, so its size is
     * the page count and entry i backs tab i.
     */
    private final List<TabInfo> tabs = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;

    ImageView headerImage;
    TextView initialView;
    AppCompatButton showMenuButton;

    private StoreFullDto store;
    private StorePagerAdapter pagerAdapter;
    private Eb.a_2 storeSubject;
    /**
     * Static, so every instance shares it. newInstance sets it and allowsSwipeBack clears it after
     * reading it once.
     */
    private static boolean fromStoresList = false;
    /**
     * Holds positions of tabs that were unselected: onTabUnselected adds a position, while
     * onTabSelected and onTabReselected remove it.
     */
    private Set<Integer> selectedPhotos;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Created by openPhotoViewer. getPlaceForPhoto refreshes and returns this same object, so it
     * depends on openPhotoViewer having run first.
     */
    private PhotoViewer.PhotoPlace photoPlace;
    /**
     * Index into storeImages of the photo the header shows. loadHeaderImage resets it to 0,
     * showHeaderImage sets it from the photo the viewer closed on, and openPhotoViewer passes it
     * to the viewer as the start index.
     */
    private int currentImageIndex;
    /**
     * True while the app bar is scrolled far enough for the collapsing toolbar's scrim to show. A
     * header tap opens the viewer only while this is false.
     */
    private boolean collapsedHeader;
    /**
     * Header image first, followed by the store's other related images. Stays null until loadStore
     * delivers a store.
     */
    private List<ImageDto> storeImages;

    /**
     * Stores fromMapFragment in the static flag, not in the arguments bundle, so the value
     * outlives this instance until allowsSwipeBack consumes it.
     */
    public static Fragment newInstance(boolean fromMapFragment) {
        Fragment fragment = new StoreFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store);
        fromStoresList = fromMapFragment;
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Unlike newInstance, this keeps its flag in the arguments. onViewCreated reads the flag there
     * and shows a back arrow that finishes the activity.
     */
    public static Fragment newInstanceWithBackArrow(boolean showBackArrow) {
        Fragment fragment = new StoreFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store);
        arguments.putBoolean("show_back_arrow_from_stores_list", showBackArrow);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public boolean allowsSwipeBack() {
        if (fromStoresList) {
            super.allowsSwipeBack();
            fromStoresList = false;
            return false;
        }
        Application.getAppComponent().getTenantManager().getTenant(true)
                .doOnError(e -> {
                    Logger.d(TAG, "get tenant model failed");
                    Logger.logException(e);
                })
                .subscribe(tenant -> {
                    if (tenant != null && tenant.hasMultipleStores()) {
                        ActivityNavigator.openMain(requireActivity(), NavDrawerSection.BROWSE);
                    } else {
                        // store is set only once loadStore has delivered a value. If the tenant
                        // answers before that, nothing is opened.
                        if (store != null)
                            ActivityNavigator.openStoreHome(requireActivity(), store.id);
                    }
                }, e -> { });
        return false;
    }

    /**
     * Only finds views and sets listeners. The listeners read store when tapped rather than here,
     * so they work whether or not loadStore has delivered yet.
     */
    @Override
    protected void onViewReady(final View view) {
        tabLayout = (TabLayout) findView(R.id.store_pager_tab_layout);
        viewPager = (ViewPager) findView(R.id.store_pager);
        toolbar = (Toolbar) findView(R.id.store_toolbar);

        headerImage = (ImageView) findView(R.id.collapsing_toolbar_header_image);
        initialView = (TextView) findView(R.id.header_caption);

        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsing_toolbar);
        showMenuButton = (AppCompatButton) findView(R.id.button_menu);
        // Shows or hides the menu button once, from the tenant manager's isMenuHidden() at view
        // setup.
        showMenuButton.setVisibility(Application.getAppComponent().getTenantManager().isMenuHidden() ? View.GONE : View.VISIBLE);

        final AppBarLayout appBarLayout = (AppBarLayout) findView(R.id.appbar_store);
        // Keeps collapsedHeader up to date as the app bar scrolls, which the toolbar click below
        // depends on.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());

        toolbar.setOnClickListener(v -> {
            // openPhotoViewer casts the header drawable to BitmapDrawable and reads
            // store.image.imageId without checks. Those are guarded here, so taps while the header
            // is collapsed or shows only the colour placeholder do nothing.
            if (!collapsedHeader && store != null && store.image != null && store.image.imageId != null && headerImage.getDrawable() != null) {
                if (headerImage.getDrawable() instanceof BitmapDrawable) {
                    openPhotoViewer();
                }
            }
        });

        showMenuButton.setOnClickListener(v -> {
            if (store != null && store.id != null && getActivity() != null) {
                // Before the menu opens, the cart is cleared and the store is saved to
                // StorePreferences, together with a DialogState holding the current time and true.
                // isNewMenuEnabled then picks which menu screen to open.
                Application.getAppComponent().getCartManager().clear();
                StorePreferences cache = new StorePreferences(Application.getInstance().getApplicationContext());
                cache.saveStore(store);
                cache.saveDialogState(new DialogState(System.currentTimeMillis(), true));

                if (AppSettingsHelper.isNewMenuEnabled()) {
                    ActivityNavigator.openNewMenu((BaseActivity) getActivity(), store.id);
                } else {
                    ActivityNavigator.openMenu((BaseActivity) getActivity(), store.id);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed on, to each fragment attached to the child fragment
        // manager, which includes the tab pages.
        if (resultCode == Activity.RESULT_OK) {
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so loadStore has a storeSubject even when a child
        // fragment calls it early.
        storeSubject = Eb.a_2.a0();
        selectedPhotos = new HashSet<>();
        // The order of these four adds fixes the pager order: info, hours, reviews, promotions.
        // Each anonymous TabInfo builds a new page fragment whenever the adapter asks for one.
        tabs.add(new TabInfo(getString(R.string.about_store_info), R.drawable.ic_pager_about_store) {
            @Override
            Fragment createFragment() {
                return StoreInfoFragment.newInstance();
            }
        });

        tabs.add(new TabInfo(getString(R.string.about_store_hours), R.drawable.ic_pager_about_store_hours) {
            @Override
            Fragment createFragment() {
                return StoreOpenHoursFragment.newInstance();
            }
        });
        tabs.add(new TabInfo(getString(R.string.about_store_reviews), R.drawable.ic_pager_about_store_reviews) {
            @Override
            Fragment createFragment() {
                return StoreReviewsFragment.newInstance();
            }
        });
        tabs.add(new TabInfo(getString(R.string.about_store_promotions_new), R.drawable.ic_pager_about_store_promotions) {
            @Override
            Fragment createFragment() {
                return StorePromoFragment.newInstance();
            }
        });
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.store.details.common");

        getHostActivity().setupToolbar(toolbar);

        // The value from getStoreId is used as the title, with its first character as the header
        // initial. Both are replaced by the store name once loadStore delivers.
        String storeName = ((StoreContract) getActivity()).getStoreId();

        if (!TextUtils.isEmpty(storeName)) {
            getActivity().setTitle(storeName);
            initialView.setText(storeName.substring(0, 1));
        }
        if (getArguments() != null && getArguments().getBoolean("show_back_arrow_from_stores_list", false)) {
            showBackArrow();
        }

        // Converts 32 dp to pixels for the gap between pager pages.
        final int pageMargin = (int) ApiClientManager.dipToPixels(getActivity(), 32);
        viewPager.setPageMargin(pageMargin);

        // Set up the ViewPager with the sections adapter.
        pagerAdapter = new StorePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive once created, so swiping never
        // destroys a tab fragment and makes it subscribe to loadStore again.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates one tab per page from getPageTitle. Each tab then gets a
        // custom view that shows both title and icon.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(pagerAdapter.createTabView(i));
            }
        }

        // Runs after the custom views are set, because selectTab marks the custom view as
        // selected.
        selectTab(0);
        // The lambda's tenant parameter is the StoreFullDto. storeImages first holds only the
        // header image, so the viewer has one entry even if getStore fails. On success the list is
        // rebuilt with the main image first: related [B, A, C] with image A becomes [B, C] after
        // remove, then [A, B, C] after add(0, A).
        viewSubscriptions.add(loadStore()
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tenant -> {
                    getActivity().setTitle(tenant.name);

                    // substring(0,1) throws if the name is empty. The check below guards against
                    // that.
                    if (!TextUtils.isEmpty(tenant.name)) {
                        initialView.setText(tenant.name.substring(0,1));
                    }

                    loadHeaderImage(tenant.image);
                    storeImages = new ArrayList<>();
                    storeImages.add(tenant.image);
                    Application.getAppComponent().getStoreManager().getStore(tenant.id).subscribe(restaurantDto -> {
                        storeImages.clear();
                        storeImages.addAll(restaurantDto.relatedImages);
                        storeImages.remove(restaurantDto.image);
                        storeImages.add(0, restaurantDto.image);
                    }, e -> setDialog(ErrorMessages.toDialog(e, this)));
                }, e -> setDialog(ErrorMessages.toDialog(e, this)))
        );
    }

    @Override
    public Observable<StoreFullDto> loadStore() {
        return Observable.create(subscriber -> {
            if (storeSubject.e0()) {
                storeSubject = Eb.a_2.a0();
            }

            storeSubject.L(subscriber);

            ((StoreContract) getActivity()).requestStore()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tenant -> {
                        store = tenant;
                        storeSubject.onNext(tenant);
                    }, e -> storeSubject.onError(e));
        });
    }

    /**
     * Pairs a tab's title and icon resource with createFragment, which supplies that tab's page.
     * The subclasses are the anonymous ones in onCreate.
     */
    abstract static class TabInfo {
        private final CharSequence title;
        private final int iconRes;

        TabInfo(final CharSequence title, final int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        abstract Fragment createFragment();

        public int getIconRes() {
            return iconRes;
        }

        CharSequence getTitle() {
            return title;
        }
    }

    /**
     * An inner class, so it reads the outer tabs list, and count, titles, icons and pages all come
     * from it by position. FragmentPagerAdapter calls getItem only when no fragment for that
     * position is attached yet.
     */
    class StorePagerAdapter extends FragmentPagerAdapter {

        StorePagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        private int getPageIconRes(int position){
            return tabs.get(position).getIconRes();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(final int position) {
            return tabs.get(position).createFragment();
        }

        /**
         * Builds the custom tab view that onViewCreated installs, from the same title and icon the
         * adapter reports for that position.
         */
        public View createTabView(int position) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.tab_dynamic_small, null);
            TextView tv = (TextView) tab.findViewById(R.id.store_tab_title);
            ImageView image = (ImageView) tab.findViewById(R.id.store_tab_image);
            tv.setText(getPageTitle(position));
            image.setImageResource(getPageIconRes(position));
            return tab;
        }
    }

    /**
     * Installed by openPhotoViewer as the viewer's close action and given the photo it closed on.
     * The header loads that photo, and currentImageIndex becomes its position in storeImages, or 0
     * if it is not there. The tab bar and toolbar fade back in over 200 ms, undoing the fade in
     * openPhotoViewer, and after the same 200 ms the activity returns to sensor portrait.
     */
    private void showHeaderImage(ImageDto image) {
        currentImageIndex = storeImages.indexOf(image);
        if (currentImageIndex < 0) {
            currentImageIndex = 0;
        }
        ImageLoader.loadImage(image.imageId, 234, true)
                .placeholder(R.color.no_image)
                .noFade()
                .into(headerImage);
        headerImage.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(tabLayout, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(toolbar, "alpha", 0.0f, 1.0f)
        );
        animatorSet.setDuration(200);
        animatorSet.start();

        new Handler().postDelayed(() -> {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }, 200
        );
    }

    /**
     * Assumes the tab at position has a custom view, which onViewCreated sets before it calls
     * this.
     */
    private void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.getCustomView().setSelected(true);
            tab.select();
        }
    }

    @Override
    public void onTabSelected(int position) {
        selectedPhotos.remove(position);
    }

    @Override
    public void onTabReselected(int position) {
        selectedPhotos.remove(position);
    }

    @Override
    public void onTabUnselected(int position) {
        selectedPhotos.add(position);
    }

    class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The visible header height is its height plus the offset, which is zero or negative.
            // Example: height 600 and offset -450 leave 150, so with a scrim trigger of 200 the
            // header counts as collapsed.
            collapsedHeader = (collapsingToolbar.getHeight() + verticalOffset) < collapsingToolbar.getScrimVisibleHeightTrigger();
        }
    }

    /**
     * Puts an accent-tinted back arrow on the toolbar. Tapping it finishes the host activity.
     */
    private void showBackArrow() {
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) getActivity().finish();
        });
    }

    @Override
    public PhotoViewer.PhotoPlace getPlaceForPhoto(int index) {
        if (index < storeImages.size() && index > -1) {
            final int location[] = new int[2];
            headerImage.getLocationInWindow(location);
            photoPlace.viewX = location[0];
            photoPlace.viewY = location[1];
            photoPlace.parentView = collapsingToolbar;
            photoPlace.thumb = ((BitmapDrawable) headerImage.getDrawable()).getBitmap();
            photoPlace.radius = 0;
            int clipHorizontal = 0;
            int clipVertical = 0;
            final Rect coords = new Rect();
            headerImage.getDrawingRect(coords);
            Drawable drawable = headerImage.getDrawable();
            // Aspect ratio of the loaded image as height over width. An image with bounds 1000
            // wide and 800 high gives 0.8.
            float scale = (float) drawable.getBounds().height() / drawable.getBounds().width();
            // grow the draw region by the part of the image cropped away in the header
            if (scale > coords.height() / coords.width()) {
                // Half the image height that the header crops off. Example: scale 0.8 on a header
                // 1080 wide and 600 high gives 0.8 × 1080 = 864, and (int) 264 / 2 = 132, so the
                // region extends 132 px above and below. The int cast applies before the division
                // by 2.
                clipVertical = Math.max((int) (scale * coords.width() - coords.height()) / 2, 0);
            } else {
                clipHorizontal = Math.max((int) (coords.height() / scale - coords.width()) / 2, 0);
            }
            coords.set(coords.left - clipHorizontal, coords.top - clipVertical, coords.right + clipHorizontal, coords.bottom + clipVertical);
            photoPlace.setDrawRegion(coords);
            photoPlace.clipTopAddition = clipVertical;
            photoPlace.clipBottomAddition = clipVertical;
            photoPlace.clipLeftAddition = clipHorizontal;
            photoPlace.clipRightAddition = clipHorizontal;
            return photoPlace;
        }
        return null;
    }

    /**
     * Fills photoPlace with the same position, bitmap and crop computation as getPlaceForPhoto. It
     * also adds an ImageViewReceiver around the header and a close action that calls
     * showHeaderImage. After 140 ms the header hides, the tab bar and toolbar fade out over 200
     * ms, and the activity unlocks to full sensor rotation. The viewer then opens at
     * currentImageIndex over storeImages.
     */
    private void openPhotoViewer() {
        photoPlace = new PhotoViewer.PhotoPlace();
        final int location[] = new int[2];
        headerImage.getLocationInWindow(location);
        final PhotoViewer.PhotoPlace place = photoPlace;
        place.viewX = location[0];
        place.viewY = location[1];
        place.parentView = collapsingToolbar;
        place.imageReceiver = new ImageViewReceiver(headerImage, Boolean.FALSE);
        place.thumb = ((BitmapDrawable) headerImage.getDrawable()).getBitmap();
        place.radius = 0;
        int clipHorizontal = 0;
        int clipVertical = 0;
        final Rect coords = new Rect();
        headerImage.getDrawingRect(coords);
        final Drawable drawable = headerImage.getDrawable();
        float scale = (float) drawable.getBounds().height() / drawable.getBounds().width();
        // grow the draw region by the part of the image cropped away in the header
        if (scale > coords.height() / coords.width()) {
            clipVertical = Math.max((int) (scale * coords.width() - coords.height()) / 2, 0);
        } else {
            clipHorizontal = Math.max((int) (coords.height() / scale - coords.width()) / 2, 0);
        }
        coords.set(coords.left - clipHorizontal, coords.top - clipVertical, coords.right + clipHorizontal, coords.bottom + clipVertical);
        place.setDrawRegion(coords);
        place.clipTopAddition = clipVertical;
        place.clipBottomAddition = clipVertical;
        place.clipLeftAddition = clipHorizontal;
        place.clipRightAddition = clipHorizontal;

        place.onCloseAction = obj -> showHeaderImage((ImageDto) obj);

        headerImage.postDelayed(() -> {
                headerImage.setVisibility(View.INVISIBLE);
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(tabLayout, "alpha", 1.0f, 0.0f),
                        ObjectAnimator.ofFloat(toolbar, "alpha", 1.0f, 0.0f)
                );
                animatorSet.setDuration(200);
                animatorSet.start();
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }, 140
        );
        // Loads the store's main image into the receiver at the fragment view's width.
        place.imageReceiver.setImage(store.image.imageId, true, getView().getWidth(), false);
        PhotoViewer.getInstance().setParentActivity(getActivity());
        PhotoViewer.getInstance().openPhoto(this, currentImageIndex, storeImages, Boolean.TRUE);
    }

    private void loadHeaderImage(ImageDto image) {
        // Reset because the header now shows the main image, which the getStore callback in
        // onViewCreated puts at index 0 of storeImages.
        currentImageIndex = 0;
        if (image != null && image.imageId != null) {
            ImageLoader.loadImage(image.imageId, 234, true)
                    .placeholder(R.color.no_image)
                    .into(headerImage);
        } else {
            // A missing image or image id clears the header, which also keeps the toolbar click
            // from opening the viewer.
            headerImage.setImageDrawable(null);
        }
    }

    private BaseActivity getHostActivity() {
        return getBaseActivity();
    }
}
