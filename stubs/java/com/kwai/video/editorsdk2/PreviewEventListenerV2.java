// Stands in for the video editor engine's second preview callback interface (native renderer, not to
// be had here): the callbacks of PreviewEventListener, under the name the mix import's player takes.
package com.kwai.video.editorsdk2;

public interface PreviewEventListenerV2 extends PreviewEventListener {
}
