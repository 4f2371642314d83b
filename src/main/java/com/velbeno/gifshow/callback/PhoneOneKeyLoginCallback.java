/*
 * Reports the outcome of a one key phone login as a boolean.
 */
package com.velbeno.gifshow.callback;

public interface PhoneOneKeyLoginCallback {
    void onResult(boolean success);
}
