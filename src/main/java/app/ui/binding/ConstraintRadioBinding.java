/*
 * Binds a layout whose root is a ConstraintLayout. That root holds three untyped views, four radio
 * buttons and a radio group. Both inflate overloads end in bind, which looks up every child id and
 * throws if any is absent. The binding is only built when all eight children are present. After
 * that its public final fields point at those children for the life of the binding, and getRoot or
 * getRootView returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintRadioBinding {
    private final ConstraintLayout rootView;
    /**
     * The three plain View fields are never cast in bind. Any widget type found under those ids is
     * accepted.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioGroup radioGroup;

    private ConstraintRadioBinding(ConstraintLayout constraintLayout, View firstView, View secondView, View thirdView, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioGroup radioGroup) {
        this.rootView = constraintLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
    }

    /**
     * Lookups run in a fixed nested order: three plain views, then four radio buttons, then the
     * group. The first missing id stops the search and throws a NullPointerException whose message
     * carries that id's resource name. For example, if the three plain views are found but the
     * first radio button is not, the radio button's id is reported and the remaining four ids are
     * never looked up.
     */
    public static ConstraintRadioBinding bind(View view) {
        View firstView = ViewBindings.findChildViewById(view, 2131362121);
        if (firstView != null) {
            View secondView = ViewBindings.findChildViewById(view, 2131362122);
            if (secondView != null) {
                View thirdView = ViewBindings.findChildViewById(view, 2131362123);
                if (thirdView != null) {
                    // Each radio lookup is cast before its null check. A view of another type
                    // under this id raises a ClassCastException rather than the missing-view
                    // message.
                    RadioButton radioOne = (RadioButton)ViewBindings.findChildViewById(view, 2131362922);
                    if (radioOne != null) {
                        RadioButton radioTwo = (RadioButton)ViewBindings.findChildViewById(view, 2131362923);
                        if (radioTwo != null) {
                            RadioButton radioThree = (RadioButton)ViewBindings.findChildViewById(view, 2131362924);
                            if (radioThree != null) {
                                RadioButton radioFour = (RadioButton)ViewBindings.findChildViewById(view, 2131362925);
                                if (radioFour != null) {
                                    RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, 2131362927);
                                    if (radioGroup != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children are found. A root of another type
                                        // therefore fails here, after the child checks have
                                        // passed.
                                        return new ConstraintRadioBinding((ConstraintLayout)view, firstView, secondView, thirdView, radioOne, radioTwo, radioThree, radioFour, radioGroup);
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362927)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362925)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362924)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362923)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362922)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362123)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362122)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362121)));
    }

    public static ConstraintRadioBinding inflate(LayoutInflater layoutInflater) {
        return ConstraintRadioBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent lets it supply layout params for the inflated root while attach stays
     * false. The view is added only when attachToParent is true, and in that case viewGroup must
     * not be null.
     */
    public static ConstraintRadioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558800, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ConstraintRadioBinding.bind(view);
    }

    /**
     * Widens the typed root to View for callers that only need a plain View.
     */
    public View getRoot() {
        return this.getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
