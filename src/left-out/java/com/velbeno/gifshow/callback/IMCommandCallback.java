/*
 * Receives an IMCmdResponse on success, or an error code and message on failure.
 */
package com.velbeno.gifshow.callback;

import com.velbeno.gifshow.model.IMCmdResponse;

public interface IMCommandCallback {
    void onFailed(int errorCode, String errorMessage);

    void onResponse(IMCmdResponse response);
}
