package com.mirotra.customer.auth;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** Reads and drives the Compose content of a view tree through its semantics, as a user's taps and typing would. */
final class ComposeScreen {

    private ComposeScreen() {
    }

    /** The semantics nodes of every composition under the view, depth first. */
    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    /** The texts shown (Text, and the value of text fields), in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(text.getText());
                }
            }
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
                out.add(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
            }
        }
        return out;
    }

    /** Types the text into the first text field. */
    static void type(View view, String text) {
        type(view, 0, text);
    }

    /** Types the text into the text field of that index (0: the first on the screen). */
    static void type(View view, int field, String text) {
        int index = 0;
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && index++ == field) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                return;
            }
        }
        throw new AssertionError("no text field " + field + " on the screen: " + texts(view));
    }

    /** Clicks the innermost clickable node that holds (or whose children hold) the text. */
    static void click(View view, String label) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(node).contains(label)
                    && (target == null || textsOf(node).size() < textsOf(target).size())) {
                target = node;
            }
        }
        if (target == null) {
            throw new AssertionError("nothing to click labelled " + label + " on: " + texts(view));
        }
        target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static List<String> textsOf(SemanticsNode node) {
        List<SemanticsNode> all = new ArrayList<>();
        collect(node, all);
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : all) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(text.getText());
                }
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static List<ViewRootForTest> roots(View v, List<ViewRootForTest> out) {
        if (v instanceof ViewRootForTest) {
            out.add((ViewRootForTest) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                roots(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
