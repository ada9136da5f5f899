// Stand-in for the chat SDK's pop-up story model of this name (the SDK is not served): one item of a story block.
package io.jaldafen.android.data.network.wss_responses;

public class StoryItem {
    private final String type;
    private final String backgroundImageUrl;

    public StoryItem(String type, String backgroundImageUrl) {
        this.type = type;
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
