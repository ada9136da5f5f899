// Stand-in for the chat SDK's realtime event model of this name (the SDK is not served): an operator typing, for
// duration seconds.
package io.jaldafen.android.data.network.wss_responses;

public class TypingResponse extends RtsMessage {
    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
