/*
 * Binds the item_detail_card layout, a CardView root with twenty-two typed children: texts,
 * images, buttons, rows, a grid, a constraint layout, an inner card and a divider. inflate creates
 * the tree from the layout and passes it to bind, which can also be called on a view inflated
 * elsewhere. bind looks up every child by id, one after another, and either returns an object with
 * all fields set or throws naming the first id it could not find. Unlike the form card, the inner
 * card here is a separate child found by id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SquareImageView;

public final class ItemDetailCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; it is distinct from innerCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Found by its own id below the root, so it is a different object from the root card.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * imageOne and imageTwo share a type and are passed side by side to the constructor, so swapping
   * them would compile and bind the two images the wrong way round.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView extraText;

  /**
   * ratingText, stockText, subtitleText and titleText are typed as AppCompatTextView; a plain
   * TextView under any of those ids fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SquareImageView photo;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Many parameters share a type (TextView, ImageView, LinearLayout, AppCompatTextView), so the
   * compiler cannot catch two of them being passed in the wrong position; match each argument by
   * name.
   */
  private ItemDetailCardBinding(@NonNull CardView rootView, @NonNull ImageButton actionButton,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout bottomRow, @NonNull ImageView badgeIcon,
      @NonNull CardView innerCard, @NonNull TextView noteText, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout header, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout detailsRow,
      @NonNull LinearLayout footerRow, @NonNull View divider, @NonNull TextView extraText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView stockText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView footerText,
      @NonNull SquareImageView photo, @NonNull TextView priceText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.arrowIcon = arrowIcon;
    this.bottomRow = bottomRow;
    this.badgeIcon = badgeIcon;
    this.innerCard = innerCard;
    this.noteText = noteText;
    this.gridLayout = gridLayout;
    this.header = header;
    this.contentLayout = contentLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.detailsRow = detailsRow;
    this.footerRow = footerRow;
    this.divider = divider;
    this.extraText = extraText;
    this.ratingText = ratingText;
    this.stockText = stockText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.photo = photo;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root card's layout params are not applied from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is always left to the next step.
    View root = inflater.inflate(R.layout.item_detail_card, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated card, which bind casts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Children are checked in this fixed order from bottom row through footer row; when several
    // are missing, only the first one reached is reported and the rest stay unchecked.
    missingId: {
      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.action_button;
      // The assignment casts to ImageButton, so a plain ImageView under this id throws
      // ClassCastException here instead of the missing-view error.
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.photo;
      SquareImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.inner_card;
      // Looked up like any other child; the lookup only searches below the root, so this must be a
      // nested card with its own id.
      CardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.stock_text;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The lookup searches all descendants, so children nested inside this layout are found by
      // their own ids without first resolving their parent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.details_row;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // Argument order follows the field order, not the lookup order above; only the root is cast
      // rather than looked up.
      return new ItemDetailCardBinding((CardView) rootView, actionButton, arrowIcon, bottomRow,
          badgeIcon, innerCard, noteText, gridLayout, header, contentLayout, imageOne, imageTwo,
          detailsRow, footerRow, divider, extraText, ratingText, stockText, subtitleText, footerText,
          photo, priceText, titleText);
    }
    // id holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
