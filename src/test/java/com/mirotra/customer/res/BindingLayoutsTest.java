/*
 * Inflates three generated view bindings through the themed inflater from appInflater and checks
 * that each binding's fields point at the expected views: roots, nested include bindings, fixed
 * resource ids and a radio group's behaviour. Each test builds its own Activity, so the tests
 * share no state.
 */
package com.mirotra.customer.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.ui.binding.CardListBinding;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.ListScreenBinding;

import com.mirotra.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layouts of the view bindings the app uses, inflated through the bindings' own inflate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    /**
     * Each call builds a fresh Activity, and the wrapper applies AppTheme so the layouts' theme
     * attributes resolve against the app's theme.
     */
    private LayoutInflater appInflater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    }

    @Test
    public void homeListScreenFindsItsViewsAndEveryIncludedLayout() {
        ListScreenBinding binding = ListScreenBinding.inflate(appInflater());
        // The binding's root and its listContainer field are the same view, so the layout's top
        // view carries that id.
        assertSame(binding.getRoot(), binding.listContainer);
        // The literal ids pin the generated R values, so a resource renumbering fails these
        // checks.
        assertEquals(2131362260, binding.itemsRecycler.getId());
        assertEquals(2131363114, binding.emptyState.getRoot().getId());
        // An included layout's binding exposes its own root; here the empty-state include's root
        // is its toolbar.
        assertEquals(binding.emptyState.toolbar, binding.emptyState.getRoot());
        assertEquals(2131362154, binding.headerSection.getRoot().getId());
        assertEquals(2131362171, binding.filterSection.getRoot().getId());
        assertSame(binding.summarySection.textView, binding.summarySection.getRoot());
    }

    @Test
    public void deliveryZoneHeaderRadiosAreOneGroup() {
        ContentLayoutBinding binding = ContentLayoutBinding.inflate(appInflater());
        assertEquals(2131362928, binding.bodyContainer.getId());
        // Checking the second radio and then the first must leave only the first checked, which
        // holds only if both share this RadioGroup.
        binding.headerInclude.radioGroup.check(binding.headerInclude.radioTwo.getId());
        binding.headerInclude.radioGroup.check(binding.headerInclude.radioOne.getId());
        assertTrue(binding.headerInclude.radioOne.isChecked());
        assertFalse(binding.headerInclude.radioTwo.isChecked());
    }

    @Test
    public void chooserCardListFindsItsListUnderTheNumberTheCodeUses() {
        CardListBinding binding = CardListBinding.inflate(appInflater());
        assertSame(binding.getRootCard(), binding.contentCard);
        assertEquals(2131362622, binding.listView.getId());
        // The layout's own id is pinned to the literal as well.
        assertEquals(2131558652, R.layout.card_list);
    }
}
