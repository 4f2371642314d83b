package com.velbeno.passport;

/**
 * Told whether PassportManager refreshed an expired token (true: the request may be sent again).
 */
public interface TokenRefreshListener {
    void onSuccess(boolean refreshed);

    void onFailed(Throwable throwable);
}
