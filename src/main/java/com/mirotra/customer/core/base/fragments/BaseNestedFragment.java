/*
 * Child fragment navigation for screens that host children in R.id.child_frame, all done through
 * the child fragment manager. The methods differ in whether the new child replaces the container's
 * contents or is added while the current one is hidden, whether a back stack entry is recorded and
 * under what name, which animations run, and whether the host activity's action bar is reset
 * afterwards. Several of them return early when the fragment has no host, and a few also hide the
 * keyboard through onSearchSubmitted.
 */
package com.mirotra.customer.core.base.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.common.helpers.Logger;

import java.util.List;

public abstract class BaseNestedFragment extends BaseFragment {

    /**
     * Null when detached; otherwise the child currently found in R.id.child_frame.
     */
    public Fragment getChildContentFragment() {
        if (getHost() == null) {
            return null;
        }
        return getChildFragmentManager().findFragmentById(R.id.child_frame);
    }

    protected Fragment findChildFragment(@NonNull String fragmentTag) {
        if (getHost() == null) {
            return null;
        }
        return getChildFragmentManager().findFragmentByTag(fragmentTag);
    }

    /**
     * Pops the child back stack to the entry named tag, with flags as for
     * FragmentManager.popBackStack.
     */
    public void popChildBackStackTo(String tag, int flags) {
        getChildFragmentManager().popBackStack(tag, flags);
    }

    protected void clearChildBackStack() {
        if (getHost() == null) {
            return;
        }

        // A null name with POP_BACK_STACK_INCLUSIVE pops every child back stack entry.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void replaceChildWithTransition(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        ft.replace(R.id.child_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();

        // requireActivity throws when detached, and the host must be a BaseNavDrawerActivity.
        var activity = ((BaseNavDrawerActivity)requireActivity());
        activity.resetActionBar();
    }

    protected void replaceChildWithTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        ft.replace(R.id.child_frame, fragment, tag);
        // The tag also names the back stack entry, so popChildBackStackTo(tag, ...) can return
        // here.
        ft.addToBackStack(tag);
        ft.commit();

        var activity = ((BaseNavDrawerActivity)requireActivity());
        activity.resetActionBar();
    }

    protected void removeChildFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        // commitAllowingStateLoss lets the removal go through even after the state was saved; no
        // back stack entry is made.
        fm.beginTransaction()
                .setCustomAnimations(2130771999, 2130772000)
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    protected void showChildByTag(String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000, 2130771999, 2130772000);

        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        Fragment newFragment = getChildFragmentManager().findFragmentByTag(tag);
        // The tagged child is shown only if another child was in the container; with an empty
        // container nothing is shown.
        if ((prevFragment != null) && (newFragment != null)) {
            ft.show(newFragment);
        }
        ft.commit();
    }

    protected void clearChildContainer() {
        try {
            FragmentManager fm = getChildFragmentManager();

            // Remove all the previous fragments handles from manager's memory.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // Get all fragments currently present in the child fragment manager
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null) {
                return;
            }
            // Each child still placed in R.id.child_frame after the pop is removed in its own
            // transaction.
            for (Fragment frgm : fragments) {
                if (frgm != null) {
                    if (frgm.getId() == R.id.child_frame) {
                        Logger.warn("removed " + frgm.toString());
                        fm.beginTransaction().remove(frgm).commit();
                    }
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException, such as from popBackStackImmediate after state was saved,
            // is logged and not rethrown.
            Logger.logException(e);
        }

    }

    protected void addChildWithoutBackStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000);
        // No back stack entry: back does not bring the replaced child back.
        ft.replace(R.id.child_frame, fragment, tag);
        ft.commit();
    }

    protected void addChildWithBackStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000);
        ft.replace(R.id.child_frame, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();

        // Resets the action bar only when the host is a BaseNavDrawerActivity, so any host
        // activity works here.
        if (getActivity() instanceof BaseNavDrawerActivity)
            ((BaseNavDrawerActivity)getActivity()).resetActionBar();
    }

    protected void addChildFragmentIfAdded(Fragment fragment, String tag) {
        // Does nothing when the fragment is not added to its activity.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);
        ft.replace(R.id.child_frame, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();

        ((BaseNavDrawerActivity)requireActivity()).resetActionBar();
    }

    protected void switchChildByTag(String tag) {
        if (getHost() == null) {
            return;
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);

        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        Fragment newFragment = getChildFragmentManager().findFragmentByTag(tag);
        // Unlike showChildByTag, the tagged child is shown even when the container held none.
        if (newFragment != null) {
            ft.show(newFragment);
        }
        ft.commit();
    }

    protected void replaceChildFragment(Fragment fragment) {
        // Same as replaceChildFragmentWithTag with no tag and an unnamed back stack entry.
        replaceChildFragmentWithTag(fragment, null);
    }

    protected void replaceChildFragmentWithTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        // Adds rather than replaces: the previous child stays alive but hidden, and popping the
        // entry removes the new child and shows it again.
        ft.add(R.id.child_frame, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    protected void replaceChildNoStack(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        // The new child is added with an unnamed back stack entry, so back undoes it.
        ft.add(R.id.child_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    protected void replaceChildWithStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        ft.add(R.id.child_frame, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();

        if (getActivity() instanceof BaseNavDrawerActivity)
            ((BaseNavDrawerActivity)getActivity()).resetActionBar();
    }

    protected void showOrAddChildByTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);

        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.hide(prevFragment);
        }
        // The fragment argument is used only when no child has the tag; otherwise the existing one
        // is shown and the argument is dropped. No back stack entry is made.
        Fragment newFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (newFragment == null) {
            ft.add(R.id.child_frame, fragment, tag);
        }
        else {
            ft.show(newFragment);
        }
        ft.commit();
    }

    protected void replaceChildAnimated(Fragment fragment, String tag, boolean animate) {
        // Hides the keyboard first.
        onSearchSubmitted();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment prevFragment = fm.findFragmentById(R.id.child_frame);
        if (prevFragment != null) {
            // Removing the current child before replace leaves R.id.child_frame holding only the
            // new one; there is no back stack entry, so back does not restore it.
            ft.remove(prevFragment);
        }
        ft.replace(R.id.child_frame, fragment, tag);
        ft.commit();
    }

    protected void replaceChildOverlay(Fragment fragment, boolean animate) {
        onSearchSubmitted();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment prevFragment = fm.findFragmentById(R.id.child_frame);
        if (prevFragment != null) {
            ft.remove(prevFragment);
        }
        // As replaceChildAnimated, but the new child has no tag.
        ft.replace(R.id.child_frame, fragment);
        ft.commit();
    }

    /** Adds the first child fragment to R.id.child_frame under the tag, with no back stack entry. */
    protected void addChildFragment(Fragment fragment, String tag) {
        // No animations and no back stack entry, so this child is the base that later back stack
        // pops return to.
        getChildFragmentManager().beginTransaction().add(R.id.child_frame, fragment, tag).commit();
    }
}
