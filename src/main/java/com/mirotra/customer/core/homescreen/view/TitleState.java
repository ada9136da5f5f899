/*
 * Immutable value holding a top bar title, an optional change label and the callback for that
 * label. getTitleState builds one on each composition, and TitleContent reads it through getTitle,
 * getChangeLabel and getChangeAction. equals and hashCode cover all three fields, so
 * TitleContent's changed check treats a state with equal texts and an equal callback as unchanged
 * and keeps its remembered click handler.
 */
package com.mirotra.customer.core.homescreen.view;

public final class TitleState {
    private final String titleText;
    /**
     * Nullable; null means TitleContent shows no clickable label.
     */
    private final String changeText;
    private final kotlin.jvm.functions.Function0 onChangeClick;

    /**
     * titleText and onChangeClick are checked and throw when null; changeText may be null.
     */
    public TitleState(String titleText, String changeText, kotlin.jvm.functions.Function0 onChangeClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "titleText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeClick, "onChangeClick");
        this.titleText = titleText;
        this.changeText = changeText;
        this.onChangeClick = onChangeClick;
    }

    /**
     * Bits in mask pick which arguments fall back to this state's values: 1 for the title, 2 for
     * the label and 4 for the callback. Example: mask 5 keeps the title and callback and takes the
     * given changeText.
     */
    public static TitleState copy$default(TitleState titleState, String titleText, String changeText, kotlin.jvm.functions.Function0 onChangeClick, int mask, Object unused) {
        if ((mask & 1) != 0) {
            titleText = titleState.titleText;
        }
        if ((mask & 2) != 0) {
            changeText = titleState.changeText;
        }
        if ((mask & 4) != 0) {
            onChangeClick = titleState.onChangeClick;
        }
        return titleState.copy(titleText, changeText, onChangeClick);
    }

    public final String component1() {
        return this.titleText;
    }

    public final String component2() {
        return this.changeText;
    }

    public final kotlin.jvm.functions.Function0 component3() {
        return this.onChangeClick;
    }

    public final TitleState copy(String titleText, String changeText, kotlin.jvm.functions.Function0 onChangeClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "titleText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeClick, "onChangeClick");
        return new TitleState(titleText, changeText, onChangeClick);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleState titleState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleText, titleState.titleText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.changeText, titleState.changeText)) {
            return false;
        }
        // The callback is compared with Intrinsics.areEqual, which uses its equals method.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.onChangeClick, titleState.onChangeClick);
    }

    public final String getChangeLabel() {
        return this.changeText;
    }

    public final kotlin.jvm.functions.Function0 getChangeAction() {
        return this.onChangeClick;
    }

    public final String getTitle() {
        return this.titleText;
    }

    @Override
    public int hashCode() {
        // Example: the result is 31 × (31 × titleHash + labelHash) + callbackHash, where a null
        // label contributes 0.
        int titleHash = this.titleText.hashCode();
        int result = titleHash * 31;
        String text = this.changeText;
        int changeHash = text == null ? 0 : text.hashCode();
        int result2 = (result + changeHash) * 31;
        return result2 + this.onChangeClick.hashCode();
    }

    @Override
    public String toString() {
        return "TitleState(titleText=" + this.titleText + ", changeText=" + this.changeText + ", onChangeClick=" + this.onChangeClick + ")";
    }
}
