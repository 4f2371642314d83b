// Stand-in for the camera SDK's listener of its preview view (com.kwai.camerasdk.render.VideoViewListener).
package com.kwai.camerasdk.render;

public interface VideoViewListener {
}
