// Stand-in for the camera SDK's statistics of one picture capture (com.kwai.camerasdk.models.TakePictureStats).
package com.kwai.camerasdk.models;

public class TakePictureStats {
}
