// Stands in for the IM signal SDK's answer to a log-off: whether it went through.
package com.kwai.chat.sdk.signal;

public interface LogoffCallback {
    void onLogoff(boolean success);
}
