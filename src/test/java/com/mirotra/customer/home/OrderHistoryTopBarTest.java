package com.mirotra.customer.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.mirotra.customer.core.history.View.TopBarViewKt;
import com.google.gson.Gson;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.vo.HistoryOrderMapper;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;

import java.util.ArrayList;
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
 * The order detail's top bar (the decompiled Java composable TopBarViewKt.TopBar, on the real Compose through the
 * stand-ins) composed in a ComposeView: its title is the order's number, read back from the composition.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderHistoryTopBarTest {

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
                    TopBarViewKt.TopBar(order, () -> Unit.INSTANCE, null, composer, 0, 4);
                    return Unit.INSTANCE;
                }
            }));
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();

        List<String> texts = new ArrayList<>();
        collect(findRoot(view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertEquals(List.of(activity.getString(com.mirotra.customer.R.string.NUMBER_SIGN_1, "1042")), texts);
    }

    private static ViewRootForTest findRoot(View v) {
        if (v instanceof ViewRootForTest) return (ViewRootForTest) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewRootForTest r = findRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString a : text) texts.add(a.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }
}
