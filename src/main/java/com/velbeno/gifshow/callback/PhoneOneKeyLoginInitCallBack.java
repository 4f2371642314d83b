/*
 * Single no-argument hook, onInit, for one key phone login setup.
 */
package com.velbeno.gifshow.callback;

public interface PhoneOneKeyLoginInitCallBack {
    void onInit();
}
