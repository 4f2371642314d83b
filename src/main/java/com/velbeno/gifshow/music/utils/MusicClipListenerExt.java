/*
 * Clip callbacks for start, cancellation and completion with the result Intent.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Intent;

public interface MusicClipListenerExt {
    void onCancelled();

    void onClipFinish(Intent intent);

    void onPreExecute();
}
