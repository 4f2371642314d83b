// Stand-in for the camera SDK's capture configuration model (com.kwai.camerasdk.models.DaenerysCaptureConfig).
package com.kwai.camerasdk.models;

public class DaenerysCaptureConfig {
}
