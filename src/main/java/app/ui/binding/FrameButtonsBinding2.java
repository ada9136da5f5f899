/*
 * Binds a FrameLayout-rooted layout containing a LinearLayout container, a RelativeLayout, a
 * RecyclerView and four AppCompatButtons. A fixed layout resource is inflated and handed to bind,
 * which resolves seven children by id and builds the binding only if all are present. The first
 * absent child aborts binding with a NullPointerException carrying its resource name, and views of
 * an unexpected class fail their casts.
 */
package app.ui.binding;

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

import androidx.viewbinding.ViewBindings;

public final class FrameButtonsBinding2 {
  /**
   * Private; reached through getRoot, or through getRootView for a View-typed reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  private FrameButtonsBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull AppCompatButton firstButton,
      @NonNull RelativeLayout emptyLayout, @NonNull AppCompatButton secondButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton thirdButton,
      @NonNull AppCompatButton fourthButton) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.firstButton = firstButton;
    this.emptyLayout = emptyLayout;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Typed as FrameLayout, the class the root is cast to in bind.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FrameButtonsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case and attaches through addView only when asked, which
   * needs a non-null parent.
   */
  @NonNull
  public static FrameButtonsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558656, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order they are declared as fields and stops at the first id with no
   * matching view under rootView.
   */
  @NonNull
  public static FrameButtonsBinding2 bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    // A break from this block always leaves id set to the lookup that returned null.
    missingId: {
      id = 2131361952;
      LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131361958;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362045;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362451;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362624;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362688;
      AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362841;
      AppCompatButton fourthButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // All seven lookups succeeded; the only remaining failure is the cast of the root to
      // FrameLayout.
      return new FrameButtonsBinding2((FrameLayout) rootView, listContainer, firstButton,
          emptyLayout, secondButton, recyclerView, thirdButton, fourthButton);
    }
    // The message ends with the resource name of the missing view, which is easier to trace than
    // the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
