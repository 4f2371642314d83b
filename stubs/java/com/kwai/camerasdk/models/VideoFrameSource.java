// Stand-in for the camera SDK's VideoFrameSource model enum (com.kwai.camerasdk.models): where a frame comes from.
package com.kwai.camerasdk.models;

public enum VideoFrameSource {
    kFrameSourcePreview,
    kFrameSourceTakePicture
}
