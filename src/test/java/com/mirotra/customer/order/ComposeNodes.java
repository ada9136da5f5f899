package com.mirotra.customer.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** Reads a screen's Compose content from its semantics (the texts shown) and drives it as taps and typing would. */
final class ComposeNodes {

    private ComposeNodes() {
    }

    /** Every text under the view, in tree order (text fields give their value). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown != null) for (AnnotatedString a : shown) texts.add(a.getText());
        }
        return texts;
    }

    /** Clicks the innermost clickable node holding the text; false when none is shown. */
    static boolean click(View view, String text) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(text)) target = node;
        }
        if (target == null) return false;
        target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        return true;
    }

    /** Types the text into the first text field shown; false when there is none. */
    static boolean type(View view, String text) {
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(text, List.of(), List.of()));
                return true;
            }
        }
        return false;
    }

    private static List<String> texts(SemanticsNode node) {
        List<SemanticsNode> all = new ArrayList<>();
        collect(node, all);
        List<String> texts = new ArrayList<>();
        for (SemanticsNode n : all) {
            List<AnnotatedString> shown = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown != null) for (AnnotatedString a : shown) texts.add(a.getText());
        }
        return texts;
    }

    /** The semantics nodes of every composition under the view, depth first, each laid out first. */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static List<ViewRootForTest> roots(View v, List<ViewRootForTest> found) {
        if (v instanceof ViewRootForTest) found.add((ViewRootForTest) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }
}
