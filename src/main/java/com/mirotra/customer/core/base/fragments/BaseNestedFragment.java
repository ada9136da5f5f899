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

/**
 * Fragment hosting child fragments in R.id.child_frame, with helpers to show, hide, add and
 * replace them.
 */
public abstract class BaseNestedFragment extends BaseFragment {

    public Fragment getChildContentFragment() {
        // Without a host the child manager is unusable, so lookups return null.
        if (getHost() == null) {
            return null;
        }
        return getChildFragmentManager().j0(R.id.child_frame);
    }

    protected Fragment findChildFragment(@NonNull String fragmentTag) {
        if (getHost() == null) {
            return null;
        }
        return getChildFragmentManager().k0(fragmentTag);
    }

    public void popChildBackStackTo(String tag, int flags) {
        getChildFragmentManager().c1(tag, flags);
    }

    protected void clearChildBackStack() {
        if (getHost() == null) {
            return;
        }

        getChildFragmentManager().a1();
    }

    protected void replaceChildWithTransition(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().p();
        // One animation set used by every transition-style replace.
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        ft.s(R.id.child_frame, fragment);
        ft.g(null);
        ft.j();

        // Throws if the host activity is not a BaseNavDrawerActivity.
        var activity = ((BaseNavDrawerActivity)requireActivity());
        activity.resetActionBar();
    }

    protected void replaceChildWithTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        ft.t(R.id.child_frame, fragment, tag);
        ft.g(tag);
        ft.j();

        var activity = ((BaseNavDrawerActivity)requireActivity());
        activity.resetActionBar();
    }

    /**
     * Removal commits with state loss allowed, so it works after state is saved.
     */
    protected void removeChildFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        fm.p()
                .setCustomAnimations(2130771999, 2130772000)
                .r(fragment)
                .l();
    }

    protected void showChildByTag(String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000, 2130771999, 2130772000);

        // Hides the current child and shows the tagged one only when both exist.
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        Fragment newFragment = getChildFragmentManager().k0(tag);
        if ((prevFragment != null) && (newFragment != null)) {
            ft.y(newFragment);
        }
        ft.j();
    }

    /**
     * Pops the whole child back stack, then removes children still in the frame; illegal-state
     * failures are logged and swallowed.
     */
    protected void clearChildContainer() {
        try {
            FragmentManager fm = getChildFragmentManager();

            // Remove all the previous fragments handles from manager's memory.
            fm.f1(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // Get all fragments currently present in the child fragment manager
            List<Fragment> fragments = fm.x0();
            if (fragments == null) {
                return;
            }
            for (Fragment frgm : fragments) {
                if (frgm != null) {
                    if (frgm.getId() == R.id.child_frame) {
                        Logger.warn("removed " + frgm.toString());
                        fm.p().r(frgm).j();
                    }
                }
            }
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }

    }

    protected void addChildWithoutBackStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000);
        ft.t(R.id.child_frame, fragment, tag);
        ft.j();
    }

    protected void addChildWithBackStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000);
        ft.t(R.id.child_frame, fragment, tag);
        ft.g(tag);
        ft.j();

        // Action bar reset only under a nav drawer activity, so other hosts are allowed.
        if (getActivity() instanceof BaseNavDrawerActivity)
            ((BaseNavDrawerActivity)getActivity()).resetActionBar();
    }

    protected void addChildFragmentIfAdded(Fragment fragment, String tag) {
        // Skips the change when detached, since the child manager would reject it.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);
        ft.t(R.id.child_frame, fragment, tag);
        ft.g(tag);
        ft.j();

        ((BaseNavDrawerActivity)requireActivity()).resetActionBar();
    }

    protected void switchChildByTag(String tag) {
        if (getHost() == null) {
            return;
        }

        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);

        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        Fragment newFragment = getChildFragmentManager().k0(tag);
        // Unlike showChildByTag, the tagged child is shown even with no current child.
        if (newFragment != null) {
            ft.y(newFragment);
        }
        ft.j();
    }

    protected void replaceChildFragment(Fragment fragment) {
        replaceChildFragmentWithTag(fragment, null);
    }

    protected void replaceChildFragmentWithTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        // Adds over the hidden previous child, which stays in the manager so back restores it.
        ft.c(R.id.child_frame, fragment, tag);
        ft.g(tag);
        ft.j();
    }

    protected void replaceChildNoStack(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        ft.b(R.id.child_frame, fragment);
        ft.g(null);
        ft.j();
    }

    protected void replaceChildWithStack(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);
        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        ft.c(R.id.child_frame, fragment, tag);
        ft.g(tag);
        ft.j();

        if (getActivity() instanceof BaseNavDrawerActivity)
            ((BaseNavDrawerActivity)getActivity()).resetActionBar();
    }

    protected void showOrAddChildByTag(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().p();
        ft.setCustomAnimations(2130771999, 2130772000,
                2130771999, 2130772000);

        Fragment prevFragment = getChildContentFragment();
        if (prevFragment != null) {
            ft.p(prevFragment);
        }
        Fragment newFragment = getChildFragmentManager().k0(tag);
        // Adds the given fragment only when no child has this tag; otherwise reshows the existing
        // one.
        if (newFragment == null) {
            ft.c(R.id.child_frame, fragment, tag);
        }
        else {
            ft.y(newFragment);
        }
        ft.j();
    }

    /**
     * Hides the keyboard, then swaps the child without a back stack entry.
     */
    protected void replaceChildAnimated(Fragment fragment, String tag, boolean animate) {
        onSearchSubmitted();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.p();
        if (animate) {
            ft.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment prevFragment = fm.j0(R.id.child_frame);
        if (prevFragment != null) {
            // Explicit removal makes the previous child leave even if it came from a different
            // container operation.
            ft.r(prevFragment);
        }
        ft.t(R.id.child_frame, fragment, tag);
        ft.j();
    }

    protected void replaceChildOverlay(Fragment fragment, boolean animate) {
        onSearchSubmitted();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.p();
        if (animate) {
            ft.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment prevFragment = fm.j0(R.id.child_frame);
        if (prevFragment != null) {
            ft.r(prevFragment);
        }
        ft.s(R.id.child_frame, fragment);
        ft.j();
    }
}
