/*
 * Wraps one inflated FrameLayout tree and exposes two buttons, a LinearLayout, a RelativeLayout
 * and a RecyclerView found inside it. The inflate overloads create the tree and delegate to bind.
 * bind resolves the five children in a fixed order, then calls the private constructor. Any child
 * that is absent stops binding with a NullPointerException that carries that child's resource
 * name, so a caller gets either a fully populated instance or no instance at all.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameButtonsBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The parameter order follows bind's lookup order, not the order the fields are declared in, so
   * any change to the arguments in bind must match this list.
   */
  private FrameButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull LinearLayout actionLayout,
      @NonNull AppCompatButton secondaryButton, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.actionLayout = actionLayout;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards means inflate always returns the layout
    // root, whatever attachToParent is.
    View root = inflater.inflate(2131558676, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Only the first missing child is reported. For example, if both actionLayout and itemList are
    // absent, the block exits at the second lookup and the message names actionLayout's id.
    missingId: {
      id = 2131361811;
      AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361952;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131361962;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362045;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362220;
      // The cast succeeds for RecyclerView subclasses as well, because it checks only that the
      // type is assignable.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // This is reached only after all five lookups have returned non-null views.
      return new FrameButtonsBinding((FrameLayout) rootView, primaryButton, actionLayout,
          secondaryButton, headerLayout, itemList);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
