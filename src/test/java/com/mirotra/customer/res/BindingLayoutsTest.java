package com.mirotra.customer.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.ui.binding.CardListBinding;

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

    private LayoutInflater appInflater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    }

    @Test
    public void chooserCardListFindsItsListUnderTheNumberTheCodeUses() {
        CardListBinding binding = CardListBinding.inflate(appInflater());
        assertSame(binding.getRootCard(), binding.contentCard);
        assertEquals(2131362622, binding.listView.getId());
        assertEquals(2131558652, R.layout.card_list);
    }
}
