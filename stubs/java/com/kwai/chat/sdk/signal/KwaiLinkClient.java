// Stands in for the IM link SDK's client of the long link to the messaging server (which can't be
// had here): it keeps the link's state and the report sample rates it is given; no socket is opened:
// the signal manager, which plays the server in this process, connects it when a user signs in.
package com.kwai.chat.sdk.signal;

public class KwaiLinkClient {
    /** Link states: 0 disconnected, 1 connecting, 2 connected. */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private volatile int connectState = STATE_DISCONNECTED;
    private volatile float commandSampleRatio = 1f;
    private volatile float networkFlowCostSampleRate = 1f;
    private volatile int resetCount;

    public int getKwaiLinkConnectState() {
        return connectState;
    }

    void setKwaiLinkConnectState(int state) {
        this.connectState = state;
    }

    /** Drops the link; the next login starts it again. */
    public void resetKwaiLink() {
        resetCount++;
        connectState = STATE_DISCONNECTED;
    }

    public int getResetCount() {
        return resetCount;
    }

    public void setCommandSampleRatio(float ratio) {
        this.commandSampleRatio = ratio;
    }

    public float getCommandSampleRatio() {
        return commandSampleRatio;
    }

    public void setNetworkFlowCostSampleRate(float rate) {
        this.networkFlowCostSampleRate = rate;
    }

    public float getNetworkFlowCostSampleRate() {
        return networkFlowCostSampleRate;
    }
}
