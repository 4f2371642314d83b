/*
 * Receives the non-null User passed to onAt for a half screen group.
 */
package com.velbeno.gifshow.callback;

import com.kwai.framework.model.user.User;

import androidx.annotation.NonNull;

public interface HalfScreenGroupAtCallback {
    void onAt(@NonNull User user);
}
