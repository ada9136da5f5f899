/*
 * Binds a large detail screen whose root is a FrameLayout, giving typed access to 28 child views:
 * buttons, Flexbox containers, images, a MaterialCardView, text and edit fields, linear rows, a
 * NestedScrollView and a ViewPager. bind walks the children one by one in a fixed order, with each
 * lookup nested inside the previous success, and builds the binding only when all were found;
 * otherwise it throws NullPointerException naming the first missing id. Both inflate overloads
 * inflate the layout and hand the result to bind, the only caller of the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the constructor, so a binding keeps referring to the same
 * view objects for its whole life.
 */
public final class DetailScreenBinding2 {

    /**
     * Exposed through getRoot as a View and through getRootLayout as a FrameLayout; both return
     * this same object.
     */
    private final FrameLayout rootView;
    public final AppCompatButton button;
    public final FlexboxLayout tagsLayout;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final MaterialCardView card;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView oldPriceView;
    public final TextView ratingView;
    public final TextView descriptionView;
    public final EditText input;
    public final TextView label;
    public final AppCompatButton secondaryButton;
    public final TextView hintView;
    public final AppCompatButton actionButton;
    public final LinearLayout buttonRow;
    public final LinearLayout footer;
    public final ImageView banner;
    public final LinearLayout infoRow;
    public final TextView noteView;
    public final NestedScrollView scrollView;
    public final FlexboxLayout chipsLayout;
    public final LinearLayout bottomBar;
    public final ViewPager pager;
    public final LinearLayout extraLayout;

    /**
     * Parameters are positional and many share a type (ten TextViews, six LinearLayouts, three
     * AppCompatButtons, three ImageViews). The call in bind must therefore list them in exactly
     * this order: a swapped pair of same-typed arguments still compiles and silently binds the
     * wrong views.
     */
    private DetailScreenBinding2(
            FrameLayout rootView,
            AppCompatButton button,
            FlexboxLayout tagsLayout,
            ImageView imageLeft,
            ImageView imageRight,
            MaterialCardView card,
            LinearLayout contentLayout,
            TextView titleView,
            TextView subtitleView,
            TextView priceView,
            TextView discountView,
            TextView oldPriceView,
            TextView ratingView,
            TextView descriptionView,
            EditText input,
            TextView label,
            AppCompatButton secondaryButton,
            TextView hintView,
            AppCompatButton actionButton,
            LinearLayout buttonRow,
            LinearLayout footer,
            ImageView banner,
            LinearLayout infoRow,
            TextView noteView,
            NestedScrollView scrollView,
            FlexboxLayout chipsLayout,
            LinearLayout bottomBar,
            ViewPager pager,
            LinearLayout extraLayout
    ) {
        this.rootView = rootView;
        this.button = button;
        this.tagsLayout = tagsLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.card = card;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.oldPriceView = oldPriceView;
        this.ratingView = ratingView;
        this.descriptionView = descriptionView;
        this.input = input;
        this.label = label;
        this.secondaryButton = secondaryButton;
        this.hintView = hintView;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.footer = footer;
        this.banner = banner;
        this.infoRow = infoRow;
        this.noteView = noteView;
        this.scrollView = scrollView;
        this.chipsLayout = chipsLayout;
        this.bottomBar = bottomBar;
        this.pager = pager;
        this.extraLayout = extraLayout;
    }

    /**
     * Checks the children in field order and returns a binding only when all 28 lookups succeed.
     * Once one lookup fails the later ones are skipped, so each call reports at most one missing
     * view.
     */
    @NonNull
    public static DetailScreenBinding2 bind(@NonNull View view) {
        // root is an alias of view used throughout. It is cast to FrameLayout only in the
        // constructor call, after every child was found.
        View root = view;
        // id is reassigned just before each lookup, so when the chain breaks it still holds the id
        // that returned null. For example, if everything up to the card is present but the card is
        // missing, the message names the card's id, not the button's.
        int id = 2131361870;

        // findChildViewById is generic, so assigning to AppCompatButton inserts a cast. A view
        // with this id but of another class throws ClassCastException here instead of reaching the
        // NullPointerException at the end.
        AppCompatButton button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = 2131361891;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(root, id);
            if (tagsLayout != null) {
                id = 2131361916;
                ImageView imageLeft = ViewBindings.findChildViewById(root, id);
                if (imageLeft != null) {
                    id = 2131361917;
                    ImageView imageRight = ViewBindings.findChildViewById(root, id);
                    if (imageRight != null) {
                        id = 2131362304;
                        // Requires a MaterialCardView: a plain CardView with this id is not a
                        // MaterialCardView and throws ClassCastException at this assignment.
                        MaterialCardView card = ViewBindings.findChildViewById(root, id);
                        if (card != null) {
                            id = 2131362334;
                            LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
                            if (contentLayout != null) {
                                id = 2131362335;
                                TextView titleView = ViewBindings.findChildViewById(root, id);
                                if (titleView != null) {
                                    id = 2131362331;
                                    TextView subtitleView = ViewBindings.findChildViewById(root, id);
                                    if (subtitleView != null) {
                                        id = 2131362342;
                                        TextView priceView = ViewBindings.findChildViewById(root, id);
                                        if (priceView != null) {
                                            id = 2131362343;
                                            TextView discountView = ViewBindings.findChildViewById(root, id);
                                            if (discountView != null) {
                                                id = 2131362344;
                                                TextView oldPriceView = ViewBindings.findChildViewById(root, id);
                                                if (oldPriceView != null) {
                                                    id = 2131362345;
                                                    TextView ratingView = ViewBindings.findChildViewById(root, id);
                                                    if (ratingView != null) {
                                                        id = 2131362349;
                                                        TextView descriptionView = ViewBindings.findChildViewById(root, id);
                                                        if (descriptionView != null) {
                                                            id = 2131362446;
                                                            // input must be an EditText. EditText extends
                                                            // TextView, but a plain TextView with this id would
                                                            // fail the cast.
                                                            EditText input = ViewBindings.findChildViewById(root, id);
                                                            if (input != null) {
                                                                id = 2131362449;
                                                                TextView label = ViewBindings.findChildViewById(root, id);
                                                                if (label != null) {
                                                                    id = 2131362452;
                                                                    AppCompatButton secondaryButton = ViewBindings.findChildViewById(root, id);
                                                                    if (secondaryButton != null) {
                                                                        id = 2131362453;
                                                                        TextView hintView = ViewBindings.findChildViewById(root, id);
                                                                        if (hintView != null) {
                                                                            id = 2131362454;
                                                                            AppCompatButton actionButton = ViewBindings.findChildViewById(root, id);
                                                                            if (actionButton != null) {
                                                                                id = 2131362504;
                                                                                LinearLayout buttonRow = ViewBindings.findChildViewById(root, id);
                                                                                if (buttonRow != null) {
                                                                                    id = 2131362513;
                                                                                    LinearLayout footer = ViewBindings.findChildViewById(root, id);
                                                                                    if (footer != null) {
                                                                                        id = 2131362601;
                                                                                        ImageView banner = ViewBindings.findChildViewById(root, id);
                                                                                        if (banner != null) {
                                                                                            id = 2131362825;
                                                                                            LinearLayout infoRow = ViewBindings.findChildViewById(root, id);
                                                                                            if (infoRow != null) {
                                                                                                id = 2131362827;
                                                                                                TextView noteView = ViewBindings.findChildViewById(root, id);
                                                                                                if (noteView != null) {
                                                                                                    id = 2131362900;
                                                                                                    // This is the androidx NestedScrollView, while the
                                                                                                    // root itself is a FrameLayout. The scroll container
                                                                                                    // is just one required child among the others.
                                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
                                                                                                    if (scrollView != null) {
                                                                                                        id = 2131363058;
                                                                                                        FlexboxLayout chipsLayout = ViewBindings.findChildViewById(root, id);
                                                                                                        if (chipsLayout != null) {
                                                                                                            id = 2131363069;
                                                                                                            LinearLayout bottomBar = ViewBindings.findChildViewById(root, id);
                                                                                                            if (bottomBar != null) {
                                                                                                                id = 2131363173;
                                                                                                                // The pager is stored as found. No adapter or page
                                                                                                                // state is set here, so callers configure it after
                                                                                                                // binding.
                                                                                                                ViewPager pager = ViewBindings.findChildViewById(root, id);
                                                                                                                if (pager != null) {
                                                                                                                    id = 2131363184;
                                                                                                                    LinearLayout extraLayout = ViewBindings.findChildViewById(root, id);
                                                                                                                    if (extraLayout != null) {
                                                                                                                        // Reached only when every local is non-null. The
                                                                                                                        // root cast to FrameLayout happens here, so a root
                                                                                                                        // of another type fails only after all lookups have
                                                                                                                        // passed.
                                                                                                                        return new DetailScreenBinding2(
                                                                                                                                (FrameLayout) root,
                                                                                                                                button,
                                                                                                                                tagsLayout,
                                                                                                                                imageLeft,
                                                                                                                                imageRight,
                                                                                                                                card,
                                                                                                                                contentLayout,
                                                                                                                                titleView,
                                                                                                                                subtitleView,
                                                                                                                                priceView,
                                                                                                                                discountView,
                                                                                                                                oldPriceView,
                                                                                                                                ratingView,
                                                                                                                                descriptionView,
                                                                                                                                input,
                                                                                                                                label,
                                                                                                                                secondaryButton,
                                                                                                                                hintView,
                                                                                                                                actionButton,
                                                                                                                                buttonRow,
                                                                                                                                footer,
                                                                                                                                banner,
                                                                                                                                infoRow,
                                                                                                                                noteView,
                                                                                                                                scrollView,
                                                                                                                                chipsLayout,
                                                                                                                                bottomBar,
                                                                                                                                pager,
                                                                                                                                extraLayout
                                                                                                                        );
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shared failure exit for all 28 checks. getResourceName turns the numeric id into the
        // resource's name, which is what the message shows.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-specific layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here. parent, when given, only supplies layout params, and
        // attaching is done separately on the next line.
        View v = inflater.inflate(2131558778, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws for a
        // missing child, the view stays attached to parent.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, returned with its concrete type so callers avoid a cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
