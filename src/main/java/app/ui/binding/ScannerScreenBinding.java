/*
 * Exposes the fourteen required children of a ConstraintLayout-rooted screen. They are three
 * buttons, a floating action button, a DecoratedBarcodeView, a RecyclerView, a ScrollView, a
 * ProgressBar, a CardView, two LinearLayouts, a RelativeLayout and two TextViews. bind resolves
 * them by id in a fixed order and builds an immutable instance only when all fourteen are present;
 * otherwise it throws, naming the first missing id. The inflate overloads produce the root and
 * delegate to bind.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBindings;

/**
 * Screen with a barcode scanner view, a list, a progress bar, and action buttons.
 */
public final class ScannerScreenBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final FloatingActionButton scanFab;

  /**
   * Scanner view from the ZXing-based journeyapps library; bind only locates it and does not start
   * or stop decoding.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * Several neighbouring parameters share a type, such as the three AppCompatButtons, so a swapped
   * argument still compiles but wires fields to the wrong views; keep the order matched with the
   * call at the end of bind.
   */
  private ScannerScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton firstButton, @NonNull LinearLayout firstLayout,
      @NonNull AppCompatButton secondButton, @NonNull LinearLayout secondLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerLayout,
      @NonNull TextView statusText, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull AppCompatButton thirdButton,
      @NonNull TextView countText, @NonNull CardView infoCard,
      @NonNull FloatingActionButton scanFab, @NonNull DecoratedBarcodeView barcodeView) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.firstLayout = firstLayout;
    this.secondButton = secondButton;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.thirdButton = thirdButton;
    this.countText = countText;
    this.infoCard = infoCard;
    this.scanFab = scanFab;
    this.barcodeView = barcodeView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind casts to
    // ConstraintLayout.
    var root = inflater.inflate(2131558798, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order; the first one that returns null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.electriciansBtn;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.electriciansLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.farmersBtn;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.farmersInfoLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rvSlideshow;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The variable's type, not the id, decides the cast, so the view under R.id.tvBanner must be
      // a RelativeLayout or this assignment throws ClassCastException.
      id = R.id.tvBanner;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollViewSlideShows;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tryOnBtn;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Likewise, the view under R.id.txtInfo must be a CardView for this assignment to succeed.
      id = R.id.txtInfo;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.fabScan;
      FloatingActionButton scanFab = ViewBindings.findChildViewById(rootView, id);
      if (scanFab == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // Last lookup, so a missing scanner view is only reported when every other child is present.
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new ScannerScreenBinding((ConstraintLayout) rootView, firstButton, firstLayout,
          secondButton, secondLayout, recyclerView, headerLayout, statusText, progressBar,
          scrollView, thirdButton, countText, infoCard, scanFab, barcodeView);
    }
    // Looks up the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
