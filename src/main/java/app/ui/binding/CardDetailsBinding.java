/*
 * Gives typed access to a CardView-rooted layout with title, subtitle, price, status and footer
 * texts, an icon and a nested card. The inflate overloads build the tree from a fixed resource and
 * hand its root to bind. bind resolves seven children by id and takes footerCard from the root
 * itself. An absent child stops binding with a NullPointerException carrying that child's resource
 * name; otherwise the private constructor stores all views in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardDetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A CardView found by id inside the root, distinct from footerCard, which is the root itself.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  /**
   * Refers to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView footerText;

  private CardDetailsBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull CardView innerCard, @NonNull TextView priceText,
      @NonNull ImageView iconImage, @NonNull TextView statusText, @NonNull CardView footerCard,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.innerCard = innerCard;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.footerCard = footerCard;
    this.footerText = footerText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Typed as CardView so callers can use card-specific methods without a cast.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater itself never attaches, so the root
   * is added through addView after inflation.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558709, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run title, subtitle, inner card, price, icon, status, then footer text; the first null
   * among them decides which id appears in the exception.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362100;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362176;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362177;
      CardView innerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = 2131362178;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362293;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362465;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing; a root of another class throws
      // ClassCastException here.
      CardView footerCard = (CardView) rootView;

      id = 2131363103;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned non-null views.
      return new CardDetailsBinding((CardView) rootView, titleText, subtitleText, innerCard,
          priceText, iconImage, statusText, footerCard, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
