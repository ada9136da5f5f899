/*
 * Hosts the promotion lists in a ViewPager2 with tabs. Page 0 is the filtered list; page 1, the
 * personal list, exists only while PersonalPromoListViewModel reports it. A toolbar filter button
 * with a count badge opens StoreFilterFragment as a child fragment, seeded with the current
 * filter. A PROMO_FILTER_REQUEST result is parsed from JSON and handed back to
 * FilteredPromoListViewModel. Both view models are created in onCreate, before onViewCreated wires
 * the pager, the tabs and the observers to them.
 */
package com.mirotra.customer.core.promo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.fragments.StoreFilterFragment;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.promo.models.FilteredPromoListViewModel;
import com.mirotra.customer.core.promo.models.PersonalPromoListViewModel;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import promo.PromoSearchFilter;
import analytics.Analytics;

public class PromoListContainerFragment extends BaseFragment {

    private static final String TAG = "PromoListContainerFragment";
    private TabLayout tabLayout;
    private Toolbar toolbar;

    private TextView badgeView;
    private FilteredPromoListViewModel filteredViewModel;
    private PromoListPagerAdapter pagerAdapter;
    /**
     * A one-shot request taken from the arguments; it is cleared on the first showPersonalPromos
     * emission, so later emissions never move the pager.
     */
    private boolean selectPersonal;
    private PersonalPromoListViewModel tabsViewModel;

    /**
     * The filter action, badge and count observer are added only when the toolbar has no
     * action_filter yet; the click listener is attached in both cases.
     */
    private void setupFilterButton() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout params of its XML root are not applied, and
        // addView gives it the holder's default params.
        View filterButton = inflater.inflate(R.layout.view_filter_action, null);

        LinearLayout actionsHolder = toolbar.findViewById(R.id.toolbar_actions);
        View button = toolbar.findViewById(R.id.action_filter);

        if (button == null) {
            actionsHolder.removeAllViews();

            Toolbar.LayoutParams params = (Toolbar.LayoutParams) actionsHolder.getLayoutParams();
            // Pins the actions holder to the top end of the toolbar before the button is added.
            params.gravity = Gravity.TOP | Gravity.END;
            actionsHolder.setLayoutParams(params);
            actionsHolder.addView(filterButton);

            button = toolbar.findViewById(R.id.action_filter);
            ImageView imageView = toolbar.findViewById(R.id.iv_filter);
            imageView.setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.icn_filter, R.color.color2dp));

            badgeView = toolbar.findViewById(R.id.content_filter_badge);
            filteredViewModel.filterCount.observe(this, filterCount -> {
                // For example, a count of 3 shows "3" fully opaque, while 0 makes the badge
                // transparent; using alpha instead of visibility keeps the badge's layout space.
                if (filterCount > 0) {
                    badgeView.setAlpha(1f);
                    badgeView.setText(String.valueOf(filterCount));
                } else {
                    badgeView.setAlpha(0f);
                }
            });
        }

        // The filter input is read at click time, so the latest value is passed rather than the
        // value from setup.
        button.setOnClickListener(v -> openStorePromos(filteredViewModel.getFilterInput().getValue()));
    }

    public static Fragment newInstance(boolean selectPersonal) {
        Fragment fragment = new PromoListContainerFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.f_promos_list_container);
        args.putBoolean("select_personal", selectPersonal);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onSearchSubmitted runs before the filter screen slides into openerContainer.
     */
    public void openStorePromos(StoreFilterBase filter){
        onSearchSubmitted();
        addChildFragment(StoreFilterFragment.newPromoFilterInstance(filter),
                R.id.openerContainer,
                R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the promo filter request is handled, and data is then
        // dereferenced without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.PROMO_FILTER_REQUEST) {
            String filterJson = data.getStringExtra("extra_search_filter");
            // Gson turns the JSON extra into a PromoSearchFilter, which becomes the filtered
            // list's new filter.
            PromoSearchFilter filter = JsonUtils.getGson().fromJson(filterJson, PromoSearchFilter.class);
            filteredViewModel.setFilter(filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Defaults to false when the key is absent, and stays false when there are no
            // arguments.
            selectPersonal = args.getBoolean("select_personal", false);
        }
        Analytics.trackScreen("mirotra.customer.promo.list");

        // Scoped to this fragment, so both view models outlive configuration changes of the
        // fragment.
        ViewModelProvider provider = new ViewModelProvider(this);
        filteredViewModel = provider.get(FilteredPromoListViewModel.class);
        tabsViewModel = provider.get(PersonalPromoListViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the host is a BaseNavDrawerActivity; any other host throws
        // ClassCastException here.
        BaseNavDrawerActivity navActivity = (BaseNavDrawerActivity) getBaseActivity();
        toolbar = view.findViewById(R.id.default_toolbar);
        navActivity.attachToolbar(toolbar);
        navActivity.setTitle(R.string.promotions);

        tabLayout = view.findViewById(R.id.f_promos_list_tabs);
        ViewPager2 viewPager = view.findViewById(R.id.f_promos_list_pager);

        pagerAdapter = new PromoListPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // TabLayoutMediator needs the adapter set before attach. Position 0 takes its title from
        // the filtered model and any other position from the personal model.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(
                position == 0 ? filteredViewModel.getTitleRes() : tabsViewModel.getTitleRes())).attach();

        // Runs after attachToolbar, so the toolbar lookups inside find the attached toolbar.
        setupFilterButton();

        // Each emission toggles the tab strip and the second page together; when it is false, only
        // the filtered list is shown and no tabs appear.
        tabsViewModel.showPersonalPromos.observe(this, showPersonalPromosTab -> {
            tabLayout.setVisibility(showPersonalPromosTab ? View.VISIBLE : View.GONE);
            pagerAdapter.setPersonalTabEnabled(showPersonalPromosTab);

            if (selectPersonal) {
                selectPersonal = false;
                // The flag is cleared whatever the emitted value is. When personal promos are
                // shown, the pager jumps to index 1 without animation.
                viewPager.setCurrentItem(1, false);
            }
        });
    }

    /**
     * The page count follows hasPersonalTab, which starts false; createFragment maps position 0 to
     * the filtered list and every other position to the personal list.
     */
    private static class PromoListPagerAdapter extends FragmentStateAdapter {
        private boolean hasPersonalTab;

        public PromoListPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return FilteredPromoListFragment.newInstance();
            } else {
                return PersonalPromoListFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            return hasPersonalTab ? 2 : 1;
        }

        public void setPersonalTabEnabled(boolean value) {
            // An unchanged value returns early, so repeated emissions do not trigger
            // notifyDataSetChanged and rebind the pages.
            if (hasPersonalTab == value) {
                return;
            }
            hasPersonalTab = value;
            notifyDataSetChanged();
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
