/*
 * Composes two screen pieces from Java inside a ComposeView on a Robolectric activity, then reads
 * the drawn texts back through ComposeScreen. Each test wraps one call in a composable lambda and
 * sets it as the view's content. It then attaches the view and idles the main looper so
 * composition has run before any text is read. The info-button test also clicks the button by its
 * text and counts the calls its callback receives.
 */
package com.mirotra.customer.compose;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.gson.Gson;
import com.mirotra.customer.R;
import com.mirotra.customer.core.history.View.TopBarViewKt;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.vo.HistoryOrderMapper;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.profile.View.InfoButtonViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screen pieces of the first commit composed in a ComposeView: the profile's info button and the order history's
 * top bar, decompiled Java composables that reach the real Compose through the stand-ins in stubs/ (button colours,
 * Text, Updater, Dp...).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JavaComposableScreenTest {

    @Test
    public void profileInfoButtonShowsItsTextAndForwardsTheClick() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // A one-element array lets the click lambda change the count, because a lambda can only
        // capture effectively final locals.
        int[] clicks = {0};
        ComposeView view = new ComposeView(activity, null, 0);
        // composableLambdaInstance wraps the anonymous Function2 as a composable body, and the raw
        // Function2 cast fits it to setContent's parameter.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    // The painter adds an icon but no text, so the string resource's label is the
                    // only text the button should show.
                    InfoButtonViewKt.InfoButton(
                        PainterResources_androidKt.painterResource(R.drawable.ic_history, composer, 0),
                        StringResources_androidKt.stringResource(R.string.payment_methods, composer, 0),
                        () -> { clicks[0]++; return Unit.INSTANCE; }, Modifier.Companion, composer, 0, 0);
                    // The body returns Unit.INSTANCE because Function2 must return a value.
                    return Unit.INSTANCE;
                }
            }));
        // Composition only starts once the view is attached to the activity's window.
        activity.setContentView(view);
        // Idling the looper runs the queued frame, so the texts exist before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(activity.getString(R.string.payment_methods)), ComposeScreen.texts(view));
        // click finds the node by its text and returns whether it could click it, and the click
        // must reach the lambda exactly once.
        assertTrue(ComposeScreen.click(view, activity.getString(R.string.payment_methods)));
        assertEquals(1, clicks[0]);
    }

    /**
     * The order detail's top bar (the decompiled Java composable TopBarViewKt.TopBar): its title is the order's
     * number, read back from the composition.
     */
    @Test
    public void topBarShowsTheOrderNumber() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // the order as Orders/GetOrder details it, mapped as the detail screen maps it
        HistoryOrderVo order = new HistoryOrderMapper().toHistoryOrderVo(new Gson().fromJson(
                "{\"orderId\":\"o-1\",\"number\":1042,\"orderStatus\":11}", HistoryDetailedOrderDto.class));
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(7, true,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    // The back lambda does nothing, because this test only reads the title.
                    TopBarViewKt.TopBar(order, () -> Unit.INSTANCE, null, composer, 0, 4);
                    return Unit.INSTANCE;
                }
            }));
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();

        // The number 1042 reaches the title as the string "1042", formatted into NUMBER_SIGN_1,
        // and it must be the bar's only text.
        assertEquals(List.of(activity.getString(R.string.NUMBER_SIGN_1, "1042")), ComposeScreen.texts(view));
    }
}
