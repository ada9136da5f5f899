/*
 * Builds and shows the navigation drawer's rows. Sections come from an injected data source and
 * are wrapped into a list with a header first and a login or logout row last. Each row type maps
 * to its own layout and holder. The constructor injects the data source before it first asks for
 * sections. reloadItems rebuilds the list with screen and store context and then redraws
 * everything. Holders keep a reference to the adapter so they can reach the drawer activity when a
 * row is tapped.
 */
package com.mirotra.customer.core.common.adapters;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.navigation.MenuDataSource;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * This field is static, so the most recently built list is the one every adapter instance
     * reads. The constructor and reloadItems each replace it whole.
     */
    private static List<MenuAdapter.MenuItem> items;

    @Inject
    MenuDataSource dataSource;

    private final BaseNavDrawerActivity activity;

    public MenuAdapter(BaseNavDrawerActivity activity, boolean isTopScreen, boolean hasShowStore, boolean showNews) {
        // Injection must run before dataSource is used a few lines below, or the field is still
        // null.
        Application.getAppComponent().inject(this);

        this.activity = activity;

        boolean loggedIn = PosAccount.isLogged();

        boolean showStores = Application.getAppComponent().getSettings().hasStore();
        // The third argument is fixed to true here, matching reloadItems when isProfileScreen is
        // false. No region is selected and the store id is empty.
        items = buildItems(
                dataSource.getSections(isTopScreen, loggedIn, true, hasShowStore, showStores, null, showNews, AppSettingsHelper.isShowHomeScreen(), ""), loggedIn);
    }

    /**
     * Position 0 is the header, positions 1..n are the sections in the source's order, and
     * position n+1 is the login or logout row. For example, three sections give five items, with
     * the auth row at index 4.
     */
    private List<MenuAdapter.MenuItem> buildItems(List<NavDrawerSection> data, boolean loggedIn) {
        List<MenuAdapter.MenuItem> items = new ArrayList<>();

        items.add(new MenuAdapter.MenuItem());

        for (NavDrawerSection section : data) {
            items.add(new MenuAdapter.MenuItem(section));
        }

        items.add(new MenuAdapter.MenuItem(loggedIn));

        return items;
    }

    public void bindItem(MenuAdapter.MenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the id from getItemViewType, so it maps back to the same enum constant. That
        // constant picks both the layout and the holder class.
        MenuAdapter.MenuItemType itemType = MenuAdapter.MenuItemType.getById(viewType);
        View itemView = LayoutInflater.from(activity).inflate(itemType.layoutId, parent, false);
        return itemType.getViewHolder(itemView, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum's sequence id rather than the layout id; getById reverses it in
        // onCreateViewHolder.
        return items.get(position).type.id;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadItems(boolean isTopScreen, boolean isProfileScreen, boolean hasShowStore, RegionDto selectedRegion, boolean showNews, String storeId) {
        boolean loggedIn = PosAccount.isLogged();
        boolean showStores = Application.getAppComponent().getSettings().hasStore();
        // When the settings report no store, the showNews argument is ignored and the news flag
        // comes from AppSettingsHelper instead. The profile flag is inverted before it is passed
        // on.
        List<NavDrawerSection> menuItems = dataSource.getSections(isTopScreen, loggedIn, !isProfileScreen, hasShowStore, showStores, selectedRegion, !showStores ? AppSettingsHelper.isShowNews() : showNews, AppSettingsHelper.isShowHomeScreen(), storeId);

        items = buildItems(menuItems, loggedIn);

        // The whole list is rebuilt, so positions carry no identity and a full refresh is used.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MenuAdapter.MenuViewHolder) holder, position);
    }

    /**
     * One drawer row. Only ITEM rows carry a section, so section is null for the header, login and
     * logout rows.
     */
    private class MenuItem {
        MenuAdapter.MenuItemType type;
        NavDrawerSection section;

        MenuItem() {
            this.type = MenuAdapter.MenuItemType.HEADER;
        }

        MenuItem(NavDrawerSection section) {
            this.type = MenuAdapter.MenuItemType.ITEM;
            this.section = section;
        }

        MenuItem(boolean loggedIn) {
            this.type = (loggedIn ? MenuAdapter.MenuItemType.LOGOUT : MenuAdapter.MenuItemType.LOGIN);
        }

    }

    // Enum constructors cannot touch the enum's own static fields, so the id sequence lives here
    private static class IdCounter {
        public static int nextId = 0;
    }

    private enum MenuItemType {
        HEADER(R.layout.nav_drawer_head) {
            @Override
            MenuAdapter.MenuViewHolder getViewHolder(View view, MenuAdapter adapter) {
                return new MenuAdapter.HeaderViewHolder(view, adapter);
            }
        },
        ITEM(R.layout.nav_drawer_item) {
            @Override
            MenuAdapter.MenuViewHolder getViewHolder(View view, MenuAdapter adapter) {
                return new MenuAdapter.ItemViewHolder(view, adapter);
            }
        },
        LOGOUT(R.layout.nav_drawer_logout) {
            @Override
            MenuAdapter.MenuViewHolder getViewHolder(View view, MenuAdapter adapter) {
                return new MenuAdapter.LogoutViewHolder(view, adapter);
            }
        },
        LOGIN(R.layout.nav_drawer_login) {
            @Override
            MenuAdapter.MenuViewHolder getViewHolder(View view, MenuAdapter adapter) {
                return new MenuAdapter.LoginViewHolder(view, adapter);
            }
        };

        public int id;
        private final int layoutId;

        /**
         * Ids follow declaration order: HEADER 0, ITEM 1, LOGOUT 2, LOGIN 3.
         */
        MenuItemType(int layoutId) {
            this.layoutId = layoutId;
            this.id = IdCounter.nextId++;
        }

        /**
         * Does a linear scan over the four constants and returns null when no constant has the id.
         */
        static MenuAdapter.MenuItemType getById(int id) {
            for (MenuAdapter.MenuItemType item : MenuAdapter.MenuItemType.values()) {
                if (id == item.id) {
                    return item;
                }
            }

            return null;
        }

        abstract MenuAdapter.MenuViewHolder getViewHolder(View view, MenuAdapter adapter);
    }

    public abstract static class MenuViewHolder extends BaseViewHolder {

        protected final MenuAdapter adapter;

        public MenuViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * Called on every bind, so holders reset their click listeners each time rather than once
         * in init.
         */
        abstract void bind(MenuAdapter.MenuItem section);
    }

    private static class LoginViewHolder extends MenuAdapter.MenuViewHolder {

        ImageView icon;

        LoginViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView, adapter);
        }

        /**
         * The login row's title text is fixed, so it is set once when the holder is created rather
         * than on each bind.
         */
        @Override
        protected void init() {
            ((TextView) findView(R.id.title)).setText(R.string.auth_label_button_login);
            icon = (ImageView) findView(R.id.icon);
        }

        @Override
        void bind(MenuAdapter.MenuItem section) {
            // Tapping opens the auth screen from the drawer activity the adapter was built with.
            itemView.setOnClickListener(v -> {
                ActivityNavigator.openAuth(adapter.activity);
            });

            // MULTIPLY tints the icon's pixels with the primary color. The same tint is applied in
            // each holder that shows an icon.
            icon.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
    }

    private static class LogoutViewHolder extends MenuAdapter.MenuViewHolder {

        ImageView icon;

        LogoutViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void init() {
            icon = (ImageView) findView(R.id.icon);
        }

        @Override
        void bind(MenuAdapter.MenuItem section) {
            // Tapping only asks the drawer activity to close the drawer after a delay.
            itemView.setOnClickListener(v -> {
                adapter.activity.closeDrawerDelayed();
            });

            icon.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

    }

    public static class HeaderViewHolder extends MenuAdapter.MenuViewHolder {

        public HeaderViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void init() {
        }

        @Override
        void bind(MenuAdapter.MenuItem section) {
        }
    }

    public static class ItemViewHolder extends MenuAdapter.MenuViewHolder {

        TextView title;
        ImageView icon;
        View chevron;

        public ItemViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void init() {
            title = (TextView) findView(R.id.title);
            icon = (ImageView) findView(R.id.icon);
            chevron = (View) findView(R.id.start_chevron);
        }

        @Override
        void bind(MenuAdapter.MenuItem menuItem) {
            // The label comes from the section itself, which is given this holder's context to
            // resolve it.
            title.setText(menuItem.section.getLabelText(title.getContext()));
            icon.setImageResource(menuItem.section.drawableId);

            icon.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

            // When the region can't be switched, the regions row opens brands if brands exist and
            // otherwise does nothing on tap.
            if (Objects.equals(menuItem.section.tag, "regions") && Application.getAppComponent().getSettings().hasRegions()) {
                if (Application.getAppComponent().getSettings().hasBrands()) {
                    itemView.setOnClickListener(v -> {
                        adapter.activity.onNavItemSelected(NavDrawerSection.BRANDS, true);
                    });
                } else {
                    itemView.setOnClickListener(v -> {
                    });
                }
            } else {
                itemView.setOnClickListener(v -> {
                    // The settings are checked at tap time. A brands row opens the regions screen
                    // instead when the settings report regions only; otherwise the tapped section
                    // is passed through unchanged.
                    if (Objects.equals(menuItem.section.tag, "brands") && Application.getAppComponent().getSettings().hasBrands()) {
                        if (Application.getAppComponent().getSettings().hasRegionsOnly()) {
                            adapter.activity.onNavItemSelected(NavDrawerSection.REGIONS, true);
                        } else {
                            adapter.activity.onNavItemSelected(NavDrawerSection.BRANDS, true);
                        }
                    } else {
                        adapter.activity.onNavItemSelected(menuItem.section, true);
                    }
                });
            }

            // This runs after the listeners above. Outside test mode it replaces whatever handler
            // they set, so the browse row opens store change.
            if (Objects.equals(menuItem.section.tag, "browse") && !ApiClientManager.isTestMode()) {
                itemView.setOnClickListener(v -> adapter.activity.onNavItemSelected(NavDrawerSection.STORE_CHANGE, true));
            }

            // The chevron shows only when the row's section is the BRANDS, REGIONS or STORE_CHANGE
            // constant, compared by reference.
            chevron.setVisibility(menuItem.section == NavDrawerSection.BRANDS || menuItem.section == NavDrawerSection.REGIONS || menuItem.section == NavDrawerSection.STORE_CHANGE ? View.VISIBLE : View.GONE);
        }
    }
}
