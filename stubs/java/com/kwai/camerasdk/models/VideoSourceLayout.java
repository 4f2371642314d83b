// Stand-in for the camera SDK's layout of several video sources in one frame (com.kwai.camerasdk.models.VideoSourceLayout).
package com.kwai.camerasdk.models;

public class VideoSourceLayout {
}
