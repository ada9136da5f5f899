/*
 * Used by LastConversationKt to sort conversation lists in place before they are wrapped.
 */
package app.conversation;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders conversations by last update, newest first.
public final class LastUpdateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // The arguments are swapped to reverse the natural order; compareValues ranks null below
        // any value, so after the swap a conversation with a null lastUpdate sorts last.
        return ComparisonsKt.compareValues(((DataConversation) t2).getLastUpdate(), ((DataConversation) t).getLastUpdate());
    }
}
