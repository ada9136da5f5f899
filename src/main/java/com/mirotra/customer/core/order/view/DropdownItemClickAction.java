/*
 * Click action for one menu entry. It captures the caller's onItemSelected callback, the entry's
 * label and the shared open-state MutableState. When invoked, it passes the label to the callback
 * first and then sets the state to false through DropDownSelectorViewKt.setExpanded, so choosing
 * any entry closes the menu.
 */
package com.mirotra.customer.core.order.view;

/* compiled from: DropDownSelectorView.kt */
final class DropdownItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            final androidx.compose.runtime.MutableState val$expanded;
            final String val$itemLabel;
            final kotlin.jvm.functions.Function1 val$onSelect;

            DropdownItemClickAction(kotlin.jvm.functions.Function1 $onItemSelected, String $itemLabel, androidx.compose.runtime.MutableState $expanded) {
                super(0);
                this.val$onSelect = $onItemSelected;
                this.val$itemLabel = $itemLabel;
                this.val$expanded = $expanded;
            }

            public final void invoke_2() {
                this.val$onSelect.invoke(this.val$itemLabel);
                DropDownSelectorViewKt.setExpanded(this.val$expanded, false);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                invoke_2();
                return kotlin.Unit.INSTANCE;
            }
        }
