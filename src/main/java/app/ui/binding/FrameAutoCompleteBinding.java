/*
 * Bundles one inflated FrameLayout tree with typed, final references to four of its child views,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all four exist; otherwise it throws a NullPointerException that names the missing id's
 * resource entry. Each instance is tied to the single view tree it was bound from.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

public final class FrameAutoCompleteBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ClearableAutoCompleteTextView searchField;

  /**
   * The argument given to bind, cast to FrameLayout; getRoot and getRootView both return this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  private FrameAutoCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatButton submitButton, @NonNull ClearableAutoCompleteTextView searchField) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.contentFrame = contentFrame;
    this.submitButton = submitButton;
    this.searchField = searchField;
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
  public static FrameAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: nothing is added to a parent, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of the parent,
    // which is what bind expects; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(2131558756, parent, false);
    // Passing true with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameAutoCompleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131361875;
      // findChildViewById searches the root's descendants, not the root itself; if the view under
      // this id has another type, the cast throws ClassCastException instead of reaching the null
      // check.
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362409;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362773;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362780;
      ClearableAutoCompleteTextView searchField =
          (ClearableAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The layout root must itself be a FrameLayout, or this cast fails after all four lookups
      // have succeeded.
      return new FrameAutoCompleteBinding((FrameLayout) rootView, detailsLayout, contentFrame,
          submitButton, searchField);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
