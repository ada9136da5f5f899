// Stand-in for the chat SDK's pop-up story model of this name (the SDK is not served): one block (page) of a story.
package io.jaldafen.android.data.network.wss_responses;

import java.util.List;

public class StoryBlock {
    private final List<StoryItem> items;

    public StoryBlock(List<StoryItem> items) {
        this.items = items;
    }
}
