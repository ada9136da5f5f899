/*
 * Binds a LinearLayout layout made of two FrameLayout containers, two included sub-layouts and a
 * divider view. inflate creates the tree and passes it to bind. bind finds each child by id in a
 * fixed order and wraps the two included roots in their own binding classes. It throws a
 * NullPointerException naming the first id not found, so a returned holder has every view and
 * nested binding set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Nested binding for the included header; its own views are reached through this object rather
   * than through this class.
   */
  @NonNull
  public final ConstraintRadioBinding headerInclude;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final ToolbarBinding footerInclude;

  @NonNull
  public final View divider;

  private ContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull ConstraintRadioBinding headerInclude,
      @NonNull FrameLayout bodyContainer, @NonNull ToolbarBinding footerInclude,
      @NonNull View divider) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerInclude = headerInclude;
    this.bodyContainer = bodyContainer;
    this.footerInclude = footerInclude;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root is always the inflated LinearLayout, while passing
    // parent still lets the inflater produce layout params for it. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(2131558492, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131362409;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362926;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children come from ConstraintRadioBinding.bind on the next step.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Bound right after the null check, so the nested holder is built only from a view that was
      // found. The remaining lookups continue only after this call returns.
      ConstraintRadioBinding binding_headerInclude = ConstraintRadioBinding.bind(headerInclude);

      id = 2131362928;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = 2131363114;
      // Same pattern as the header: the footer include's root is found as a View and then wrapped
      // by ToolbarBinding.bind.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_footerInclude = ToolbarBinding.bind(footerInclude);

      id = 2131363163;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a missing child is
      // reported before a wrong root type, which throws ClassCastException here.
      return new ContentLayoutBinding((LinearLayout) rootView, headerContainer,
          binding_headerInclude, bodyContainer, binding_footerInclude, divider);
    }
    // Reached only by a break, with id holding the lookup that returned null, for example the
    // footer include's id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
