/*
 * Callback that supplies a recording duration as an int when asked.
 */
package com.velbeno.gifshow.plugin.impl.magicemoji;

public interface RecordDurationListener {
    int getRecordDuration();
}
