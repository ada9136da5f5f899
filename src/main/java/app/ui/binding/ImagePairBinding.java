/*
 * Binds the image_pair layout: a LinearLayout root holding two CardViews, each with a
 * SquareImageView, as left and right. inflate creates the tree and then binds it; bind also serves
 * views inflated elsewhere. bind resolves the four children by id and throws naming the first one
 * missing. The body field is the root cast to LinearLayout, so body and getRoot return the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SquareImageView;

public final class ImagePairBinding implements ViewBinding {
  /**
   * Same object as body, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final SquareImageView leftImage;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final SquareImageView rightImage;

  private ImagePairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CardView leftCard, @NonNull SquareImageView leftImage, @NonNull CardView rightCard,
      @NonNull SquareImageView rightImage) {
    this.rootView = rootView;
    this.body = body;
    this.leftCard = leftCard;
    this.leftImage = leftImage;
    this.rightCard = rightCard;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; the root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done on the next line when asked.
    View root = inflater.inflate(R.layout.image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing child can be reported.
      LinearLayout body = (LinearLayout) rootView;

      // Children are checked left card, left image, right card, right image; the first missing one
      // in that order is named in the error.
      id = R.id.left_card;
      CardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.left_image;
      SquareImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_card;
      CardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.right_image;
      // leftImage and rightImage share a type, as do the two cards, so swapping them in the
      // constructor call below would compile and bind the wrong sides.
      SquareImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ImagePairBinding((LinearLayout) rootView, body, leftCard, leftImage, rightCard,
          rightImage);
    }
    // id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
