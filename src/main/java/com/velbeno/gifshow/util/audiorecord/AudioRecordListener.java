/*
 * Receives a recording's outcome: cancellation, or a finished file with its length.
 */
package com.velbeno.gifshow.util.audiorecord;

import java.io.File;

public interface AudioRecordListener {
    void onCancel();
    void onComplete(File file, long length);
}
