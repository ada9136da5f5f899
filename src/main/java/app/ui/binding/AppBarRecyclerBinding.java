/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout: an app
 * bar, a header text, a footer row, a divider, a floating button, a RecyclerView and a
 * RelativeLayout. The inflate overloads build the view tree from a fixed layout resource and pass
 * the root to bind. bind looks up each child by id and constructs an instance only when all seven
 * are found. Every field is final and set once by the private constructor, so bind is the only way
 * to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerBinding {
  /**
   * Kept private, so callers reach the root only through getRoot or getRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView listView;

  private AppBarRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView headerText,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout footerLayout,
      @NonNull View dividerView, @NonNull FloatingActionButton floatingButton,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.appBar = appBar;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.floatingButton = floatingButton;
    this.listView = listView;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that only need the plain view
   * type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false in every case, so the inflater uses parent only to build layout
   * params. The root is then added by hand when attachToParent is true, which means a true flag
   * needs a non-null parent for addView.
   */
  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558787, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order, stops at the first one that is absent, and turns
   * its id into a resource name for the exception message. A view that is present but of another
   * class fails its cast with ClassCastException instead, and a root that is not a FrameLayout
   * fails the cast in the constructor call.
   */
  @NonNull
  public static AppBarRecyclerBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    // Labelled block used as a forward jump: every successful path returns from inside it, so
    // reaching the code after it always means a lookup returned null.
    missingId: {
      id = 2131362045;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362459;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362460;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362461;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362462;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362823;
      FloatingActionButton floatingButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = 2131362851;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new AppBarRecyclerBinding((FrameLayout) rootView, contentLayout, headerText, appBar,
          footerLayout, dividerView, floatingButton, listView);
    }
    // The resource name has the form package:id/name, which makes the message name the view rather
    // than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
