/*
 * Holds typed references to the card_item layout's root CardView and its description, image and
 * title views. Both inflate overloads inflate the layout and pass the root to bind, and bind can
 * also wrap a view that already holds this layout. bind checks each required child in turn and
 * throws a NullPointerException naming the first id it cannot find, so every returned binding has
 * all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SixteenToNineImageView;

public final class CardItemBinding3 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SixteenToNineImageView image;

  @NonNull
  public final TextView title;

  private CardItemBinding3(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull SixteenToNineImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params built
    // by parent without adding it; addView below keeps those params when the caller asks to
    // attach.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      SixteenToNineImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardItemBinding3((CardView) rootView, description, image, title);
    }
    // Only a break reaches this point, and id still holds the lookup that failed, so the message
    // names the first missing view; with image and title both absent it names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
