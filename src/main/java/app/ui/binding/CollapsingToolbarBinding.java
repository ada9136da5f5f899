/*
 * Gives typed access to a FrameLayout-rooted layout that combines an app bar, a collapsing
 * toolbar, a header image, a toolbar, a title, a secondary button, a tab layout, a ViewPager and a
 * floating button. inflate builds the tree from a fixed resource and passes it to bind. bind
 * resolves all nine children by id in a set order and constructs the binding only when every one
 * is present. A missing child makes bind throw a NullPointerException naming its resource, and a
 * child of the wrong class throws ClassCastException at its cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mirotra.customer.core.common.views.SixteenToNineCollapsingToolbar;

import androidx.viewbinding.ViewBindings;

public final class CollapsingToolbarBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * The view found under this id must be a SixteenToNineCollapsingToolbar or a subclass of it, or
   * the cast in bind fails.
   */
  @NonNull
  public final SixteenToNineCollapsingToolbar collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * bind only stores this and the pager; it does not link the TabLayout to the ViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  private CollapsingToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton floatingButton,
      @NonNull SixteenToNineCollapsingToolbar collapsingToolbar, @NonNull ImageView headerImage,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton secondaryButton,
      @NonNull TabLayout tabLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView titleText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.toolbar = toolbar;
    this.secondaryButton = secondaryButton;
    this.tabLayout = tabLayout;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  /**
   * Returns the root widened to View; it is the same object as getRoot.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and only shapes layout params. With true it must
   * be non-null, because addView is called on it after inflation.
   */
  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558786, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is floating button, collapsing toolbar, header image, toolbar, secondary button,
   * tabs, app bar, title, then pager; when several are absent, only the first in this order is
   * reported.
   */
  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    // Any exit from this block other than the return below is a failed lookup.
    missingId: {
      id = 2131361869;
      FloatingActionButton floatingButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = 2131362015;
      SixteenToNineCollapsingToolbar collapsingToolbar =
          (SixteenToNineCollapsingToolbar) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362404;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362408;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362455;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362955;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362998;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131363015;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363173;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a FrameLayout is detected only after
      // all nine children are found.
      return new CollapsingToolbarBinding((FrameLayout) rootView, floatingButton, collapsingToolbar,
          headerImage, toolbar, secondaryButton, tabLayout, appBarLayout, titleText, pager);
    }
    // For example, an absent title view yields a message built from the resource name of the title
    // id, the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
