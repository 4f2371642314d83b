// Stand-in for the effect renderer's MmuPlugin (com.kwai.video.westeros.mmuplugin): only the listener type the app names.
package com.kwai.video.westeros.mmuplugin;

/** The renderer's plug-in that detects a face for a memoji. */
public class MmuPlugin {

    /** Told when a memoji detection ends. */
    public interface OnMemojiDetectionListener {
    }
}
