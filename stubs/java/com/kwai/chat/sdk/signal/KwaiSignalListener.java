// Stands in for the IM signal SDK's listener of signals the server pushes over the link.
package com.kwai.chat.sdk.signal;

public interface KwaiSignalListener {
    void onSignalReceive(String target, String signalName, byte[] extra);
}
