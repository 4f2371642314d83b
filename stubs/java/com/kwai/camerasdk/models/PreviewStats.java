// Stand-in for the camera SDK's preview statistics model (com.kwai.camerasdk.models.PreviewStats).
package com.kwai.camerasdk.models;

public class PreviewStats {
}
