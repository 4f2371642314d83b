// Stands in for the video editor engine's view that renders animated sub-assets (native renderer,
// not to be had here): a plain view the decoration players add to and remove from their player.
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EditorSdk2AnimatedRenderView extends View {
    public EditorSdk2AnimatedRenderView(Context context) {
        super(context);
    }

    public EditorSdk2AnimatedRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
