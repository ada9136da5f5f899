package com.mirotra.customer.start;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and drives a screen's Compose content through its semantics, as a user's eyes, taps and typing would: the texts
 * shown, a click on a text's node, typing into a text field. The parts' tests share it.
 */
public final class ComposeScreen {

    private ComposeScreen() {
    }

    /** Every text of every composition under the view, in tree order (a text field gives its value). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            // The unmerged tree is read, so texts merged into a clickable parent still come one
            // node at a time.
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /** Clicks the nearest clickable node holding the text; false when no such node is shown. */
    public static boolean click(View view, String text) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            if (click(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null)) return true;
        }
        return false;
    }

    /** Clicks the clickable node described (contentDescription) so; false when none is shown. */
    public static boolean clickDescribed(View view, String description) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), n -> {
                // The description is a list; contains compares whole entries, not substrings.
                List<String> said = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                return said != null && said.contains(description) && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
            });
            if (node != null) {
                // The click action is invoked directly through semantics; no touch events are
                // sent.
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /** Types the text into the first text field shown and sends it with its keyboard action; false when none is shown. */
    public static boolean typeAndSend(View view, String text) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            SemanticsNode field = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                    n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
            if (field != null) {
                // Empty span and paragraph-style lists make plain text.
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.List.of(), java.util.List.of()));
                // Laid out again after the text is set, so the field's state is current before its
                // IME action runs. get throws if the field has no IME action.
                root.measureAndLayoutForTest();
                field.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /** Types the text into the first text field shown; false when none is shown. */
    public static boolean type(View view, String text) {
        return type(view, 0, text);
    }

    /** Types the text into the text field of that index (0: the first shown); false when there is no such field. */
    public static boolean type(View view, int field, String text) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            // The predicate always returns false, so find visits every node: it only walks the
            // tree, collecting fields in order across all compositions.
            find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), n -> {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(n);
                return false;
            });
        }
        // The index counts fields across every composition under the view, in tree order.
        if (field >= fields.size()) return false;
        fields.get(field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
        return true;
    }

    /** Where the text is drawn in its window (left, top, right, bottom in px); null when it is not shown. */
    public static android.graphics.Rect boundsOf(View view, String text) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), n -> {
                List<AnnotatedString> shown = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                // Matches whole texts only, not substrings.
                return shown != null && shown.stream().anyMatch(a -> a.getText().equals(text));
            });
            if (node != null) {
                androidx.compose.ui.geometry.Rect r = node.getBoundsInWindow();
                // Float bounds are cut toward zero: 10.7 becomes 10.
                return new android.graphics.Rect((int) r.getLeft(), (int) r.getTop(), (int) r.getRight(), (int) r.getBottom());
            }
        }
        return null;
    }

    /** The contrast ratio of two colours (ARGB, alpha ignored), as WCAG counts it: 1 (none) to 21. */
    public static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // Worked: white against black gives (1 + 0.05) / (0 + 0.05) = 21; a colour against itself
        // gives 1.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /** The view as drawn (real pixels under GraphicsMode NATIVE). */
    public static android.graphics.Bitmap drawn(View view) {
        // createBitmap throws when the view has zero width or height, as it does before layout.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * How well the letters drawn in the box stand out: the ground is the colour most of the box's pixels have, the
     * letters are the pixels furthest from it; their contrast().
     */
    public static double contrastIn(android.graphics.Bitmap drawn, android.graphics.Rect box) {
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int y = box.top; y < box.bottom; y++) {
            // right and bottom are exclusive, as in Rect. The box must lie inside the bitmap, or
            // getPixel throws.
            for (int x = box.left; x < box.right; x++) counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
        }
        // The ground is the most frequent exact ARGB value. An empty box has no counts, and
        // Collections.max then throws.
        int ground = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        // Every other colour, anti-aliased edges included, is compared with the ground, and the
        // highest ratio wins. A box of one colour gives 1.
        return counts.keySet().stream().mapToDouble(c -> contrast(c, ground)).max().orElse(1);
    }

    private static double luminance(int color) {
        // Masking each channel to 8 bits drops alpha.
        double[] c = {(color >> 16 & 0xff) / 255d, (color >> 8 & 0xff) / 255d, (color & 0xff) / 255d};
        // Each channel is turned from gamma-encoded to linear before weighting.
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        // Green weighs most: pure green gives 0.7152, pure blue 0.0722.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The root views of every window of the app (dialogs and bottom sheets have their own). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // Reached by reflection because the class is not in the public SDK.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so windows added or removed later do not change the returned list.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SemanticsNode find(SemanticsNode node, java.util.function.Predicate<SemanticsNode> test) {
        // Pre-order depth-first: a node is tested before its children, so the outermost match
        // wins.
        if (test.test(node)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, test);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean click(SemanticsNode node, String text, SemanticsNode clickable) {
        // The closest clickable node so far, this one or an ancestor, is passed down; a deeper
        // clickable replaces it.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable = node;
        List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Text with no clickable node at or above it is not clicked, and the search goes on into
        // the children.
        if (shown != null && clickable != null) {
            for (AnnotatedString a : shown) {
                if (a.getText().equals(text)) {
                    clickable.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text, clickable)) return true;
        }
        return false;
    }

    /** The compositions under the view, each measured and laid out first (as Compose's test rule does before reading). */
    private static List<ViewRootForTest> roots(View v, List<ViewRootForTest> found) {
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            found.add((ViewRootForTest) v);
        }
        if (v instanceof ViewGroup) {
            // The walk goes on below a found root too, so compositions inside views it hosts are
            // found as well.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString a : text) texts.add(a.getText());
        // A text field reports its value as editable text, separately from its label text.
        AnnotatedString edited = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edited != null) texts.add(edited.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }

    /** Clicks the nearest clickable node holding a node described (contentDescription) so; false when none is shown. */
    public static boolean clickHolding(View view, String description) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            // Pre-order: the first clickable node from the top whose subtree, itself included,
            // holds the description is clicked.
            SemanticsNode clickable = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), n ->
                    n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && find(n, d -> {
                        List<String> said = d.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                        return said != null && said.contains(description);
                    }) != null);
            if (clickable != null) {
                clickable.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /** Scrolls the first scrollable content shown down by the pixels, as a user's swipe would; false when none is shown. */
    public static boolean scroll(View view, float pixels) {
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                    n -> n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy()));
            if (node != null) {
                // x stays 0; y is the pixels to scroll.
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, pixels);
                return true;
            }
        }
        return false;
    }
}
