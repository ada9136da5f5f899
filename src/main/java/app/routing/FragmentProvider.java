package app.routing;

import reactive.Observable2;

/**
 * Each method returns an Observable2 that emits the fragment to show for that navigation target.
 */
public interface FragmentProvider {
    Observable2 createStartFragment();
    Observable2 createHomeFragment();
    Observable2 createOptionsFragment(int drawerMenuId);
}
