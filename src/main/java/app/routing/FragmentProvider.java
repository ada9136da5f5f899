package app.routing;

import androidx.fragment.app.Fragment;

import rx.Single;

/**
 * Each method returns a Single that emits the fragment to show for that navigation target.
 */
public interface FragmentProvider {
    Single<Fragment> createStartFragment();
    Single<Fragment> createHomeFragment();
    Single<Fragment> createOptionsFragment(int drawerMenuId);
}
