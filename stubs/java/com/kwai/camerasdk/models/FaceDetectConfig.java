// Stand-in for the camera SDK's FaceDetectConfig model (com.kwai.camerasdk.models): the face detector's
// configuration, which the app's face settings only hand through; no member of it is read in the build.
package com.kwai.camerasdk.models;

public class FaceDetectConfig {
}
