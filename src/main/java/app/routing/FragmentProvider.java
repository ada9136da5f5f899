package app.routing;

import rx.Single;

/**
 * Each method returns a Single that emits the fragment to show for that navigation target.
 */
public interface FragmentProvider {
    Single createStartFragment();
    Single createHomeFragment();
    Single createOptionsFragment(int drawerMenuId);
}
