/*
 * Callback that receives a path string through its single onLoad method.
 */
package com.velbeno.utility;

public interface LoadCallback {
    void onLoad(String path);
}
